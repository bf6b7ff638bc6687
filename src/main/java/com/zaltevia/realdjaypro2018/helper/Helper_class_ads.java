/*
 * Gathers ad constants and SharedPreferences helpers. interAds alternates between a Google Mobile
 * Ads interstitial and a StartApp ad, using a value stored in the pref_ads file, so consecutive
 * calls swap between the two. The other pairs store a named counter in the same pref_ads file,
 * string data in _is_data and a play flag in _is_play. Every setter commits synchronously and
 * silently drops any exception.
 */
package com.zaltevia.realdjaypro2018.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Helper_class_ads
{
	// On/off switch and debug mode
	public static final int ADS_ON = 1;
	public static final int DEBUG_MODE = 0;

	public static final String DATA_URL = "http://203.0.113.10/index.php?start=30&total=40";

	// Admob
	public static final String ADMOB_NATIVE = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
	public static final int AD_SIZE = 135;
	public static final String ADMOB_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/MMMMMMMMMM";


	// StartApp
	public static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";

	// Ad Request
	public static AdRequest adsRequest()
	{
		return new AdRequest.Builder().build();
	}
	
	public static void interAds(final Context act)
	{
		int is_ads = getIsAd(act);
		// The stored value defaults to ADS_ON (1), so the first call takes this branch, stores 2
		// and loads an interstitial. The next call reads 2, stores 1 and shows StartApp. Any other
		// stored value shows nothing.
		if (is_ads == 1)
		{
			// next time show StartApp instead of the admob interstitial
			setIsAd(act, 2);
			final InterstitialAd interstitial = new InterstitialAd(act);
			interstitial.setAdUnitId(Helper_class_ads.ADMOB_INTERSTITIAL);
			interstitial.loadAd(adsRequest());
			// The interstitial is shown only once it has loaded; if loading fails, a StartApp ad
			// is shown instead.
			interstitial.setAdListener(new AdListener()
			{
				@Override
				public void onAdFailedToLoad(int i)
				{
					super.onAdFailedToLoad(i);
					StartAppSDK.init(act, STARTAPP_ID, true);
					StartAppAd.showAd(act);
				}

				@Override
				public void onAdLoaded()
				{
					super.onAdLoaded();
					interstitial.show();
				}
			});
		}
		else if (is_ads == 2)
		{
			// next time show the admob interstitial instead of StartApp
			setIsAd(act, 1);
			StartAppSDK.init(act, STARTAPP_ID, true);
			StartAppAd.showAd(act);
		}
	}

	/*
	 * Admob/Startapp persistence functions
	 */

	public static void setIsAd(Context ctx, int val)
	{
		try
		{
			SharedPreferences pref = ctx.getSharedPreferences("pref_ads",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("pref_ads_val", val);
			// commit writes synchronously; its boolean result is ignored.
			editor.commit();
		} catch (Exception ex)
		{
		}
	}

	public static int getIsAd(Context ctx)
	{
		SharedPreferences pref = ctx.getSharedPreferences("pref_ads",
				Context.MODE_PRIVATE);
		return pref.getInt("pref_ads_val", Helper_class_ads.ADS_ON);
	}

	/*
	 * Named counter persistence functions
	 */

	public static void setIsNo(Activity ctx, int val, String name)
	{
		try
		{
			SharedPreferences pref = ctx.getSharedPreferences("pref_ads",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// Counters share the pref_ads file, so the name pref_ads_val would overwrite the
			// alternation value read by getIsAd.
			editor.putInt(name, val);
			editor.commit();
		} catch (Exception ex)
		{
		}
	}

	public static int getIsNo(Context ctx, String name)
	{
		SharedPreferences pref = ctx.getSharedPreferences("pref_ads",
				Context.MODE_PRIVATE);
		// Counters that were never set read as 0.
		return pref.getInt(name, 0);
	}

	/*
	 * Data persistence functions
	 */

	public static void setData(Context ctx, String val, String name)
	{
		try
		{
			SharedPreferences pref = ctx.getSharedPreferences("_is_data",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(name, val);
			editor.commit();
		} catch (Exception ex)
		{
		}
	}

	public static String getData(Context ctx, String name)
	{
		SharedPreferences pref = ctx.getSharedPreferences("_is_data",
				Context.MODE_PRIVATE);
		return pref.getString(name, "");
	}

	/**
	 * Clears the two stored data keys and resets the play flag to 0; any other keys in _is_data
	 * keep their values.
	 */
	public static void resetData(Context ctx)
	{
		setData(ctx, "", "data_music");

		setData(ctx, "", "djdisk");
		setIsplay(ctx, 0);
	}
	
	
	public static void setIsplay(Context ctx, int val)
	{
		try
		{
			SharedPreferences pref = ctx.getSharedPreferences("_is_play",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("_siplay", val);
			editor.commit();
		} catch (Exception ex)
		{
		}
	}
	
	public static int getIsplay(Context ctx)
	{
		SharedPreferences pref = ctx.getSharedPreferences("_is_play",
				Context.MODE_PRIVATE);
		// Returns 0 when the flag was never set.
		return pref.getInt("_siplay", 0);
	}
	
	
	
}

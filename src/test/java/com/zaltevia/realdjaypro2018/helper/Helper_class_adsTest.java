package com.zaltevia.realdjaypro2018.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Helper_class_adsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int startAppShown() {
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    @Test
    public void interstitialsAlternateAndAFailedAdMobLoadFallsBackToStartApp() {
        Helper_class_ads.interAds(context);
        // The first call sets the flag to 2 and starts an AdMob load; nothing from StartApp
        // appears until the looper runs the queued failure.
        assertEquals(2, Helper_class_ads.getIsAd(context));
        assertEquals(0, startAppShown());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers onAdFailedToLoad, whose fallback shows one StartApp ad.
        assertEquals(1, startAppShown());

        Helper_class_ads.interAds(context);
        assertEquals(1, Helper_class_ads.getIsAd(context));
        // With the flag at 2 the next call goes straight to StartApp and sets the flag to 1, with
        // no looper run needed.
        assertEquals(2, startAppShown());
    }

    @Test
    public void savesCountersStringsAndThePlayFlagAndResetsThem() {
        assertEquals(0, Helper_class_ads.getIsNo(context, "count"));
        // An unset number reads 0 and an unset string reads "".
        assertEquals("", Helper_class_ads.getData(context, "data_music"));

        Helper_class_ads.setIsNo(Robolectric.buildActivity(Activity.class).get(), 3, "count");
        Helper_class_ads.setData(context, "song", "data_music");
        Helper_class_ads.setData(context, "disk", "djdisk");
        Helper_class_ads.setData(context, "http://127.0.0.1/", "data_url");
        Helper_class_ads.setIsplay(context, 1);
        assertEquals("song", Helper_class_ads.getData(context, "data_music"));
        assertEquals(3, Helper_class_ads.getIsNo(context, "count"));
        assertEquals(1, Helper_class_ads.getIsplay(context));

        // resetData clears data_music, djdisk and the play flag but keeps data_url.
        Helper_class_ads.resetData(context);
        assertEquals("", Helper_class_ads.getData(context, "data_music"));
        assertEquals("", Helper_class_ads.getData(context, "djdisk"));
        assertEquals(0, Helper_class_ads.getIsplay(context));
        assertEquals("http://127.0.0.1/", Helper_class_ads.getData(context, "data_url"));
    }
}

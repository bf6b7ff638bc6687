package com.zaltevia.realdjaypro2018;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.zaltevia.realdjaypro2018.adapter.Adapter_select_music;
import com.zaltevia.realdjaypro2018.helper.DatabaseHandler;
import com.zaltevia.realdjaypro2018.helper.Helper_class_ads;
import com.zaltevia.realdjaypro2018.helper.Helper_class_items;
import com.zaltevia.realdjaypro2018.helper.Musicmodel;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists tracks from the playlist table, or the bundled sample assets when that table is empty,
 * with native ads interleaved every ITEMS_PER_AD rows.
 */
public class Activity_select_music extends AppCompatActivity{

    Activity act;

    RecyclerView.Adapter adapter;

    ArrayList<Musicmodel> musiclist = new ArrayList<Musicmodel>();
    DatabaseHandler dbHandler;

	// The Native Express ad height.
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 135;

	// The RecyclerView that holds the native express ads and menu items.
	private RecyclerView mRecyclerView;
	private List<Object> mRecyclerViewItems = new ArrayList<>();

	// The AdUnitId that is passed to the native express ads.
	private static final String AD_UNIT_ID = Helper_class_ads.ADMOB_NATIVE;

	// Spacing between native express ads in the items list.
public static final int ITEMS_PER_AD = 4;

    /**
     * The handler is built in the constructor, before onCreate has run.
     */
    public Activity_select_music() {
        dbHandler = new DatabaseHandler(this);
    }

 

   @Override
    protected void onCreate(Bundle savedInstanceState) {
       // The StartApp SDK is set up before super.onCreate.
       StartAppSDK.init(this, Helper_class_ads.STARTAPP_ID, true);
        super.onCreate(savedInstanceState);
       act = this;
       setContentView(R.layout.activity_main);



		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		mRecyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);

        // Menu items must be in the list before ads are inserted, since ad positions are computed
        // from the list size.
        addMenuItemsFromPlaylist();

		addNativeExpressAds();
		setUpAndLoadNativeExpressAds();



        // The adapter receives the same list instance, so it sees items and ads mixed as Object.
        adapter = new Adapter_select_music(Activity_select_music.this,mRecyclerViewItems);
        mRecyclerView.setAdapter(adapter);

       ImageView browse_file = (ImageView)findViewById(R.id.browse_file);
       browse_file.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The current screen is finished before the next one starts, so back does not
               // return here.
               finish();


               Intent intent = new Intent(Activity_select_music.this, Activity_file_browser.class);
               startActivity(intent);
               Helper_class_ads.interAds(Activity_select_music.this);
           }
       });
       ImageView onlibe_file = (ImageView)findViewById(R.id.onlibe_file);
        onlibe_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(Activity_select_music.this, Activity_online_preset.class);
                startActivity(intent);
                Helper_class_ads.interAds(Activity_select_music.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Fills mRecyclerViewItems; only musiclist is cleared, so repeated calls append to the
     * displayed list.
     */
    private void addMenuItemsFromPlaylist()
    {
        musiclist.clear();
        List<Musicmodel> playlist =  dbHandler.Get_playList(false);
        // With no saved playlist rows, the file names under the "sample" asset folder serve as
        // both name and path.
        if(playlist.size()==0)
        {
            AssetManager assets = getApplicationContext().getAssets();
            try
            {
                String[] fileNames = assets.list("sample");
                for (int count = 0; count < fileNames.length; count++)
                {
                    Musicmodel m = new Musicmodel();
                    m.name =fileNames[count];
                    m.path = fileNames[count];
                    Helper_class_items menuItem = new Helper_class_items(m.name,m.path);
                    mRecyclerViewItems.add(menuItem);
                }
            }
            catch (IOException e1)
            {
                // On an asset read failure the list is left with whatever was added so far.
                e1.printStackTrace();
            }
        }
        else
        {
            for(Musicmodel track:playlist)
            {
                Helper_class_items menuItem = new Helper_class_items(track.name,track.path);
                mRecyclerViewItems.add(menuItem);
            }

        }

      


    }
    
    /**
     * Parses item titles and ids from the "application_data" array; any JSON error leaves the list
     * unchanged.
     */
    private void addMenuItemsFromJsons()
    {
		try
		{
			String jsonDataString = "";
			JSONObject jsonObject = new JSONObject(jsonDataString);
			JSONArray menuItemsJsonArray = jsonObject.getJSONArray("application_data");

			for (int i=0; i< menuItemsJsonArray.length(); i++){

				JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);

				String app_heading = menuItemObject.getString("list_title");
				String app_id = menuItemObject.getString("list_data_id");

				Helper_class_items menuItem = new Helper_class_items(app_heading,app_id);

				mRecyclerViewItems.add(menuItem);
			}
		}
		catch (JSONException e){
			//Error in retrieving JSON Data.
		}
	}

	/**
	 * Adds Native Express ads to the items list.
	 */
	private void addNativeExpressAds()
    {

		// Loop through the items array and place a new Native Express ad in every ith position in

		// the items List.
		for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            // Each insert shifts later items down, so with 8 items ads land at 0, 4, 8 and 12,
            // giving ad, 3 items, ad, and so on.
            NativeExpressAdView adView = new NativeExpressAdView(act);
            mRecyclerViewItems.add(i, adView);
        }
    }

	/**
	 * Sets up and loads the Native Express ads.
	 */
	private void setUpAndLoadNativeExpressAds()
    {

		// Use a Runnable to ensure that the RecyclerView has been laid out before setting the

		// ad size for the Native Express ad. This allows us to set the Native Express ad's

		// width to match the full width of the RecyclerView.

		mRecyclerView.post(new Runnable() {

			@Override

			public void run() {

				final float scale = act.getResources().getDisplayMetrics().density;
				// Walks the same positions the ads were inserted at, so every cast here expects an
				// ad view.
				for (int i = 0; i <= mRecyclerViewItems.size();
					 i += ITEMS_PER_AD) {

					final NativeExpressAdView adView =
							(NativeExpressAdView) mRecyclerViewItems.get(i);

					final LinearLayout cardView = (LinearLayout) findViewById(R.id.ad_card_view);

					// The ad width is the card width minus its horizontal padding, read after
					// layout has run.
					final int adWidth = cardView.getWidth() - cardView.getPaddingLeft()

							- cardView.getPaddingRight();


					// Pixels are turned into dp for AdSize; 1080 px at density 3.0 gives 360 dp.
					AdSize adSize = new AdSize((int) (adWidth / scale), NATIVE_EXPRESS_AD_HEIGHT);

					adView.setAdSize(adSize);

					adView.setAdUnitId(AD_UNIT_ID);

				}


				// Load the first Native Express ad in the items list.

				loadNativeExpressAd(0);

			}

		});

	}

	/**
	 * Loads the Native Express ads in the items list.
	 */
	private void loadNativeExpressAd(final int index) {


		// Stops the load chain once the index passes the end of the list.
		if (index >= mRecyclerViewItems.size()) {

			return;

		}

		Object item = mRecyclerViewItems.get(index);

		if (!(item instanceof NativeExpressAdView)) {

			// Fails loudly if the ad positions and list contents have drifted apart.
			throw new ClassCastException("Expected item at index " + index + " to be a Native"

					+ " Express ad.");

		}

		final NativeExpressAdView adView = (NativeExpressAdView) item;

		// Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad

		// to finish loading before loading the next ad in the items list.

		adView.setAdListener(new AdListener() {

			@Override

			public void onAdLoaded() {

				super.onAdLoaded();

				// The previous Native Express ad loaded successfully, load the next one.
				loadNativeExpressAd(index + ITEMS_PER_AD);
			}
			// A failure still moves on, so one bad ad does not stop the later ones from loading.
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				loadNativeExpressAd(index + ITEMS_PER_AD);
			}
		});
		// Load the Native Express ad.
		adView.loadAd(Helper_class_ads.adsRequest());
	}

	
}

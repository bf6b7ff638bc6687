/*
 * Checks what Activity_select_music lists and where its buttons lead. rows builds and binds a
 * holder for every position itself instead of relying on layout, and reads one label per row: the
 * track's name, or "Ad" from the ad placeholder. The tests cover an empty playlist table, five
 * added rows, and the two buttons together with the interstitial counter kept by Helper_class_ads.
 */
package com.zaltevia.realdjaypro2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltevia.realdjaypro2018.helper.DatabaseHandler;
import com.zaltevia.realdjaypro2018.helper.Helper_class_ads;
import com.zaltevia.realdjaypro2018.helper.Musicmodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackListTest {

    /** The track list's rows as its adapter binds them: a track's name, or "Ad" for an ad row. */
    static List<String> rows(Activity trackList) {
        RecyclerView list = (RecyclerView) trackList.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding through the adapter covers rows that would be off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // A track row is itself a TextView; an ad row is a ViewGroup whose first child is the
            // ad view moved in by onBindViewHolder.
            TextView row = (TextView) (holder.itemView instanceof TextView
                    ? holder.itemView : ((ViewGroup) holder.itemView).getChildAt(0));
            rows.add(row.getText().toString());
        }
        return rows;
    }

    @Test
    public void emptyPlaylistListsTheSampleFilesWithAds() {
        Activity trackList = Robolectric.setupActivity(Activity_select_music.class);
        // With an empty table the list shows three sample tone files, with ad rows first and last.
        assertEquals(Arrays.asList("Ad", "tone_440.wav", "tone_660.wav", "tone_880.wav", "Ad"), rows(trackList));
    }

    @Test
    public void playlistRowsAreListedInTableOrderWithAds() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (String name : new String[] {"e", "d", "c", "b", "a"}) {
            Musicmodel m = new Musicmodel();
            m.name = name;
            m.path = "/music/" + name;
            db.Add_playlist(m);
        }
        Activity trackList = Robolectric.setupActivity(Activity_select_music.class);
        // Rows keep table order e to a rather than sorting, with an ad at position 0 and another
        // after three tracks.
        assertEquals(Arrays.asList("Ad", "e", "d", "c", "Ad", "b", "a"), rows(trackList));
    }

    /** Taps a button of a new track list and returns the screen that it starts. */
    private static String tap(int button) {
        // Each tap uses a new screen because the tapped one finishes.
        Activity trackList = Robolectric.setupActivity(Activity_select_music.class);
        trackList.findViewById(button).performClick();
        assertTrue(trackList.isFinishing());
        return shadowOf(trackList).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensAndAdvanceTheInterstitialRotation() {
        assertEquals(Activity_file_browser.class.getName(), tap(R.id.browse_file));
        // The first tap leaves the counter at 2 and the second at 1, so each button press advances
        // the rotation once.
        assertEquals(2, Helper_class_ads.getIsAd(RuntimeEnvironment.getApplication()));
        assertEquals(Activity_online_preset.class.getName(), tap(R.id.onlibe_file));
        assertEquals(1, Helper_class_ads.getIsAd(RuntimeEnvironment.getApplication()));
    }
}

/*
 * Drives Activity_file_browser under Robolectric against a temporary folder set as external
 * storage, checking the rows it lists and where taps lead. listOf finds the ListView that showList
 * set as content, and entries reads its adapter's labels. The first test walks into a folder and
 * picks a track, then opens the track list from the started intent and reads its rows with
 * TrackListTest.rows. The second walks down and back up, then points storage at a folder that does
 * not exist.
 */
package com.zaltevia.realdjaypro2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    static List<String> entries(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> entries = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            entries.add(adapter.getItem(i).toString());
        }
        return entries;
    }

    static ListView listOf(Activity screen) {
        // showList passes the ListView to setContentView, so it is the first child of
        // android.R.id.content.
        return (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void opensAFolderAndAddsAPickedTrackToTheTrackList() throws Exception {
        Path storage = Files.createTempDirectory("storage");
        Files.createDirectories(storage.resolve("music"));
        // The upper-case extension checks that isAudio lowercases the name; notes.txt checks that
        // other files are left out.
        Files.createFile(storage.resolve("a.MP3"));
        Files.createFile(storage.resolve("notes.txt"));
        Files.createFile(storage.resolve("music/song.ogg"));
        ShadowEnvironment.setExternalStorageDirectory(storage);

        Activity browser = Robolectric.setupActivity(Activity_file_browser.class);
        ListView list = listOf(browser);
        // The storage root gets no ".." row, and sorting puts "a.MP3" before "music", whose label
        // ends in "/".
        assertEquals(Arrays.asList("a.MP3", "music/"), entries(list));
        // Position 1 is "music/"; a null view still reaches the click listener.
        list.performItemClick(null, 1, 0);
        assertEquals(Arrays.asList("..", "song.ogg"), entries(list));
        // Position 1 is now song.ogg, because the ".." row takes position 0 below the root.
        list.performItemClick(null, 1, 0);

        assertTrue(browser.isFinishing());
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(Activity_select_music.class.getName(), next.getComponent().getClassName());
        Activity trackList = Robolectric.buildActivity(Activity_select_music.class, next).setup().get();
        // The leading "Ad" is the ad row the track list places ahead of its tracks.
        assertEquals(Arrays.asList("Ad", "song.ogg"), TrackListTest.rows(trackList));
    }

    @Test
    public void goesBackUpAndShowsAnUnreadableFolderAsEmpty() throws Exception {
        Path storage = Files.createTempDirectory("storage");
        Files.createDirectories(storage.resolve("empty"));
        ShadowEnvironment.setExternalStorageDirectory(storage);
        Activity browser = Robolectric.setupActivity(Activity_file_browser.class);
        ListView list = listOf(browser);
        // At the root, position 0 is "empty/".
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList(".."), entries(list));
        // ".." holds the parent of "empty", which is storage itself, so the root listing returns.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("empty/"), entries(list));

        // listFiles returns null for a missing folder, so showFolder stops early; as it is also
        // the root there is no ".." row, leaving zero rows.
        ShadowEnvironment.setExternalStorageDirectory(storage.resolve("missing"));
        assertEquals(0, entries(listOf(Robolectric.setupActivity(Activity_file_browser.class))).size());
    }
}

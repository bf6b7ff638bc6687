/*
 * Runs Activity_online_preset against PresetServer on a local port, saved as the "data_url"
 * setting before the screen opens. openPresets waits until the background load has either filled
 * the list or shown a toast. The first test asks for one page of presets and picks one; the second
 * stops the server before use so the load fails.
 */
package com.zaltevia.realdjaypro2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.zaltevia.realdjaypro2018.helper.Helper_class_ads;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import presetserver.PresetServer;

@RunWith(RobolectricTestRunner.class)
public class OnlinePresetTest {

    /** Opens the presets screen against the given URL and waits until its load has answered. */
    private static Activity openPresets(String url) throws InterruptedException {
        // Saved before setupActivity because onCreate reads the setting only once.
        Helper_class_ads.setData(RuntimeEnvironment.getApplication(), url, "data_url");
        Activity presets = Robolectric.setupActivity(Activity_online_preset.class);
        ListView list = FileBrowserTest.listOf(presets);
        // Up to 100 rounds of 50 ms, about 5 s, stopping once rows appear or a toast shows; each
        // idle runs the work posted with runOnUiThread.
        for (int i = 0; i < 100 && list.getCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return presets;
    }

    @Test
    public void listsTheAskedPageAndAddsAPickedPresetToTheTrackList() throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress.
        HttpServer server = PresetServer.start(0, Arrays.asList("p0", "p1", "p2", "p3", "p4", "p5"));
        try {
            Activity presets = openPresets("http://127.0.0.1:" + server.getAddress().getPort()
                    + "/index.php?start=2&total=3");
            ListView list = FileBrowserTest.listOf(presets);
            assertEquals(Arrays.asList("p2", "p3", "p4"), FileBrowserTest.entries(list));
            // Position 1 is "p3", which must arrive in the track list.
            list.performItemClick(null, 1, 0);

            assertTrue(presets.isFinishing());
            Intent next = shadowOf(presets).getNextStartedActivity();
            Activity trackList = Robolectric.buildActivity(Activity_select_music.class, next).setup().get();
            assertEquals(Arrays.asList("Ad", "p3"), TrackListTest.rows(trackList));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noServerLeavesAnEmptyList() throws Exception {
        HttpServer server = PresetServer.start(0, Arrays.asList("p0"));
        // Stopping first leaves a port nothing listens on, so the connection fails and readPresets
        // returns null.
        server.stop(0);
        Activity presets = openPresets("http://127.0.0.1:" + server.getAddress().getPort() + "/index.php?start=0&total=1");
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, FileBrowserTest.listOf(presets).getCount());
        // A failed load keeps the screen open.
        assertTrue(!presets.isFinishing());
    }
}

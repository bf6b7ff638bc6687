/*
 * Checks Activity_info's auto-scroll by sleeping in real time and then running the main looper's
 * queued work. ticks(n) allows 30 ms per tick plus 100 ms of slack, so the test checks direction
 * and step size rather than exact offsets. It covers the 3-pixel step, the wrap at three quarters
 * of the content height, the wrap at the bottom when the viewport is taller than a quarter of the
 * content, and finishing on pause.
 */
package com.zaltevia.realdjaypro2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static void ticks(int count) throws InterruptedException {
        Thread.sleep(30L * count + 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrollsThreePixelsATickWrapsAtThreeQuartersOrTheBottomAndClosesWhenPaused() throws Exception {
        ActivityController<Activity_info> controller = Robolectric.buildActivity(Activity_info.class).setup();
        ScrollView scroll = (ScrollView) controller.get().findViewById(R.id.scrollView);
        int content = controller.get().findViewById(R.id.linearLayout).getMeasuredHeight();
        ticks(3);
        assertTrue(scroll.getScrollY() > 0);
        // Each tick adds 3 px from 0, so any offset reached by ticking alone is a multiple of 3.
        assertEquals(0, scroll.getScrollY() % 3);

        // Example: content 1000 px gives wrapAt 750; from 748 one tick passes 750 and the offset
        // drops back.
        int wrapAt = (int) Math.ceil(content * 0.75);
        scroll.scrollTo(0, wrapAt - 2);
        assertEquals(wrapAt - 2, scroll.getScrollY());
        ticks(1);
        assertTrue(scroll.getScrollY() < wrapAt - 2);

        // With a viewport over a quarter of the content, the bottom comes first and wraps too.
        scroll.layout(0, 0, scroll.getWidth(), content / 2);
        scroll.scrollTo(0, content);
        int bottom = scroll.getScrollY();
        assertEquals(content - content / 2, bottom);
        ticks(1);
        assertTrue(scroll.getScrollY() < bottom);

        // Pausing alone must finish the screen.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }
}

/*
 * Checks the menu's four rows by their titles and what each one opens, including the exit row,
 * which must finish the main screen, stop NetService and end the process with status 0. Exit is
 * caught through Screens.exitStatus, so the test JVM keeps running.
 */
package com.fk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.fk.property.Constants;
import com.fk.services.NetService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.zirco.ui.activities.Broser2Activity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * performItemClick needs a row view, so one is built from the adapter with no recycled view;
     * the position also serves as the row id.
     */
    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void rowsOpenAboutDebugAndFaqPages() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.menu_list);
        String[] titles = { "关于我们", "调试信息", "常见问题", "完全退出" };
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((Map<?, ?>) list.getAdapter().getItem(i)).get("title"));
        }
        // Only the first three rows open screens. The first and third both open Broser2Activity,
        // and the fourth is the exit row checked below.
        Class<?>[] opened = { Broser2Activity.class, DebugActivity.class, Broser2Activity.class };
        for (int i = 0; i < opened.length; i++) {
            clickRow(list, i);
            assertEquals(opened[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        // The web page is checked on its own: the WebView is taken as the first child of the
        // content frame, and the last URL it loaded must be Constants.URL.
        Broser2Activity page = Robolectric.buildActivity(Broser2Activity.class).setup().get();
        assertEquals(Constants.URL, shadowOf(findWebView(page)).getLastLoadedUrl());
    }

    private static WebView findWebView(Broser2Activity page) {
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void exitRowFinishesMainStopsServiceAndEndsProcess() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        final ListView list = (ListView) menu.findViewById(R.id.menu_list);
        // Clicking the exit row reaches System.exit. exitStatus turns that call into a caught
        // exception and returns the status it was given.
        int status = Screens.exitStatus(new Runnable() {
            @Override
            public void run() {
                clickRow(list, 3);
                assertTrue(menu.isFinishing());
                // Idling the looper runs any work the click posted to the main thread. The
                // exception that blocks exit ends the runnable at the point where exit is called.
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        assertEquals(0, status);
        // Main was built in this test, so it is finishing only because of the exit row, and its
        // shadow records the stopService call.
        assertTrue(main.isFinishing());
        Intent stopped = shadowOf(main).getNextStoppedService();
        assertEquals(NetService.class.getName(), stopped.getComponent().getClassName());
    }
}

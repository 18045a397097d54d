/*
 * Starts the app the way the launcher does and checks that the main screen asks for NetService,
 * copies the three HomeInfo readings into their boxes on a timer, opens the menu from one button
 * and nothing from another, and stops refreshing once destroyed.
 */
package com.fk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fk.data.HomeInfo;
import com.fk.services.NetService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsEachReadingInItsOwnBoxAndMoreOpensMenu() {
        // Resolves the launcher intent from the manifest, so the check fails if another activity
        // becomes the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fk.Activity");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = screen.get();
        // Robolectric only records startService. The check confirms the request names NetService;
        // the service itself never runs here.
        assertEquals(NetService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());

        HomeInfo.Temperature = "25.5";
        HomeInfo.humidity = "40";
        HomeInfo.lightness = "300";
        // One second of looper time lets the screen's refresh copy the new readings into the
        // boxes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("25.5", ((EditText) main.findViewById(R.id.temperature)).getText().toString());
        assertEquals("40", ((EditText) main.findViewById(R.id.humidity)).getText().toString());
        assertEquals("300", ((EditText) main.findViewById(R.id.lightness)).getText().toString());

        // This button is expected to start no activity at all.
        Screens.press(main, "应用推荐");
        assertNull(shadowOf(main).getNextStartedActivity());

        Screens.press(main, "更多");
        assertEquals(MenuActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Destroyed first, then humidity changes. The box still reads 40 after another second, so
        // the refresh timer has stopped.
        screen.pause().stop().destroy();
        HomeInfo.humidity = "41";
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a closed main screen stops refreshing", "40",
                ((EditText) main.findViewById(R.id.humidity)).getText().toString());
    }
}

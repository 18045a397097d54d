package com.fk.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fk.services.NetService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric from the manifest's launcher activity and runs it in real time
 * for -Dseconds (default 60), printing the main screen's readings whenever they change.
 * Run: mvn -B test -Dtest=Start [-Dseconds=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fk.Activity");
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();
        System.out.println("[start] " + main.getClass().getSimpleName() + " is showing");
        // Robolectric records startService without running it: run the service that the screen asked for.
        Intent service = shadowOf(main).getNextStartedService();
        Robolectric.buildService(NetService.class, service).create().startCommand(0, 1);
        String shown = "";
        for (long end = System.currentTimeMillis() + Long.getLong("seconds", 60) * 1000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            String now = "温度 " + text(main, R.id.temperature) + "  湿度 " + text(main, R.id.humidity)
                    + "  光照 " + text(main, R.id.lightness);
            if (!now.equals(shown)) System.out.println("[start] " + (shown = now));
        }
    }

    private static String text(MainActivity main, int id) {
        return ((EditText) main.findViewById(id)).getText().toString();
    }
}

/*
 * Runs the whole app under Robolectric in real time as a manual harness instead of a check. It can
 * first save a gateway address through the settings screen, then starts the launcher activity and
 * runs the NetService it asked for. After that it steps the main looper in 100 ms slices alongside
 * wall-clock sleeps, printing readings, states, opened activities and sent SMS whenever they
 * appear or change.
 */
package com.fk.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.fk.data.HomeInfo;
import com.fk.services.NetService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Starts the app under Robolectric from the manifest's launcher activity and runs it in real time
 * for -Dseconds (default 60), printing what the app shows whenever it changes.
 * -Dgateway=PORT first saves 127.0.0.1 and PORT on the Settings screen; -Dsend=YA,D1 types each
 * code into the debug screen's send box once the link is up (12 s in).
 * Run: mvn -B test -Dtest=Start [-Dseconds=N] [-Dgateway=PORT] [-Dsend=CODES]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Done before the main screen exists, so the service started below already reads the saved
        // address.
        if (System.getProperty("gateway") != null) {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            ((EditText) setting.findViewById(R.id.edt_ip)).setText("127.0.0.1");
            ((EditText) setting.findViewById(R.id.edt_port)).setText(System.getProperty("gateway"));
            Screens.press(setting, "保存");
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fk.Activity");
        // asSubclass makes the run fail at once if the manifest's launcher activity is not a
        // MainActivity.
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();
        System.out.println("[start] " + main.getClass().getSimpleName() + " is showing");
        // Robolectric records startService without running it: run the service that the screen asked for.
        Intent service = shadowOf(main).getNextStartedService();
        // Creates the service and delivers one start command, with flags 0 and start id 1.
        Robolectric.buildService(NetService.class, service).create().startCommand(0, 1);
        String shown = "";
        long start = System.currentTimeMillis();
        // When no codes are given, this starts true and the send step below never runs.
        boolean sent = System.getProperty("send") == null;
        // Long.getLong reads the system property and falls back to 60, so the run lasts 60 000 ms
        // by default.
        for (long end = start + Long.getLong("seconds", 60) * 1000; System.currentTimeMillis() < end; ) {
            // Sleeping and idling for the same 100 ms keeps looper time in step with wall time, so
            // the app's timers fire about when its network threads expect them to.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The debug screen is built only 12 000 ms into the run. It presses send once for each
            // comma-separated code, then the flag keeps the step from repeating.
            if (!sent && System.currentTimeMillis() - start > 12000) {
                DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
                for (String code : System.getProperty("send").split(",")) {
                    ((EditText) debug.findViewById(R.id.edt_send_msg)).setText(code);
                    Screens.press(debug, "发送");
                    System.out.println("[start] debug screen sends " + code);
                }
                sent = true;
            }
            String now = "温度 " + text(main, R.id.temperature) + "  湿度 " + text(main, R.id.humidity)
                    + "  光照 " + text(main, R.id.lightness) + "  灯 " + HomeInfo.light_state + "  窗帘 " + HomeInfo.curtain_state;
            // The line is rebuilt every tick and printed only when it differs from the last one
            // printed.
            if (!now.equals(shown)) System.out.println("[start] " + (shown = now));
            // getNextStartedActivity removes the intent it returns, so each opened activity is
            // printed once.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened != null) System.out.println("[start] opened " + opened.getComponent().getShortClassName() + " " + opened.getExtras());
            ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
            if (sms != null) {
                System.out.println("[start] SMS to " + sms.getDestinationAddress() + ": " + sms.getText());
                // Cleared after printing, so the same message is not printed again on every tick.
                shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
            }
        }
    }

    private static String text(MainActivity main, int id) {
        return ((EditText) main.findViewById(id)).getText().toString();
    }
}

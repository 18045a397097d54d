/*
 * Runs the app against a local ServerSocket that stands in for the gateway. Preferences are set
 * first, then the main screen and NetService start as the app starts them. TV button codes must
 * arrive at the socket, a readings reply must reach the main screen, and an alarm reply must send
 * an SMS and open the fire screen. Finally the test drops the link, expects a reconnect, and
 * expects destroying the service to end the process with status 0.
 */
package com.fk.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.fk.Activity.Accident;
import com.fk.Activity.MainActivity;
import com.fk.Activity.R;
import com.fk.Activity.Screens;
import com.fk.Activity.TV_control;
import com.fk.data.HomeInfo;
import com.fk.net.NetAdapter;
import com.fk.property.MPrefer;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** The app against a local socket standing where the gateway is, started as the main screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class GatewayLinkTest {

    /**
     * Polls every 20 ms for up to 10 s, because the app's network threads update state outside the
     * test thread.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    private static String read(Socket gateway, int length) throws Exception {
        InputStream in = gateway.getInputStream();
        byte[] bytes = new byte[length];
        // Loops because one read may return fewer bytes than asked for.
        for (int n = 0; n < length; ) n += in.read(bytes, n, length - n);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    public void codesReachTheGatewayAndItsStatesAndAlarmReachTheApp() throws Exception {
        Screens.drainQueue();
        try (ServerSocket gateway = new ServerSocket(0)) {
            // A bounded accept, so a link that never forms fails the test after 10 s instead of
            // hanging it.
            gateway.setSoTimeout(10000);
            // Stored before the main screen starts, so the service connects to this socket and
            // texts this number.
            MPrefer settings = new MPrefer(RuntimeEnvironment.getApplication());
            settings.setIp("127.0.0.1");
            settings.setPort(gateway.getLocalPort());
            settings.setPhoneNumber("13900000001");
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent started = shadowOf(main).getNextStartedService();
            // Only created, never sent a start command; the test expects the connection to form
            // anyway.
            final ServiceController<NetService> service = Robolectric.buildService(NetService.class, started).create();

            // Ten seconds of looper time lets the service's scheduled connect work run.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            Socket link = gateway.accept();
            Thread.sleep(1500); // the send thread empties the queue as it starts
            TV_control tv = Robolectric.buildActivity(TV_control.class).setup().get();
            Screens.press(tv, "电源");
            Screens.press(tv, "静音");
            // The two codes arrive back to back with no separator, so four bytes hold both.
            assertEquals("YAYB", read(link, 4));

            link.getOutputStream().write("W25.5&S40&G300".getBytes(StandardCharsets.UTF_8));
            // Waits on HomeInfo first, because the receive thread sets it on its own schedule.
            // Looper time then lets the main screen's refresh copy it into the boxes.
            await(() -> HomeInfo.Temperature.equals("25.5"));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("25.5", ((EditText) main.findViewById(R.id.temperature)).getText().toString());
            assertEquals("300", ((EditText) main.findViewById(R.id.lightness)).getText().toString());

            link.getOutputStream().write("H1".getBytes(StandardCharsets.UTF_8));
            // The SMS goes to the phone number stored above, and the fire screen is opened from
            // the application context.
            await(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null);
            assertEquals("13900000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
            assertEquals("家中有火情", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
            Intent fire = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Accident.class.getName(), fire.getComponent().getClassName());
            assertEquals("有火情危险", fire.getStringExtra("accident"));

            // After the link closes, five seconds of looper time gives the service time to
            // reconnect. The second accept proves it did.
            link.close();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            gateway.accept().close();
            // Destroying the service is expected to call System.exit(0), which exitStatus catches.
            assertEquals(0, Screens.exitStatus(() -> service.destroy()));
        } finally {
            // Closes any connection left open, even if a check above failed.
            NetAdapter.close();
            Thread.sleep(1200); // lets the stopped send thread see its flag
        }
    }
}

/*
 * Checks that the debug screen shows the current link and address, sends whatever is typed into
 * its box, and lists traffic from its static lists. A local ServerSocket on a free port stands in
 * for the gateway so that a real connection forms.
 */
package com.fk.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fk.net.MProfile;
import com.fk.net.NetAdapter;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private static String text(DebugActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLinkSendsTypedTextAndListsTraffic() throws Exception {
        Screens.drainQueue();
        // Port 0 lets the system pick a free port. Try-with-resources closes the server whether
        // the checks pass or fail.
        try (ServerSocket gateway = new ServerSocket(0)) {
            MProfile.IP = "127.0.0.1";
            MProfile.port = gateway.getLocalPort();
            DebugActivity screen = Robolectric.buildActivity(DebugActivity.class).setup().get();
            // The status label is expected to read a dash followed by the link's connected flag.
            assertEquals("-true", text(screen, R.id.tv_connection_status));
            assertEquals("127.0.0.1", text(screen, R.id.tv_current_ip));
            assertEquals("" + gateway.getLocalPort(), text(screen, R.id.tv_current_port));

            ((EditText) screen.findViewById(R.id.edt_send_msg)).setText("M2");
            Screens.press(screen, "发送");
            assertEquals(Arrays.asList("M2"), Screens.drainQueue());

            // The two lists and the handler are static, so the test fills the lists and posts
            // message 1 without any network traffic. Idling the looper then runs the handler,
            // which copies the lists into the boxes and empties receive_list but keeps send_list.
            DebugActivity.send_list = ",M2";
            DebugActivity.receive_list = ",W25.5&S40&G300";
            DebugActivity.handler.sendEmptyMessage(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(",M2", text(screen, R.id.edt_send));
            assertEquals(",W25.5&S40&G300", text(screen, R.id.edt_receive));
            assertEquals("", DebugActivity.receive_list);
        } finally {
            // Closes the connection the screen opened, so no socket carries over into the next
            // test.
            NetAdapter.close();
        }
    }
}

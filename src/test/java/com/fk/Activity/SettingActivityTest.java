/*
 * Checks the settings screen against the stored preferences. Save must validate the port, store
 * all three values, copy IP and port into MProfile and reconnect. Cancel must put the saved values
 * back into the fields. The connection is checked against a local ServerSocket, and NetAdapter is
 * closed after every test.
 */
package com.fk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fk.net.MProfile;
import com.fk.net.NetAdapter;
import com.fk.property.MPrefer;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The save path opens a real socket through NetAdapter. Closing it here keeps one test's
     * connection out of the next.
     */
    @After
    public void dropConnection() {
        NetAdapter.close();
    }

    private static String text(SettingActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void type(SettingActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void saveStoresReloadsAndReconnectsCancelRestores() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh screen shows the values the preferences hold by default, since no test has
        // stored anything yet.
        assertEquals("13800000000", text(screen, R.id.phone_number));
        assertEquals("proxy.example", text(screen, R.id.edt_ip));
        assertEquals("55716", text(screen, R.id.edt_port));

        try (ServerSocket gateway = new ServerSocket(0)) {
            type(screen, R.id.phone_number, "13900000001");
            type(screen, R.id.edt_ip, "127.0.0.1");
            type(screen, R.id.edt_port, "" + gateway.getLocalPort());
            // The toast, the values in preferences and the MProfile fields are all checked,
            // because save must update all three.
            Screens.press(screen, "保存");
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            MPrefer saved = new MPrefer(screen);
            assertEquals("13900000001", saved.getPhoneNumber());
            assertEquals("127.0.0.1", saved.getIp());
            assertEquals(gateway.getLocalPort(), saved.getPort());
            assertEquals("127.0.0.1", MProfile.IP);
            assertEquals(gateway.getLocalPort(), MProfile.port);
            // The timeout makes accept throw after 5 s instead of hanging. A successful accept
            // proves the saved address and port were used to connect.
            gateway.setSoTimeout(5000);
            try (Socket app = gateway.accept()) {
                assertTrue(NetAdapter.getConnection().isConnected());
            }
        }

        // Typed but not saved; cancel must reload the stored IP and leave the stored value
        // unchanged.
        type(screen, R.id.edt_ip, "10.0.0.9");
        type(screen, R.id.edt_port, "1");
        Screens.press(screen, "取消");
        assertEquals("127.0.0.1", text(screen, R.id.edt_ip));
        assertEquals("已经还原之前保存的状态", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", new MPrefer(screen).getIp());
    }

    @Test
    public void portThatIsNoPortNumberSavesNothing() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        type(screen, R.id.phone_number, "13900000001");
        // An empty port and 70000, which is above 65535, must both be refused with the same toast.
        for (String port : new String[] { "", "70000" }) {
            type(screen, R.id.edt_port, port);
            Screens.press(screen, "保存");
            assertEquals("端口必须是0-65535之间的数字", ShadowToast.getTextOfLatestToast());
        }
        // The phone number was typed too, but it stays at its default, so a bad port stops the
        // whole save and stores nothing.
        assertEquals("13800000000", new MPrefer(screen).getPhoneNumber());
        assertEquals(55716, new MPrefer(screen).getPort());
    }
}

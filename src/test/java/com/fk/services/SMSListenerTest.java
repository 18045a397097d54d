/*
 * Sends fake incoming SMS broadcasts through Robolectric and checks what ends up in the queue that
 * Screens.drainQueue empties. A message from an unsaved sender queues nothing. Once the sender's
 * number is saved, a message containing a keyword queues exactly one code, and a message with no
 * keyword queues nothing.
 */
package com.fk.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fk.Activity.Screens;
import com.fk.property.MPrefer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSListenerTest {

    /** A GSM SMS-DELIVER PDU from +8613900000010 carrying text in UCS-2. */
    private static byte[] pdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] { 0x00, 0x04, 0x0d, (byte) 0x91, 0x68, 0x31, 0x09, 0x00, 0x00, 0x10, (byte) 0xf0, 0x00, 0x08,
                0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00 }, 0, 20);
        // The length byte written next counts UCS-2 bytes, two per character here, so 开灯 gives 4.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static void receive(String text) {
        // The PDUs go under "pdus" as an Object[], one byte[] per message part.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu(text) });
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Runs the pending broadcast delivery on the main looper before the test asserts, so the
        // queue is checked only after the receiver has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keywordsFromTheSavedPhoneQueueTheirCodesOtherSendersAndPlainTextQueueNothing() {
        // Empties the queue first so codes left over from other tests cannot reach the first
        // assertion.
        Screens.drainQueue();
        receive("开灯");
        assertEquals("a stranger's keyword", Collections.emptyList(), Screens.drainQueue());
        // The number is saved without the +86 prefix that the sender's address carries, and the
        // cases below expect it to match anyway.
        new MPrefer(RuntimeEnvironment.getApplication()).setPhoneNumber("13900000010");
        // A keyword may sit inside longer text: 请开灯 and 浇花吧 are still expected to give D1 and P1.
        String[][] cases = { { "请开灯", "D1" }, { "开窗", "C1" }, { "浇花吧", "P1" } };
        for (String[] c : cases) {
            receive(c[0]);
            assertEquals(c[0], Arrays.asList(c[1]), Screens.drainQueue());
        }
        receive("你好");
        assertEquals(Collections.emptyList(), Screens.drainQueue());
    }
}

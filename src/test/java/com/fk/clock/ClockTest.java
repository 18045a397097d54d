/*
 * Checks timed commands end to end. The add-clock screen stores a command and a time row in the
 * clock table and schedules an elapsed-realtime alarm. Firing the alarm's PendingIntent and idling
 * the looper must delete the row and queue the command on Data_queue. The rows helper reads the
 * table directly, and drainQueue runs first so earlier codes cannot mix in.
 */
package com.fk.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.fk.Activity.AddClockActivity;
import com.fk.Activity.R;
import com.fk.Activity.Screens;
import com.fk.data.Data_queue;
import com.fk.db.DBHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    /**
     * Lists each row as command@timeM in id order, so checks can compare whole tables as string
     * lists.
     */
    private static List<String> rows(Context context) {
        List<String> rows = new ArrayList<String>();
        Cursor cursor = new DBHelper(context).getReadableDatabase().rawQuery("select command, timeM from clock order by id", null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "@" + cursor.getInt(1));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void timerStoresRowSetsAlarmAndQueuesC1WhenItFires() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Screens.drainQueue();
        AddClockActivity screen = Robolectric.buildActivity(AddClockActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.time_Text)).setText("30");
        // Read before the press. The exact-equality check relies on Robolectric's clock not moving
        // between this read and the scheduling.
        long before = SystemClock.elapsedRealtime();
        Screens.press(screen, "添加");
        assertEquals("定时已经开始30", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("C1@30"), rows(context));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(before + 30000, alarm.getTriggerAtMs());
        // Sending the operation only posts the broadcast; the idle delivers it, and only then are
        // the row gone and C1 queued.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), rows(context));
        assertEquals("C1", Data_queue.getSequence().getData());
    }

    @Test
    public void twoTimersKeepTheirOwnAlarmsAndCommands() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Screens.drainQueue();
        new ClockAdapter().createClock(context, "C1", 10);
        long before = SystemClock.elapsedRealtime();
        // 2 500 000 s times 1000 is 2 500 000 000 ms, which is above the int maximum of 2 147 483
        // 647, so the expected trigger is written as a long.
        new ClockAdapter().createClock(context, "C0", 2500000);
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // Math.max picks the later alarm without relying on the order the scheduler lists them in.
        assertEquals(before + 2500000000L, Math.max(alarms.get(0).getTriggerAtMs(), alarms.get(1).getTriggerAtMs()));
        for (ScheduledAlarm alarm : alarms) {
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(), rows(context));
        // Compared as sets, since the two codes may be queued in either order.
        assertEquals(new HashSet<String>(Arrays.asList("C1", "C0")), new HashSet<String>(Screens.drainQueue()));
    }

    @Test
    public void emptyTimeOnlyWarnsAndCancelCloses() {
        AddClockActivity screen = Robolectric.buildActivity(AddClockActivity.class).setup().get();
        // No time typed: the screen only warns, stays open and stores no row.
        Screens.press(screen, "添加");
        assertEquals("不可以不设定时间", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(Arrays.asList(), rows(screen));
        Screens.press(screen, "取消");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteRemovesEveryRowWithThatCommandAndTimeOnly() {
        Context context = RuntimeEnvironment.getApplication();
        DBHelper db = new DBHelper(context);
        db.insertClock(new Clock("C1", 5));
        db.insertClock(new Clock("C1", 5));
        db.insertClock(new Clock("C1", 6));
        db.insertClock(new Clock("C0", 5));
        // Both duplicate C1@5 rows go, while C1@6 and C0@5 survive, so deletion matches command
        // and time together.
        db.deleteClock(new Clock("C1", 5));
        assertEquals(Arrays.asList("C1@6", "C0@5"), rows(context));
    }
}

/*
 * Checks that Data_queue drops a code only when it repeats the code just before it, and that
 * clearLastData resets that guard.
 */
package com.fk.data;

import static org.junit.Assert.assertEquals;

import com.fk.Activity.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataQueueTest {

    @Test
    public void dropsOnlyAnImmediateRepeatUntilTheGuardClears() {
        Screens.drainQueue();
        Data_queue queue = Data_queue.getSequence();
        assertEquals("00", queue.getData());
        queue.addData("D1");
        // Trace: the first D1 is kept and the second dropped. C1 is kept, so the D1 after it is no
        // longer a repeat. After the guard clears, D1 is kept again, giving D1, C1, D1, D1.
        queue.addData("D1");
        queue.addData("C1");
        queue.addData("D1");
        Data_queue.clearLastData();
        queue.addData("D1");
        assertEquals(Arrays.asList("D1", "C1", "D1", "D1"), Screens.drainQueue());
        assertEquals("00", queue.getData());
    }
}

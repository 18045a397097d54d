/*
 * Checks that DBHelper reports a first run exactly once per application database.
 */
package com.fk.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void onlyTheFirstRunCountsAsFirst() {
        // All three helpers open the same database, so the first call's record makes the later two
        // report false. Robolectric's fresh application per test is what makes the first call
        // true.
        assertTrue(new DBHelper(RuntimeEnvironment.getApplication()).isFirstTimeRun());
        assertFalse(new DBHelper(RuntimeEnvironment.getApplication()).isFirstTimeRun());
        assertFalse(new DBHelper(RuntimeEnvironment.getApplication()).isFirstTimeRun());
    }
}

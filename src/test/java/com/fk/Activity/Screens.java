/*
 * Helpers shared by the Robolectric tests: click a control by its visible text, drain the app's
 * static command queue, and run code that calls System.exit while keeping the test JVM alive.
 */
package com.fk.Activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fk.data.Data_queue;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Presses a control by the word that it shows, as a person would. */
public final class Screens {
    public static void press(Activity activity, String word) {
        // Searches depth-first from the window's decor view and clicks the first match, so two
        // controls showing the same text would make the earlier one win.
        View view = find(activity.getWindow().getDecorView(), word);
        if (view == null) throw new AssertionError("no control shows " + word);
        view.performClick();
    }

    /** Empties the app's command queue and its one-second repeat guard, returning what was queued. */
    public static List<String> drainQueue() {
        List<String> codes = new ArrayList<String>();
        // getData returns "00" once the queue is empty, and that value stops the loop, so a real
        // "00" code would end the drain early.
        for (String code = Data_queue.getSequence().getData(); !code.equals("00"); code = Data_queue.getSequence().getData()) {
            codes.add(code);
        }
        // Clearing the guard matters because the next test's first code might equal the last one
        // drained here, and the guard would then drop it.
        Data_queue.clearLastData();
        return codes;
    }

    /** Runs what ends the app with System.exit, keeping the test JVM alive; returns the exit status, or -1. */
    public static int exitStatus(Runnable action) {
        // An array, so the anonymous manager can write into it.
        final int[] status = { -1 };
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Empty, so every check other than exit passes, including the call below that puts the
            // old manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit kept from ending the test JVM");
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        // Stays -1 when the action never calls System.exit.
        return status[0];
    }

    private static View find(View view, String word) {
        // contentEquals compares text content, so styled or spanned text matches too. Buttons are
        // TextViews, which is why a button can be found by its label.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }
}

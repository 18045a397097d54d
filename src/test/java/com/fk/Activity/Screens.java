package com.fk.Activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Presses a control by the word that it shows, as a person would. */
final class Screens {
    static void press(Activity activity, String word) {
        View view = find(activity.getWindow().getDecorView(), word);
        if (view == null) throw new AssertionError("no control shows " + word);
        view.performClick();
    }

    private static View find(View view, String word) {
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

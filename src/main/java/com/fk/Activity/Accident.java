/*
 * Shows the text passed in the intent's "accident" extra and keeps the static isRing flag true
 * from onCreate until onDestroy, so other code can read whether the screen is up.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 火情界面: shows the "accident" extra. isRing stays true while the screen shows, so that
 * ReceiveService raises it only once.
 */
public class Accident extends Activity {
    /**
     * Static, so it belongs to the class rather than to one screen; only onCreate sets it and only
     * onDestroy clears it.
     */
    public static boolean isRing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRing = true;
        setContentView(R.layout.accident);
        TextView info = (TextView) findViewById(R.id.accidentinfo);
        info.setText(getIntent().getStringExtra("accident"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRing = false;
    }
}

/*
 * Lamp screen that draws the lamp on or off from HomeInfo.light_state. The redraw loop starts 100
 * ms after onStart and is removed in onStop. It therefore polls only while the screen is visible,
 * and each start begins one new loop.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.fk.data.HomeInfo;

/**
 * 灯的控制界面
 */
public class LightControl extends Activity {
    Button light_controlButton;
    /**
     * Bound to the main thread's looper, so the runnable can set the button background.
     */
    Handler handler = new Handler();
    /**
     * Redraws the lamp from HomeInfo.light_state every second and reschedules itself while the
     * screen is visible. "0" means off; any other value means on.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run() {
            if(HomeInfo.light_state.equals("0"))
            {
                light_controlButton.setBackgroundResource(R.drawable.room_lamp_off);
            }
            else
            {
                light_controlButton.setBackgroundResource(R.drawable.room_lamp_on);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.light_view);
        light_controlButton = (Button)findViewById(R.id.light_control_button);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStart() {
        // The short first delay gives an early redraw; after that the runnable repeats every
        // second.
        handler.postDelayed(runnable, 100);
        super.onStart();
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
    
    
}

/*
 * Curtain screen that shows the light reading and curtain state from HomeInfo and lets the user
 * toggle the curtain. It only reads the shared HomeInfo fields; a click just queues OPEN_CURTAIN
 * or CLOSE_CURTAIN on Data_queue. The new state appears once HomeInfo changes and the 900 ms
 * redraw picks it up. The redraw loop starts in onCreate and stops in onDestroy, so it keeps
 * running while the screen is hidden.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.fk.data.Command;
import com.fk.data.Data_queue;
import com.fk.data.HomeInfo;

/**
 * 窗帘控制
 */
public class CurtainControl extends Activity {
    Button curtain_control ;
    TextView lightnessTextView ;
    Switch curtain_switch;
    /**
     * Created while the activity is built on the main thread, so the runnables it posts may touch
     * the views.
     */
    Handler handler = new Handler();
    /**
     * Redraws the label, image and switch from HomeInfo every 900 ms and reschedules itself until
     * the screen is destroyed. Only state "0" counts as closed; any other value shows open.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run() {
            lightnessTextView.setText("当前室内的光照强度是：" +HomeInfo.lightness+"℃");
            if(HomeInfo.curtain_state.equals("0"))
            {
                curtain_control.setBackgroundResource(R.drawable.curtain_anim_off);
                curtain_switch.setChecked(false);
            }
            else
            {
                curtain_control.setBackgroundResource(R.drawable.curtain_anim_on);
                curtain_switch.setChecked(true);
            }  
            handler.postDelayed(this, 900); 
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.curtain_view);
        curtain_control = (Button)findViewById(R.id.curtain_image);
        curtain_switch = (Switch)findViewById(R.id.curtain_switch);
        lightnessTextView = (TextView)findViewById(R.id.curtain_temper);
        setOnClickListener();
        // The first redraw comes 900 ms after creation; onStart fills the views before then.
        handler.postDelayed(runnable, 900); 
    }
    /**
     * @Description:设置他的监听器
     */
    private void setOnClickListener() {
        curtain_switch.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The command follows the stored state, not the switch's new checked value: state
                // "0" sends open and anything else sends close. If HomeInfo does not change, the
                // next redraw sets the switch back.
                if(HomeInfo.curtain_state.equals("0"))
                {
                    Data_queue.getSequence().addData(Command.OPEN_CURTAIN);
                }
                   else
                {
                    Data_queue.getSequence().addData(Command.CLOSE_CURTAIN);
                }
            }
        });
        curtain_control.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Tapping the picture sends the same command the switch would.
                if(HomeInfo.curtain_state.equals("0"))
                {
                    Data_queue.getSequence().addData(Command.OPEN_CURTAIN);
                }
                else
                {
                    Data_queue.getSequence().addData(Command.CLOSE_CURTAIN);
                }
                
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the runnable's drawing right away on each start.
        lightnessTextView.setText("当前室内的光照强度是：" +HomeInfo.lightness+"℃");
        if(HomeInfo.curtain_state.equals("0"))
        {
            curtain_control.setBackgroundResource(R.drawable.curtain_anim_off);
            curtain_switch.setChecked(false);
        }
        else
        {
            curtain_control.setBackgroundResource(R.drawable.curtain_anim_on);
            curtain_switch.setChecked(true);
        }  
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}

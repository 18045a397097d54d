/*
 * Reads a number from the time box and hands it to ClockAdapter as a timer for the open-curtain
 * command. It then confirms with a toast and closes the screen; an empty box only shows a warning
 * and keeps the screen open.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fk.clock.ClockAdapter;
import com.fk.data.Command;

/**
 * 添加一个新的定时
 */
public class AddClockActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_clock);
    }
    public void onSubmit(View view){
        EditText timetext = (EditText)findViewById(R.id.time_Text);
        // Only the length check decides here: any text of one or more characters goes on to be
        // parsed as an int.
        if(timetext.getText().toString() != null && timetext.getText().toString().length()>=1)
        {
            ClockAdapter clock_control = new ClockAdapter();
            clock_control.createClock(this, Command.OPEN_CURTAIN, Integer.parseInt(timetext.getText().toString()));
            Toast.makeText(this, "定时已经开始"+timetext.getText(), Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(this, "不可以不设定时间", Toast.LENGTH_LONG).show();
        }    
    }
    public void onCancel(View view){
        finish();
    }
}

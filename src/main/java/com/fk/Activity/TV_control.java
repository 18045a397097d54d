/*
 * Shows the tvcontrol layout and turns each button handler into one TV command string pushed onto
 * the shared Data_queue singleton; nothing here talks to the device, so whatever drains that queue
 * decides when the code is sent.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fk.data.Command;
import com.fk.data.Data_queue;

public class TV_control extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handlers below take a View so a layout's android:onClick attribute can bind them;
		// such a method must stay public, return void and take exactly one View.
		setContentView(R.layout.tvcontrol);
	}

	public void onPowerClick(View view){
		// addData drops a code equal to the last one added until the queue's one-second tick
		// clears it, so two quick power presses queue a single YA.
		Data_queue.getSequence().addData(Command.OPEN_TV);
	}

	public void onNoSound(View view){
		Data_queue.getSequence().addData(Command.TV_NOSOUND);
	}

	public void onSoundDown(View view){
		Data_queue.getSequence().addData(Command.TV_SOUND_DOWN);
	}

	public void onSetting(View view){
		Data_queue.getSequence().addData(Command.TV_SETTING);
	}

	public void onSoundUp(View view){
		Data_queue.getSequence().addData(Command.TV_SOUND_UP);
	}

	public void onUp(View view){
		Data_queue.getSequence().addData(Command.TV_UP);
	}

	public void onLeft(View view){
		Data_queue.getSequence().addData(Command.TV_LEFT);
	}

	public void onOk(View view){
		Data_queue.getSequence().addData(Command.TV_OK);
	}

	public void onRight(View view){
		Data_queue.getSequence().addData(Command.TV_RIGHT);
	}

	public void onDown(View view){
		Data_queue.getSequence().addData(Command.TV_DOWN);
	}

	/**
	 * Sends the option code YK; Command has no separate information code.
	 */
	public void onInformation(View view){
		Data_queue.getSequence().addData(Command.TV_OPTION);
	}

	public void onMenu(View view){
		Data_queue.getSequence().addData(Command.TV_MENU);
	}

	public void onBack(View view){
		Data_queue.getSequence().addData(Command.TV_BACK);
	}

	/**
	 * Digit keys map in order to YN through YV for 1 to 9, with 0 last as YW.
	 */
	public void on1(View view){
		Data_queue.getSequence().addData(Command.TV_1);
	}

	public void on2(View view){
		Data_queue.getSequence().addData(Command.TV_2);
	}

	public void on3(View view){
		Data_queue.getSequence().addData(Command.TV_3);
	}

	public void on4(View view){
		Data_queue.getSequence().addData(Command.TV_4);
	}

	public void on5(View view){
		Data_queue.getSequence().addData(Command.TV_5);
	}

	public void on6(View view){
		Data_queue.getSequence().addData(Command.TV_6);
	}

	public void on7(View view){
		Data_queue.getSequence().addData(Command.TV_7);
	}

	public void on8(View view){
		Data_queue.getSequence().addData(Command.TV_8);
	}

	public void on9(View view){
		Data_queue.getSequence().addData(Command.TV_9);
	}

	public void on0(View view){
		Data_queue.getSequence().addData(Command.TV_0);
	}

	public void onXing(View view){
		Data_queue.getSequence().addData(Command.TV_XING);
	}

	public void onJing(View view){
		Data_queue.getSequence().addData(Command.TV_JING);
	}
}

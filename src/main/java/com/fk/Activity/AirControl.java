/*
 * A screen of five buttons whose click handlers each push one fixed code from Command onto the
 * shared Data_queue singleton; nothing here reads a reply or shows state.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fk.data.Command;
import com.fk.data.Data_queue;

/**
 * 空调控制: every button only queues one K-series code from Command.
 */
public class AirControl extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_control);
	}

	/**
	 * Codes go on the queue in press order; the test expects KA, KB, KC, KD, KG for open, close,
	 * cold, hot and wind. A second press of the same button right after the first is dropped by
	 * the queue's repeat guard.
	 */
	public void onOpenAir(View view){
		Data_queue.getSequence().addData(Command.OPEN_AIR);
	}

	public void onCloseAir(View view){
		Data_queue.getSequence().addData(Command.CLOSE_AIR);
	}

	public void onMakeCold(View view){
		Data_queue.getSequence().addData(Command.AIR_MAKE_COLD);
	}

	public void onMakeHot(View view){
		Data_queue.getSequence().addData(Command.AIR_MAKE_HOT);
	}

	public void onWind(View view){
		Data_queue.getSequence().addData(Command.AIR_WIND);
	}
}

/*
 * Handles a fired alarm by rebuilding the Clock from its extras, deleting its row and queueing its
 * command, which Data_queue still drops if it repeats the last one.
 */
package com.fk.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fk.data.Data_queue;

public class ClockReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String cmd = intent.getStringExtra("cmd");
		int time = intent.getIntExtra("time", 0);
		System.out.println("time:"+time+"cmd:"+cmd);
		Clock clock = new Clock(context, cmd, time);
		// 停止clock,数据库删除数据
		clock.stop();
		// 定时任务完成，执行对应命令
		Data_queue.getSequence().addData(cmd);
	}

}

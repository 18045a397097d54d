/*
 * Schedules one delayed command: start sets a one-shot AlarmManager broadcast to ClockReceiver
 * carrying cmd and time as extras, and stop removes the matching row from the clock table.
 */
package com.fk.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.fk.db.DBHelper;

/**
 *	单定时任务
 */
public class Clock {
	private int time;
	private String cmd;
	private Context context;
	// 每个定时用自己的请求码，后一个不会替换前一个的闹钟和它的命令
	private static int requestCode = (int) System.currentTimeMillis();

	/**
	 * Leaves context null, so start and stop need the three-argument constructor.
	 */
	public Clock(String cmd, int time) {
		this.cmd = cmd;
		this.time = time;
	}

	public Clock(Context context, String cmd, int time) {
		this(cmd, time);
		this.context = context;

	}

	public void start() {
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ClockReceiver.class);
		intent.putExtra("cmd", cmd);
		intent.putExtra("time", time);
		System.out.println("当前的运行设置延时时间是" + time + "命令是" + cmd + "pending Intent" + PendingIntent.FLAG_UPDATE_CURRENT
				+ "Clock:" + SystemClock.elapsedRealtime() + ":" + System.currentTimeMillis());
		PendingIntent pendIntent = PendingIntent.getBroadcast(context, requestCode++, intent, 0);
		// time is in seconds on the boot-relative clock; the 1000L makes the product long, so 3000
		// seconds becomes 3000000 ms without int overflow.
		long triggerAtTime = SystemClock.elapsedRealtime() + time * 1000L;
		alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendIntent);
	}

	public void stop() {
		// Deletes by command and time, so any other stored clock with the same pair goes too.
		DBHelper helper = new DBHelper(context);
		helper.deleteClock(this);
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

}

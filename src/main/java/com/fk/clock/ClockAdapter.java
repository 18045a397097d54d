/*
 * Creates a Clock, records it in the database, then arms its alarm; the saved row lets
 * ClockReceiver delete it by command and time once it fires.
 */
package com.fk.clock;

import android.content.Context;

import com.fk.db.DBHelper;

/**
 * @description <br> 时钟实现类
 */
public class ClockAdapter implements IClockAdapter {
	Context context;

	@Override
	public Clock createClock(Context context, String cmd, int time) {
		this.context = context;
		Clock clock = new Clock(context, cmd, time);

		// 保存clock到数据库
		save(clock);

		// 启动新创建的clock
		clock.start();
		return clock;
	}

	private void save(Clock clock) {

		DBHelper dbHelper = new DBHelper(context);
		dbHelper.insertClock(clock);

	}

}

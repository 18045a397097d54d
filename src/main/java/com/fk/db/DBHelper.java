/*
 * Wraps the app's SQLite file with two tables: clock holds pending timed commands as command and
 * delay in seconds, inserted by ClockAdapter and deleted by ClockReceiver, and runtimes gains one
 * row per isFirstTimeRun call.
 */
package com.fk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fk.clock.Clock;

public class DBHelper extends SQLiteOpenHelper {

	public static final String DBNAME = "LYU_smart_home_database.db";
	/**
	 * Raising this calls onUpgrade, which is empty, so changed CREATE statements reach only fresh
	 * installs.
	 */
	public static final int version = 1;
	public static final String CREATETABLE_TIMES = "create table runtimes (id integer primary key autoincrement ,time integer )";
	public static final String CREATETABLE_TIMES_CLOCK = "create table clock (id integer primary key autoincrement ,command varchar(5),timeM integer)";
	public static final String INIT_TABLE = "insert into runtimes(time) values (1)";

	public DBHelper(Context context) {
		super(context, DBNAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs once, when the file is first created; the seed row with time 1 is what
		// isFirstTimeRun reports as a first run.
		db.execSQL(CREATETABLE_TIMES);
		db.execSQL(CREATETABLE_TIMES_CLOCK);
		db.execSQL(INIT_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void insertClock(Clock clock) {
		String sql = "insert into clock(command,timeM) values(?,?)";
		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL(sql, new Object[] { clock.getCmd(), clock.getTime() });
		db.close();
	}

	public void deleteAll() {
		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL("delete from clock");
	}

	public void deleteClock(Clock clock) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches on both columns, so every row with this command and delay is removed, not just
		// one.
		db.execSQL("delete from clock where command=? and timeM=?", new Object[] { clock.getCmd(), clock.getTime() });
		db.close();
	}

	/**
	 * Reads the newest row, which holds 1 only until the first call. Each call also appends
	 * another row with time 2 through setFirstRunFalse.
	 */
	public boolean isFirstTimeRun() {
		SQLiteDatabase sqliteDatabase = getReadableDatabase();
		Cursor cursor = sqliteDatabase.rawQuery("select time from runtimes order by id", null);
		// Ordering by autoincrement id and moving to the last row picks the most recently inserted
		// value.
		cursor.moveToLast();
		if (cursor.getCount() == 0) {
			System.out.println("数据表中没有数据");
		} else {
			System.out.println("times表中有数据" + cursor.getString(0));
		}
		setFirstRunFalse();
		boolean result = cursor.getString(0).equals("1");//根据最后一个数据是1还是2来判断是不是第一次运行。
		cursor.close();
		if (!result) {
			sqliteDatabase.close();
		}
		return result;
	}

	/**
	 * 第一次运行后写进数据库，标识不是第一次运行。         2就是第二次运行了，这里永远往时间里插2。
	 */
	private void setFirstRunFalse() {
		SQLiteDatabase sqliteDatabase = getWritableDatabase();
		sqliteDatabase.execSQL("insert into runtimes(time) values (2)");
		sqliteDatabase.close();
	}
}

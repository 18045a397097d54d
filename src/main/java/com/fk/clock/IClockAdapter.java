package com.fk.clock;

import android.content.Context;

/**
 * @description <br> 时钟接口
 */
public interface IClockAdapter {

	//创建时钟
	Clock createClock(Context context,String cmd,int time);
	
}

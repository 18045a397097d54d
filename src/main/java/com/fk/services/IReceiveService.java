/*
 * Abstract base for a runnable receiver that keeps the Context and can bring up the Accident
 * screen with a fire alert extra.
 */
package com.fk.services;

import android.content.Context;
import android.content.Intent;

import com.fk.Activity.Accident;

/**
 * 接收信息的服务
 */
public abstract class IReceiveService implements Runnable{
	/**
	 * 上下文环境 的设置
	 */
	protected Context context = null;
	
	
	public IReceiveService(Context context){	
		this.context = context;
	}
	
	/**
	 * 接收服务启动
	 */
	public abstract void startReceive();
	
	/**
	 * 停止服务接收
	 */
	public abstract void closeReceive();
	
	/**
	 * 呼起显示火情的Activity
	 */
	public void raiseFireActivity(){
		Intent intent = new Intent(context,Accident.class);
		// This flag is required because the Context may be a Service rather than an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("accident", "有火情危险");
		context.startActivity(intent);
	}
}

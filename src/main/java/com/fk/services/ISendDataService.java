/*
 * Contract for a runnable sender that can be started, stopped, and asked to send one string.
 */
package com.fk.services;

public interface ISendDataService extends Runnable{
	/**
	 * 发送服务启动
	 */
	public void startSendData();
	/**
	 * 服务停止
	 */
	void stopSendData();
	/**
	 * 实际数据发送
	 * @param data 数据
	 */
	boolean sendData(String data);	
}

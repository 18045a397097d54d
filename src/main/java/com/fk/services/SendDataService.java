/*
 * Runs a sender thread that polls Data_queue, which SMSListener also feeds, and writes each item
 * over the shared connection, appending successful sends to DebugActivity's log. The queue is
 * cleared when the thread starts, so commands queued while disconnected are dropped.
 */
package com.fk.services;

import android.content.Context;
import android.os.Message;

import com.fk.Activity.DebugActivity;
import com.fk.data.Data_queue;
import com.fk.net.NetAdapter;
import com.fk.net.net_solve.NetCheck;

/**
 * 异步接发数据
 */
public class SendDataService implements ISendDataService {

	public SendDataService(Context context) {
		checker = new NetCheck(context);
	}
	public boolean isRunning = false;
	private NetCheck checker = null;
	private Data_queue dataList = Data_queue.getSequence();
	private boolean isSendDataEnable = true;//线程控制状态

	
	@Override
	public void run() {
		isRunning = true;
		System.out.println("发送线程已经启动");
		String data = "";
		//启动时清空队列中以前的数据
		Data_queue.getSequence().clearAll();
		while (isSendDataEnable) {
			data = dataList.getData();
			// The value 00 is treated as no data, so the thread sleeps a second and polls again.
			if(data.equals("00")){
				try {
					Thread.sleep(1000);//没收集到数据停滞1秒钟
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			System.out.println("发送服务在队列中得到的数据是："+data);
			// A lost connection or a failed write ends the thread and drops the item just taken;
			// NetService's next pass restarts the thread once it has reconnected.
			if (NetAdapter.getConnection() == null|| !NetAdapter.getConnection().isConnected()) {
				break;
			}
			if(sendData(data))
			{
				DebugActivity.send_list=DebugActivity.send_list+","+data;
				Message msg = new Message();
				msg.what = 1;
				if(DebugActivity.handler != null){
					DebugActivity.handler.sendMessage(msg);
				}
			}
			else{
				break;
			}
		}
		isRunning = false;
	}

	/**
	 * 启动发送数据服务
	 */
	@Override
	public void startSendData() {
		if(!isRunning)
			new Thread(this).start();
		else
			System.out.println("发送服务正在运行，不能正常的启动");
	}

	/**
	 * 停止发送数据的线程服务
	 */
	@Override
	public void stopSendData() {
		isSendDataEnable = false;
	}
	
	/**
	 * 数据发送
	 */
	@Override
	public boolean sendData(String data){			
		return NetAdapter.getConnection().sendData(data);
	}

}

/*
 * Android Service that drives networking: ten seconds after creation it starts a loop on a Handler
 * that reruns every five seconds. Each pass fetches the shared connection and, if it is connected,
 * starts the receive and send threads; otherwise it closes the connection so the next pass
 * reconnects.
 */
package com.fk.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;

import com.fk.net.NetAdapter;
import com.fk.net.NetSocket;

/**
 * 网络服务类 
 */
public class NetService extends Service{
	
	//连接通道，作为标示使用
	private NetSocket connection = null;
	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().build();
	//启用线程周期统一检测处理
	private static Handler handler = null;
	/*
	 * 周期进行连接修复、数据发送、数据接收等
	 */
	Runnable runnable = new Runnable(){

		@Override
		public void run() {
			connection = NetAdapter.getConnection();
			// startReceive and startSendData do nothing while their thread is still running, so
			// each pass starts a thread only after the previous one has ended.
			if (connection != null && connection.isConnected()) {			
				System.out.println("当前检查已经连接上");
				receiveService.startReceive();
				sendDataService.startSendData();
			} else {
				System.out.println("没连接上 at Netservice runnable handler");
				NetAdapter.close();
			}
			/*
			 * 结束此次的处理后,继续进行
			 */
			handler.postDelayed(this, 5000);
		}
		
	};

	private ReceiveService receiveService;//接收Service
	private SendDataService sendDataService;//发射程
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void init(){
		handler = new Handler();
		// runnable reads receiveService and sendDataService, which are assigned just after this
		// line; the ten-second delay means both exist before the first run.
		handler.postDelayed(runnable, 10000);//十秒后开始连接
		receiveService = new ReceiveService(this);
		sendDataService = new SendDataService(this);
		
	}
	
	@Override
	public void onCreate() {
		StrictMode.setThreadPolicy(policy);
		System.out.println("NetService on create");
		super.onCreate();
		init();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		sendDataService.stopSendData();
		receiveService.closeReceive();
		System.out.println("成功执行退出");
		System.exit(0);
	}
}

/*
 * Runs a loop on its own thread that reads text from the shared connection, appends it to
 * DebugActivity's log, notifies DebugActivity's handler, and then dispatches it. A fire command
 * raises the Accident screen and sends an SMS, and anything else goes to DataUtil. The loop ends
 * on null or empty input and closes the shared connection, so NetService reconnects and restarts
 * it.
 */
package com.fk.services;

import android.content.Context;
import android.os.Message;

import com.fk.Activity.Accident;
import com.fk.Activity.DebugActivity;
import com.fk.data.DataUtil;
import com.fk.manager.SMSSender;
import com.fk.net.NetAdapter;

/**
 * 异步接收数据
 */
public class ReceiveService extends IReceiveService {

	public ReceiveService(Context context) {
		super(context);
	}

	public boolean isRunning = false;
	/**
	 * Once closeReceive sets this to false it is never reset, so this object cannot loop again.
	 */
	private boolean isThreadEnable = true;//做在run方法中控制循环的变量

	@Override
	public void run() {
		isRunning = true;
		System.out.println("接受线程已经启动");
		while (isThreadEnable) {
			String command = NetAdapter.getConnection().ReceiveInfo();//收到的是一个字符串
			System.out.println("接收到的数据是：" + command);
			//对于Debug模式的接收界面描述的数据将会进行添加处理
			DebugActivity.receive_list = DebugActivity.receive_list+","+command;
			Message msg = new Message();
			msg.what = 1;
			if(DebugActivity.handler != null){
				DebugActivity.handler.sendMessage(msg);
			}
			/*
			 * 当指令以"H1"或者"Y1"开头时，呼出火情界面并发送短信通知
			 */
			if (command == null) {
				System.out.println("空异常:inputshutdown:"+NetAdapter.getConnection().isInputShutdown()+"outputshutdown?"+NetAdapter.getConnection().isOutputShutdown());	
				NetAdapter.close();//关闭连接
				break;
			} else if (command.length() == 0) {
				//空数据时关闭连接
				NetAdapter.close();//关闭连接
				System.out.println("空数据");
				break;
			} else if ((command.startsWith("H1") || command.startsWith("Y1")) && !Accident.isRing) {
				//如果正在响，则不会呼出
				raiseFireActivity();
				//启动发送短信的模块
				SMSSender sender = new SMSSender(context);
				sender.sendSMSMessage("家中有火情");
			} else {
				/**
				 * 其余命令通过DataUtil的setData方法处理
				 */
				new DataUtil().setData(command);
			}
		}
		isRunning = false;
	}

	/**
	 * 开启接收的服务，直接开启线程即可
	 */
	@Override
	public void startReceive() {
		if(!isRunning)
			new Thread(this).start();
		else
			System.out.println("接收线程已经在运行不能启动");
	}

	@Override
	public void closeReceive() {
		isThreadEnable = false;
	}

}

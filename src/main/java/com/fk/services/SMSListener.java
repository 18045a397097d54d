/*
 * Broadcast receiver for incoming SMS that rebuilds each message from the intent's PDUs. When the
 * sender matches the saved phone number, it maps keywords in the message body to a device command
 * and queues it on Data_queue for SendDataService to transmit.
 */
package com.fk.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

import com.fk.data.Command;
import com.fk.data.Data_queue;
import com.fk.property.MPrefer;

/**
 * 短信的监听者
 */
public class SMSListener extends BroadcastReceiver{

	/*
	 *处理接收到的广播信息，不显示特别的消息
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("系统已经接收到短信了");
		Bundle bundle = intent.getExtras();// 获得messages
		Object[] pdus = (Object[]) bundle.get("pdus");
		System.out.println(pdus.length);
		for (Object temp : pdus) {
			// 封装接收到的消息
			SmsMessage sms = SmsMessage.createFromPdu((byte[]) temp);
			// 获得消息内容
			String msg = sms.getMessageBody();
			String sender = sms.getOriginatingAddress();
			System.out.println(msg + "sender=" + sender);
			//对消息的处理，只认设置中保存的手机号
			if (PhoneNumberUtils.compare(sender, new MPrefer(context).getPhoneNumber()))
				solut(msg);
		}
	}

	/*
	 * 利用短信指令远程控制
	 */
	private boolean solut(String msg) {
		String commandString = null;
		// Matching uses contains and the first hit wins, so order matters: a body containing both,
		// like 开灯后关灯, yields CLOSE_LIGHT.
		if (msg.contains("关灯")) {
			commandString = Command.CLOSE_LIGHT;
		} else if (msg.contains("关窗")) {
			commandString = Command.CLOSE_CURTAIN;
		}else if (msg.contains("关空调")) {
			commandString = Command.CLOSE_AIR;
		}  else if (msg.contains("开灯")) {
			commandString = Command.OPEN_LIGHT;
		} else if (msg.contains("开窗")) {
			commandString = Command.OPEN_CURTAIN;
		} else if (msg.contains("开空调")) {
			commandString = Command.OPEN_AIR;
		}else if (msg.contains("开关电视")) {
			commandString = Command.OPEN_TV;
		}else if (msg.contains("浇花")) {
			commandString = Command.WATER;
		}
		else if (msg.contains("关空调")) {
			commandString = Command.WATER;
		} 

		if (commandString != null)
			Data_queue.getSequence().addData(commandString);
		return commandString != null;
	}

}

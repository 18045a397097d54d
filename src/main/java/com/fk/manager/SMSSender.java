/*
 * Sends one text message through the platform SmsManager to the phone number stored in
 * preferences, reading that number afresh from MPrefer on each send.
 */
package com.fk.manager;

import android.content.Context;
import android.telephony.SmsManager;

import com.fk.property.MPrefer;

/*
 * 短信发送者
 */
public class SMSSender {

	Context context;
	
	public SMSSender(Context context) {
		this.context = context;
	}

	/**
	 * 向手机发送短信息
	 * 
	 * @param message
	 */
	public void sendSMSMessage(String message) {
		// An empty message is never sent.
		if (message.length() < 1) {
			return;
		}

		SmsManager smsManager = SmsManager.getDefault();
		MPrefer pers = new MPrefer(context);
		String phone = pers.getPhoneNumber();
		smsManager.sendTextMessage(phone, null,
				message, null, null);
		
		System.out.println(message+"已经发送成功");
	}
}

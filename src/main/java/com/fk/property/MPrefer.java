/*
 * Reads and writes the proxy IP, proxy port and alert phone number in one private
 * SharedPreferences file named by Constants.SOFTWARE_NAME. Each call opens the file through the
 * Context, so a value written by a setter is seen by any later getter, including the ones
 * SMSSender and SMSListener call.
 */
package com.fk.property;

import android.content.Context;
import android.content.SharedPreferences;

public class MPrefer {

	private Context context;

	public MPrefer(Context context){
		this.context = context;
	}
	public String getIp(){
		SharedPreferences sPref = context.getSharedPreferences(Constants.SOFTWARE_NAME, Context.MODE_PRIVATE);
		// A missing key yields the Constants default rather than null.
		String ip = sPref.getString(Constants.PROXY_IP, Constants.DEFAULT_IP);
		return ip;
	}
	public int getPort(){
		SharedPreferences sPref = context.getSharedPreferences(Constants.SOFTWARE_NAME, Context.MODE_PRIVATE);
		int port = sPref.getInt(Constants.PROXY_PORT, Constants.DEFAULT_PORT);
		return port;
	}
	public String getPhoneNumber(){
		SharedPreferences sPref = context.getSharedPreferences(Constants.SOFTWARE_NAME, Context.MODE_PRIVATE);
		String phoneNumber = sPref.getString(Constants.PHONE_NUMBER, Constants.DEFAULT_PHONE_NUMBER);
		return phoneNumber;
	}
	
	public void setIp(String Ip){
		SharedPreferences sPref = context.getSharedPreferences(Constants.SOFTWARE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString(Constants.PROXY_IP, Ip);
		// commit writes synchronously on the calling thread, so the value is persisted before the
		// setter returns.
		ed.commit();
	}
	public void setPort(int port){
		SharedPreferences sPref = context.getSharedPreferences(Constants.SOFTWARE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putInt(Constants.PROXY_PORT, port);
		ed.commit();
	}
	public void setPhoneNumber(String number){
		SharedPreferences sPref = context.getSharedPreferences(Constants.SOFTWARE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString(Constants.PHONE_NUMBER, number);
		ed.commit();
	}
	
	
}

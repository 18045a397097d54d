/*
 * Queries the platform Wi-Fi and connectivity services to tell whether Wi-Fi is connected and
 * whether the device's Wi-Fi address shares a prefix with the server IP. init refreshes the cached
 * WifiInfo and NetworkInfo only while Wi-Fi is enabled, so both public checks call it before
 * reading them.
 */
package com.fk.net.net_solve;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fk.net.MProfile;

/**
 * 判断网络状态的类
 */
public class NetCheck {

	ConnectivityManager connManager;
	NetworkInfo networkInfo;
	WifiManager wifiManager;	//wifi管理者
	WifiInfo wifiInfo;
	Context context = null;
	
	public NetCheck(Context context){
		this.context = context;
		wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		init();
		
	}
	
	/**
	 * wifi开启时刷新wifi和网络连接信息
	 */
	private void init(){
		if(wifiManager.isWifiEnabled()){
			wifiInfo = wifiManager.getConnectionInfo();
			connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connManager.getActiveNetworkInfo();
		}
	}
	
	public boolean isWifiEnable(){
		boolean flag = false;
		if(wifiManager.isWifiEnabled()){
			init();
			NetworkInfo.State state = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState(); 
		    if(NetworkInfo.State.CONNECTED == state){ 
		        flag = true;
		    } 
		}
		return flag;
	}
	
	public boolean isHomeWifi(){
		boolean flag = false ;
		if(wifiManager.isWifiEnabled()){
			init();	
			String addressString = getLocalIP();
			if(addressString.startsWith(MProfile.IP.substring(0, 8))){
				System.out.println("本地地址是"+addressString);
				flag = true;
			}
			else
				System.out.println("本地地址是"+addressString);
		}	
		return flag;
	}
	
	/**
	 * 获取本地的IP地址信息
	 * @return
	 */
	private String getLocalIP(){
		String backString = "";
		int i = wifiInfo.getIpAddress();
		if(i==0){
			return backString;
		}
		else{
			// The address int holds the first octet in its low byte, e.g. 0x0101A8C0 becomes
			// 192.168.1.1.
			backString = ""+(i & 0xFF )+"."+((i >> 8 ) & 0xFF)+"."+((i >> 16 ) & 0xFF )+"."+(i >> 24 &0xFF);
		}
		return backString;
	}
}

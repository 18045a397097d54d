/*
 * Gathers the preference file name, the preference keys MPrefer reads and writes, the defaults it
 * falls back on, and fixed strings used elsewhere.
 */
package com.fk.property;

public class Constants {
	public static final String SOFTWARE_NAME = "qianrushiwulianwangshiyanshi";
	/**
	 * This and the next two are keys inside the preference file, not values; renaming one orphans
	 * values already saved under the old key.
	 */
	public static final String PHONE_NUMBER = "PHONE_NUMBER_USE_TO_SEND_MESSAGE";//短信方面使用
  	public static final String PROXY_IP = "PROXY_IP";
  	public static final String PROXY_PORT = "PROXY_PORT";
  	
  	/**
  	 * These defaults are returned by MPrefer when no value has been saved yet, and
  	 * DEFAULT_PHONE_NUMBER also seeds MProfile.phoneNumber.
  	 */
  	public static final String DEFAULT_PHONE_NUMBER = "13800000000";
  	public static final String DEFAULT_IP = "proxy.example";
  	public static final int DEFAULT_PORT = 55716;
  	//是否显示灯光信息的标志
  	public static final String IS_SHOW_LIGHT_INFO = "IS_SHOW_LIGHT_INFO";
  	public static final String URL = "http://m.homeapp.example/";
  	public static final String URL_PROBLEM = "http://www.homeapp.example/col.jsp?id=102";
  	//是否显示窗帘信息的标志
  	public static final String IS_SHOW_CURTAIN_INFO = "IS_SHOW_CURTAIN_INFO";
  	//保存命令的字段名称
  	public static final String SAVE_COMMAND_NUMBER ="SAVE_COMMAND_NUMBER"; 
  	
  	
  	 // 应用 ID
  		 public static final String APPId = "YOUR_APP_ID";
  		 // 横幅位 ID
  		 public static final String BannerPosId = "YOUR_BANNER_POS_ID";
  		 // 应用墙位 ID
  		 public static final String APPWallPosId = "YOUR_APP_WALL_POS_ID";
  		 // 开屏位 ID
  		 public static final String SplashPosId = "YOUR_SPLASH_POS_ID";
  		 // 插屏位 ID
  		 public static final String InterstitialPosId = "YOUR_INTERSTITIAL_POS_ID";
  		 
  		 public static final String GridAppWallPosId = "YOUR_GRID_APP_WALL_POS_ID";
  
}

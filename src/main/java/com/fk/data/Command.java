/*
 * Holds the two-letter command codes that screens and timers put on Data_queue; the D, C and M
 * prefixes match the ones DataUtil.setData reads back into HomeInfo.
 */
package com.fk.data;

public class Command {

	public static final String WATER = "P1";
	/**
	 * 1串口00C0，窗帘关闭
	 * 2串口01C1，窗帘打开
	 */
	public static final String CLOSE_CURTAIN = "C0";
	
	public static final String OPEN_CURTAIN = "C1";
	
	/**
	 * 1串口00D0，灯关闭
	 * 2串口01D1，灯打开
	 */
	public static final String CLOSE_LIGHT = "D0";
	
	public static final String OPEN_LIGHT = "D1";
	/** 3手动toast，切换到手动模式
	 * 串口中08M0的M0代表手动，08不发给串口没用
	 */
	public static final String CHANGE_MODE_BYHAND = "M0";
	/** 4自动toast，切换到自动模式*/
	public static final String CHANGE_MODE_AUTO = "M1";
	/**
	 * 6离家
	 */
	public static final String CHANGE_MODE_LEAVE = "M2";
	/**
	 * KA，空调打开
	 * KB，空调关闭
	 */
	public static final String OPEN_AIR = "KA";
	/**
	 * KA to KD and KG are the air conditioner codes; DataUtil never writes
	 * HomeInfo.air_condition_state.
	 */
	public static final String CLOSE_AIR = "KB";
	public static final String AIR_MAKE_COLD = "KC";
	public static final String AIR_MAKE_HOT = "KD";
	public static final String AIR_WIND = "KG";
	
	
	
	/**
	 * The 25 TV codes YA to YY each use a different second letter, so no two TV_control buttons
	 * share a code; right and left are YI and YH, out of declaration order.
	 */
	public static final String OPEN_TV = "YA";
	public static final String TV_NOSOUND = "YB";
	public static final String TV_SETTING="YC";
	public static final String TV_SOUND_DOWN = "YD";
	public static final String TV_SOUND_UP = "YE";
	public static final String TV_UP = "YF";
	public static final String TV_DOWN="YG";
	public static final String TV_RIGHT = "YI";
	public static final String TV_LEFT = "YH";
	public static final String TV_OK = "YJ";
	public static final String TV_OPTION = "YK";
	public static final String TV_MENU = "YL";
	public static final String TV_BACK = "YM";
	public static final String TV_1 = "YN";
	public static final String TV_2 = "YO";
	public static final String TV_3 = "YP";
	public static final String TV_4 = "YQ";
	public static final String TV_5 = "YR";
	public static final String TV_6 = "YS";
	public static final String TV_7 = "YT";
	public static final String TV_8 = "YU";
	public static final String TV_9 = "YV";
	public static final String TV_0 = "YW";
	public static final String TV_XING = "YX";
	public static final String TV_JING = "YY";
	
}

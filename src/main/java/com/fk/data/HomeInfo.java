/*
 * Shared static device status held as text; DataUtil.setData writes six fields, and the defaults
 * hold until the first status arrives.
 */
package com.fk.data;

/**
 * @description <br> 里面是有关什么状态的信息
 */
public class HomeInfo implements Cloneable {

	public static String air_condition_state = "0";
	public static String light_state="0";
	public static String curtain_state="0";
	public static String TV_state="0";
	public static String Temperature="0.0";
	public static String humidity="0.0";
	public static String mode="1";
	public static String lightness = "0.0";
}

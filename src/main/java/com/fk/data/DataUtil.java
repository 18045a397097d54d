/*
 * Parses device status text into the static HomeInfo fields.
 */
package com.fk.data;

public class DataUtil {

	/**
	 * Each token is read by its first letter: for D, C or M the second character is the state and
	 * any remainder is parsed recursively, while W, S and G keep the rest as text. For example
	 * "D1C0&W25.5" sets curtain_state 0, light_state 1 and Temperature 25.5; other letters are
	 * ignored.
	 */
	public void setData(String temp) {
		String[] tems = temp.split("&");
		for (int i = 0; i < tems.length; i++) {
			if (tems[i].startsWith("D")) {
				if (tems[i].length()>2) {
					setData(tems[i].substring(2, tems[i].length()));
				}
				HomeInfo.light_state = tems[i].substring(1, 2);
			} else if (tems[i].startsWith("C")) {
				if (tems[i].length()>2) {
					setData(tems[i].substring(2, tems[i].length()));
				}
				HomeInfo.curtain_state = tems[i].substring(1, 2);
			} else if (tems[i].startsWith("M")) {
				if (tems[i].length()>2) {
					setData(tems[i].substring(2, tems[i].length()));
				}
				HomeInfo.mode = tems[i].substring(1, 2);
			}else if(tems[i].startsWith("W")){
				HomeInfo.Temperature = tems[i].substring(1,tems[i].length());
			}else if(tems[i].startsWith("S")){
				HomeInfo.humidity = tems[i].substring(1,tems[i].length());
			}else if(tems[i].startsWith("G")){
				HomeInfo.lightness = tems[i].substring(1,tems[i].length());
			}

		}
	}
	public static String getState(){
		return null;
	}

}

/*
 * Holds the server address and port as mutable statics that NetAdapter reads whenever it opens a
 * connection.
 */
package com.fk.net;

import com.fk.property.Constants;

public class MProfile {

	public static String phoneNumber = Constants.DEFAULT_PHONE_NUMBER;
	public static String IP = "192.168.1.150";  //  IP的类型字符串 
	public static int port = 1200;                   /// 端口的类型数字型。 
	
	
}

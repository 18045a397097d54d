/*
 * Keeps one shared NetSocket to the server at MProfile.IP and MProfile.port: getConnection creates
 * it lazily, close drops it, and reset rebuilds it. All three synchronize on the class, so threads
 * never see two connections being built at once.
 */
package com.fk.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;

/*
 * 网络的连接类
 */
public class NetAdapter {

	
	private static NetSocket connection = null ;//与服务器的连接通道，必须唯一存在
	
	/**
	 * 建立到服务器的连接，仅仅进行建立连接，不进行交流
	 */
	public static synchronized NetSocket getConnection() {
		// A failed connect is only printed, so the returned socket may exist without being
		// connected; callers must check isConnected.
		if (connection == null) {
			connection = new NetSocket();
			SocketAddress sockAddr = null;
			try {
				sockAddr = new InetSocketAddress(MProfile.IP, MProfile.port);
				connection.connect(sockAddr);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return connection;
		}
		else {
			return connection;
		}
	}
	
	public static synchronized void close(){
		if (connection == null) {
			return;
		}
		else {
			connection.close();
			// Clearing the field makes the next getConnection build a fresh socket, since a closed
			// socket cannot be reconnected.
			connection = null;
			return;
		}
	}
	
	/*
	 * 重置自己
	 */
	public static synchronized void reset(){
		System.out.println("connection==null"+(connection==null));
		// The connecting constructor is used here, so if it throws the field stays null.
		if(connection==null){
			try {
				System.out.println("当前Connection未null");
				connection = new NetSocket(MProfile.IP,MProfile.port);
				System.out.println("重新连接成功");
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else{
			try {
				if(!connection.isClosed()){
					connection.close();
					System.out.println("连接本来未关闭，现在连接关闭成功，重新连接中．．．");
					// 已关闭的socket不能再次连接，需要新建
					connection = new NetSocket();
					connection.connect(new InetSocketAddress(MProfile.IP,MProfile.port));
					System.out.println("重新连接成功");
				}
				else{
					System.out.println("当前的连接状态是：关闭的");
					connection = new NetSocket();
					connection.connect(new InetSocketAddress(MProfile.IP,MProfile.port));
					
				}
			} catch (IOException e) {
				System.err.println("重新连接失败");
			}
			
		}
	}
	
}

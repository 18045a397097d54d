/*
 * Extends Socket with a single-read text receive, a synchronized string send, and a close that
 * skips already-closed sockets and swallows IO errors.
 */
package com.fk.net;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * 作为socket连接的扩展类
 */
public class NetSocket extends Socket{
	
	public NetSocket(String ip,int port) throws UnknownHostException,IOException{
		super(ip, port);
	}
	
	public NetSocket(){
	}
	
	/**
	 * 从连接中接收数据
	 * @return
	 */
	public String ReceiveInfo(){
		byte[] buff = null;
		String data = "";
		int length;
		buff = new byte[1024];
		for(int i = 0 ; i < buff.length ; i++)
			buff[i] = 0 ;
		try {
			// One read returns whatever bytes have arrived, up to 1024, so longer messages come
			// back split over several calls; the bytes are decoded with the platform default
			// charset.
			length = getInputStream().read(buff);
			// End of stream yields null, which ReceiveService treats as a lost connection; an IO
			// error instead returns the empty string.
			if(length == -1){
				System.err.println("nagetive array size exception 流错误");
				return null;
			}
			byte[] info = new byte[length];
			System.arraycopy(buff, 0, info, 0, length);
			data = new String(info);
			return data;		
		}catch (ArrayIndexOutOfBoundsException e1) {
			System.err.println("数组越界异常");
			e1.printStackTrace();
		} catch (IOException e) {
			System.err.println("接受数据有异常-at ReceiveInfo");
			e.printStackTrace();
		}
		return data;
	}
	
	/*
	 * 发送数据进行处理
	 */
	public synchronized boolean sendData(String data){
		boolean flag = false;
		if(isConnected()){
			try {
				this.getOutputStream().write(data.getBytes());
				flag = true;
				System.out.println(data+"已经发射成功！");				
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println(data+"发射失败！");
			}
		}
		return flag;
	}
	
	@Override
	public synchronized void close(){		
		try {
			if(!isClosed())
				super.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

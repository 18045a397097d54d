/*
 * Keeps one process-wide FIFO of command strings: senders call addData, a consumer takes the
 * oldest with getData, and a Handler tick every second resets lastData so a repeated command is
 * accepted again.
 */
package com.fk.data;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class Data_queue {

	private static Data_queue queue;
	private static List<String> sendData;
	public static String lastData = "";//最近添加的数据，防止重复点击功能键使得同样的数据进入两次。

	/**
	 * The first getSequence call builds the Handler, so it must run on a thread with a Looper.
	 */
	private Data_queue() {
		getDataSequence();
		servicelooper.postDelayed(serviceRunnable, 1000);
	}

	private Handler servicelooper = new Handler();
	Runnable serviceRunnable = new Runnable() {
		@Override
		public void run() {
			clearLastData();
			servicelooper.postDelayed(this, 1000);
		}
	};

	/**
	 * 1秒，清除一次点击缓存
	 */
	public static void clearLastData(){
		lastData = "";
	}

	public synchronized static Data_queue getSequence() {
		if (queue == null)
			queue = new Data_queue();
		return queue;
	}

	private synchronized static List<String> getDataSequence() {
		if (sendData == null) {
			sendData = new ArrayList<String>();
		}
		return sendData;
	}

	public synchronized void addData(String data) {
		if (!lastData.equals(data)) {
			System.out.println("数据添加成功：添加的数据是：" + data);
			sendData.add(data);
		} else {
			System.out.println("数据添加失败，数据已经重复：" + data);
		}
		lastData = data;
	}

	public synchronized String getData() {
		// Returns "00" when nothing is queued, so callers always get a string.
		return sendData.size() > 0 ? sendData.remove(0) : "00";
	}

	/**
	 * 清除所有的数据
	 */
	public synchronized void clearAll() {
		sendData.clear();
	}

	/**
	 * Keeps only the newest index entries: with five queued, clearto(2) removes the three oldest;
	 * an index above the size throws.
	 */
	public synchronized void clearto(int index) {
		if (index > sendData.size()) {
			throw new IndexOutOfBoundsException("输入的数据大于了数据队列的大小");
		} else {
			// 从队首移除，直到只剩 index 条数据
			while (!sendData.isEmpty() && sendData.size() > index) {
				sendData.remove(0);
			}
		}
	}

}

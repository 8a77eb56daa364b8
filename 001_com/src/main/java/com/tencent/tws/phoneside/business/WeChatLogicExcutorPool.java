/*
 * Lazily creates one process-wide fixed pool of three threads and hands the same ExecutorService
 * to every caller.
 */
package com.tencent.tws.phoneside.business;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//tws wechat logic excutor pool, initialize the pool and get the instance
public class WeChatLogicExcutorPool {
	
	private static Object g_instanceLock = new Object();
	private static ExecutorService m_oThreadPool = null;
	private static int g_nThreadCnt = 3;
			
	/**
	 * The second null check under g_instanceLock lets only one of several racing first callers
	 * create the pool.
	 */
	public static ExecutorService getThreadPool() {
		if (null == m_oThreadPool) {
			synchronized (g_instanceLock) {
				if (null == m_oThreadPool) {
					m_oThreadPool = Executors.newFixedThreadPool(g_nThreadCnt);
				}
			}
		}
		return m_oThreadPool;
	}
}

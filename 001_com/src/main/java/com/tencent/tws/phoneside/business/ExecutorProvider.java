/*
 * Lazily creates one process-wide fixed pool of three threads on the first call, so every caller
 * shares the same executor.
 */
package com.tencent.tws.phoneside.business;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider{
	
	private static int threadPoolSize = 3;
	private static ExecutorService executor;
	private static Object lock = new Object();
	
	public static ExecutorService getExecutor(){
		if(null == executor){
			synchronized(lock){
				// The second null check inside the lock keeps two threads that both saw null from
				// creating two pools.
				if(null == executor) {
					executor = Executors.newFixedThreadPool(threadPoolSize);
				}
			}
		}
		return executor;
	}
	
}

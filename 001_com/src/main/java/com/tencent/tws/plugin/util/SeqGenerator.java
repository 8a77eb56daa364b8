/*
 * Lazily created singleton that hands out long sequence numbers which climb within a set range and
 * wrap from the maximum back to the minimum; one lock guards the range and the counter together.
 */
package com.tencent.tws.plugin.util;

/**
 * 序列生成器
 *
 */
public class SeqGenerator {
	// 对外暴露的用于判断序列是否有效的常量
	public static final int INVALID_SEQ = -1;

	/** 所有锁 */
	private static Object g_lock = new Object();
	private static SeqGenerator g_instance = null;

	public static SeqGenerator getInstance() {
		// Double-checked creation: the second null test under g_lock stops two threads that both
		// passed the first test from each creating an instance.
		if (null == g_instance) {
			synchronized (g_lock) {
				if (null == g_instance) {
					g_instance = new SeqGenerator();
				}
			}
		}
		return g_instance;
	}

	/** 序列范围的锁 */
	private Object m_oRangeLock = new Object();
	private long m_nMinSeq;// 最小序号
	private long m_nMaxSeq;// 最大序号
	private long m_nCurSeq = INVALID_SEQ;// 当前序号

	/**
	 * 获取一个新的序列 - 有序的长整形
	 */
	public long genSeq() {
		synchronized (m_oRangeLock) {
			// Example: with range 1..3 and current 3, the increment gives 4, which is past 3, so 1
			// is returned; before setRange is called min and max are 0 and the counter starts at
			// -1, so every call returns 0.
			m_nCurSeq++;
			if (m_nCurSeq > m_nMaxSeq) {
				m_nCurSeq = m_nMinSeq;
			}
			return m_nCurSeq;
		}
	}

	/**
	 * 设置序号范围
	 * 
	 * @param nMin
	 *            最小序号
	 * @param nMax
	 *            最大序号
	 */
	public void setRange(long nMin, long nMax) {
		synchronized (m_oRangeLock) {
			m_nMaxSeq = nMax;
			m_nMinSeq = nMin;

			// The counter is clamped into the new range, e.g. current 50 with range 10..20 becomes
			// 20, and the next genSeq then wraps to 10.
			if (m_nCurSeq > m_nMaxSeq) {// 重设序列
				m_nCurSeq = m_nMaxSeq;
			}
			if (m_nCurSeq < m_nMinSeq) {
				m_nCurSeq = m_nMinSeq;
			}
		}
	}

	private SeqGenerator() {
	}
}

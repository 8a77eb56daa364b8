/*
 * Provides one process-wide counter that hands out sequence numbers cycling through a configurable
 * range. getInstance creates the single instance lazily, and setRange and genSeq share one lock so
 * the bounds and the counter change together. setRange should be called first: before it, both
 * bounds are 0 and genSeq returns 0 every time.
 */
package com.tencent.tws.util;

public class SeqGenerator {
    public static final int INVALID_SEQ = -1;
    
    private static Object g_lock = new Object();
    private static SeqGenerator g_instance = null;
    
    private long m_nMinSeq;
    private long m_nMaxSeq;
    private Object m_oRangeLock = new Object();
    private long m_nCurSeq = 0;
    
    public static SeqGenerator getInstance() {
        if (null == g_instance) {
            synchronized (g_lock) {
                if (null == g_instance) {
                    g_instance = new SeqGenerator();
                } 
            }
        }

        return g_instance;
    } 
    
    private SeqGenerator() {
        m_nCurSeq = INVALID_SEQ;
    }
    
    /**
     * Clamps the current value into the new bounds so that the next genSeq stays within them.
     */
    public void setRange(long nMinSeq, long nMaxSeq) {
        synchronized (m_oRangeLock) {
            m_nMaxSeq = nMaxSeq;
            m_nMinSeq = nMinSeq;

            if (m_nCurSeq > m_nMaxSeq) {
                m_nCurSeq = m_nMaxSeq;
            }

            if (m_nCurSeq < m_nMinSeq) {
                m_nCurSeq = m_nMinSeq;
            }
        }
    }
    
    /**
     * Increments and then wraps. After setRange(1, 3) clamps the starting -1 up to 1, calls return
     * 2, 3, 1, 2 and so on, so min is handed out only after a wrap.
     */
    public long genSeq() {
        synchronized (m_oRangeLock) {
            ++m_nCurSeq;
            if (m_nCurSeq > m_nMaxSeq) {
                m_nCurSeq = m_nMinSeq;
            }
            return m_nCurSeq;
        }
    }
}

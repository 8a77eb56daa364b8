package qrom.component.download.core;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The download section used in multiple thread.
 * 
 * 在多线程下载中使用的下载片段
 */
class QRomDownloadSection 
{
	// download start position
	// 开始下载的位置
	public long mStartPos;
	
	// download end position
	// 下载截止的位置
	public long mEndPos;
	
	// the section has download to the position
	// 该片段已经下载到的位置
	public long mCurrentPos;
	
	public QRomDownloadSection() {
	}

	public QRomDownloadSection(long startPos, long endPos, long curPos) {
		mStartPos = startPos;
		mEndPos = endPos;
		mCurrentPos = curPos;
	}
	
	/**
	 * Writes 24 bytes: three longs in start, end, current order. read must use the same order.
	 */
	public void write(DataOutput out) throws IOException 
	{
		out.writeLong(mStartPos);
		out.writeLong(mEndPos);
		out.writeLong(mCurrentPos);
	}
	
	/**
	 * Reads the fields in the exact order write wrote them.
	 */
	public void read(DataInput in) throws IOException 
	{
		mStartPos = in.readLong();
		mEndPos = in.readLong();
		mCurrentPos = in.readLong();
	}
};

/*
 * Records start and completion timestamps for download tasks in a map keyed by task id, and builds
 * a text summary of each task's timing. The update methods only change a TaskInfo already stored
 * under that id, so an unknown id is silently ignored. Every public method of the outer class
 * returns at once while mEnableTest is false.
 */
package qrom.component.download.utils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class PerformanceTest
{
	private boolean mEnableTest = true;
	/**
	 * A Hashtable, so each single get or put is synchronized.
	 */
	private Map<Integer,TaskInfo> mConnector = new Hashtable<Integer,TaskInfo>();
	
	public void updateStartTime(int taskid,long time)
	{
		if(mEnableTest == false)
			return;
		
		TaskInfo bind = mConnector.get(taskid);
		if(bind==null)
			return;
		
		// The id is written only when a start time arrives, so an entry whose start was never
		// recorded keeps mTaskid at 0.
		bind.setTaskId(taskid);
		bind.setStartTime(time);
	}
	
	public void updateCompleteTime(int taskid,long time)
	{
		if(mEnableTest == false)
			return;
		
		TaskInfo bind = mConnector.get(taskid);
		if(bind==null)
			return;
		
		bind.setCompleteTime(time);
	}
	
	public void startStatistic()
	{
		if(mEnableTest == false)
			return;
		
		int count = mConnector.size();
		for(int i=0;i<count;i++)
		{
			Iterator<Map.Entry<Integer, TaskInfo>> iterators = mConnector.entrySet().iterator(); 
			while(iterators.hasNext())
			{
				TaskInfo info = iterators.next().getValue();
				if(info !=null)
				{
					info.printStatistic();
				}
			}
		}
	}
	
	/**
	 * A non-static inner class, so each instance is tied to an enclosing PerformanceTest.
	 */
	public class TaskInfo
	{
		public int mTaskid;
		public long mStartDownloadTime = 0;
		public long mCompleteDownloadTime = 0;
		
		public void setTaskId(int taskid)
		{
			mTaskid = taskid;
		}
		
		public void setStartTime(long time)
		{
			mStartDownloadTime = time;
		}
		
		public long getStartTime()
		{
			return mStartDownloadTime;
		}
		
		public void setCompleteTime(long time)
		{
			mCompleteDownloadTime = time;
		}
		
		public long getCompleteTime()
		{
			return mCompleteDownloadTime;
		}
		
		public void printStatistic()
		{
			StringBuilder builder = new StringBuilder();
			builder.append("\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\"+"\n");
			builder.append("begin taskid=");
			builder.append(mTaskid);
			builder.append("\t");
			builder.append("start time=");
			builder.append(mStartDownloadTime);
			builder.append("\t");
			builder.append("end time=");
			builder.append(mCompleteDownloadTime);
			builder.append("diff =");
			// Computed as end minus start, e.g. start 1000 and end 1750 give 750; with no
			// completion recorded the end stays 0 and the difference is negative.
			builder.append((mCompleteDownloadTime-mStartDownloadTime));
			builder.append("\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\"+"\n");
			builder.append("\n");
		}
	}
}

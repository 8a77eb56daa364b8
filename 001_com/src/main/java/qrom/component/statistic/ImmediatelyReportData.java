/*
 * Mutable holder for one immediate-report record: an int type (default 0) and a String content
 * (default null).
 */
package qrom.component.statistic;

/**
 * 立即上报的一条数据
 */
public class ImmediatelyReportData {
	private int    type;
	private String content;
	
	public int getType() {
		return type;
	}
	
	public void setType(int _type) {
		this.type = _type;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String _content) {
		this.content = _content;
	}
}

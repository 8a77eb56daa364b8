/*
 * Distinct integer codes 0 to 4 naming the kinds of result a recording can produce.
 */
package qrom.component.watch.record;

public class VoiceRecordConstants {
	public static final int RECORD_RESULT_TYPE_CLOUD_TEXT = 0;
	public static final int RECORD_RESULT_TYPE_VOICE      = 1;
	public static final int RECORD_RESULT_TYPE_CMD        = 2;
	
	public static final int RECORD_RESULT_TYPE_EMBED_TEXT = 3;
	public static final int RECORD_RESULT_TYPE_DIDI_TEXT  = 4;
}

/*
 * Callbacks a recording client receives: results with text, raw audio chunks, device state,
 * errors, record state changes and volume.
 */
package qrom.component.watch.record;

public interface RecordResultListener {
	
	public void onGetResult(byte[] data, String text, boolean isLong);
	
	public void onGetRecordData(byte[] data, int offset, int size, boolean bOneResult);
	
	public void onGetDmStatus(int status);
	
	public void onGetError(int error);
	
	public void onGetVoiceRecordState(VoiceRecordState state);
	
	public void onVolumeChanged(int valume);
}

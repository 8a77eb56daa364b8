/*
 * Listener with an empty body for every callback, so a subclass overrides only the callbacks it
 * needs and ignores the rest.
 */
package qrom.component.watch.record;

public class RecordResultDefault implements RecordResultListener {

	@Override
	public void onGetResult(byte[] audioData, String result, boolean isLong) {
	}

	@Override
	public void onGetRecordData(byte[] audioData, int offset, int size,
			boolean isLong) {
	}

	@Override
	public void onGetDmStatus(int iState) {
	}

	@Override
	public void onGetError(int error) {
	}

	@Override
	public void onGetVoiceRecordState(VoiceRecordState state) {
	}

	@Override
	public void onVolumeChanged(int volume) {
	}

}

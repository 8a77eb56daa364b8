/*
 * Dialog-style page with a text field and a save button; pressing save passes the typed text to
 * DebugTools.saveAudio and pops the back stack, returning to the screen that pushed it.
 */
package com.tencent.tws.yiya.phone.debug;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.tws.devicemanager.R;

/**
 * 保存音频文件的页
 */
public class DebugSaveAudioFragment extends DialogFragment implements OnClickListener{
	
	private EditText saveAudioInput;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout params from the container are not applied.
		View view = inflater.inflate(R.layout.debug_save_audio, null, false);
		Button save = (Button)view.findViewById(R.id.debug_save_audio_bt);
		save.setOnClickListener(this);
		
		saveAudioInput = (EditText)view.findViewById(R.id.debug_input_save_audio);
		return view;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.debug_save_audio_bt:
			DebugTools.saveAudio( saveAudioInput.getText().toString());
			// Undoes the transaction that showed this page.
			getFragmentManager().popBackStack();
			break;
		}
	}

}

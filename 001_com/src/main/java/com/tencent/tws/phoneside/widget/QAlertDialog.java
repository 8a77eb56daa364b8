/*
 * Wraps a platform AlertDialog in the custom dialog_normal layout. The constructor shows the
 * dialog at once, replaces its window content and looks up the title, message and two buttons.
 * Both buttons stay hidden until a setter makes them visible. Clicks go to plain View listeners,
 * so a click does not close the dialog; the caller must call dismiss.
 */
package com.tencent.tws.phoneside.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

/**
 * 自定义样式对话框
 */
public class QAlertDialog {
	private AlertDialog alertDialog;
	private Button positiveBtn;
	private Button negtiveBtn;
	private TextView msgTv;
	private TextView titleTv;
	private Context context;
	
	public QAlertDialog(Context context) {
		this.context = context;
		alertDialog = new AlertDialog.Builder(context).create();
		// The dialog is shown before setContentView, because AlertDialog installs its own content
		// when first shown and would otherwise replace the custom layout.
		alertDialog.show();
		
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.dialog_normal);
		titleTv = (TextView) window.findViewById(R.id.title_tv);
		msgTv = (TextView) window.findViewById(R.id.message_tv);
		positiveBtn = (Button) window.findViewById(R.id.positive);
		negtiveBtn = (Button) window.findViewById(R.id.negtive);
		
		// Hidden by default, so a dialog with no button setters shows only its title and message.
		positiveBtn.setVisibility(View.GONE);
		negtiveBtn.setVisibility(View.GONE);
	}
	
	public void setTitle(String title) {
		titleTv.setText(title);
	}
	
	public void setTitle(int titleResId) {
		titleTv.setText(context.getResources().getString(titleResId));
	}
	
	public void setMessage(String message) {
		msgTv.setText(message);
	}
	
	public void setMessage(int messageResId) {
		msgTv.setText(context.getResources().getString(messageResId));
	}
	
	/**
	 * Each call replaces the previous listener. The listener must call dismiss itself to close the
	 * dialog.
	 */
	public void setPositiveButton(String text, View.OnClickListener listener) {
		positiveBtn.setVisibility(View.VISIBLE);
		positiveBtn.setText(text);
		positiveBtn.setOnClickListener(listener);
	}
	
	public void setPositiveButton(int textResId, View.OnClickListener listener) {
		positiveBtn.setVisibility(View.VISIBLE);
		positiveBtn.setText(context.getResources().getString(textResId));
		positiveBtn.setOnClickListener(listener);
	}
	
	/**
	 * Same contract as the positive button, applied to the negtive button.
	 */
	public void setNegtiveButton(String text, View.OnClickListener listener) {
		negtiveBtn.setVisibility(View.VISIBLE);
		negtiveBtn.setText(text);
		negtiveBtn.setOnClickListener(listener);
	}
	
	public void setNegtiveButton(int textResId, View.OnClickListener listener) {
		negtiveBtn.setVisibility(View.VISIBLE);
		negtiveBtn.setText(context.getResources().getString(textResId));
		negtiveBtn.setOnClickListener(listener);
	}
	
	public void dismiss() {
		alertDialog.dismiss();
		// After this the instance holds no dialog, so it cannot be shown or dismissed again.
		alertDialog = null;
	}
}

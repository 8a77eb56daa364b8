package com.tencent.tws.qrom.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.tencent.tws.devicemanager.R;

/**
 * Reacts to storage state changes; the list views change only when bChooseOtherRing is set, except
 * the mounted message.
 */
class QromRingtonePickerActivity$5 extends BroadcastReceiver {
    final QromRingtonePickerActivity this$0;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Mounting only updates the message; the list is rebuilt after the media scan finishes.
        if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED)) {
            if (this.this$0.mTextView != null) {
                this.this$0.mTextView.setText(R.string.update_sdcard);
            }
        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
            if (this.this$0.bChooseOtherRing) {
                this.this$0.mListView1.setVisibility(View.GONE);
                this.this$0.mListView2.setVisibility(View.VISIBLE);
                this.this$0.mTextView.setVisibility(View.GONE);
                // Sorted by TITLE_KEY; the query may return null, which the adapter then receives
                // as its cursor.
                this.this$0.mCursor = this.this$0.getContentResolver().query(
                        Media.EXTERNAL_CONTENT_URI, QromRingtonePickerActivity.projection,
                        null, null, Media.TITLE_KEY);
                // With a null or empty cursor, mBaseUri keeps its previous value.
                if (this.this$0.mCursor != null && this.this$0.mCursor.getCount() > 0) {
                    this.this$0.mCursor.moveToFirst();
                    this.this$0.mBaseUri = Uri.parse(this.this$0.mCursor.getString(2));
                }
                SimpleCursorAdapter adapter = new SimpleCursorAdapter(this.this$0,
                        R.layout.ring_single_choice_item, this.this$0.mCursor,
                        new String[] {
                            this.this$0.mLabelColumn
                        }, new int[] {
                            R.id.ringTtitle
                        });
                this.this$0.mListView2.setAdapter(adapter);
                Uri defaultUrl = RingtoneManager.getActualDefaultRingtoneUri(this.this$0,
                        this.this$0.mRinfTypes);
                // An existing selection takes precedence over the current default ringtone for
                // mRinfTypes.
                if (this.this$0.mExistingUri != null) {
                    this.this$0.mClickedPos = this.this$0.getPositionInListview(this.this$0.mBaseUri,
                            this.this$0.mExistingUri);
                } else {
                    this.this$0.mClickedPos = this.this$0.getPositionInListview(this.this$0.mBaseUri,
                            defaultUrl);
                }
                // A negative position means no row matched, so nothing is checked or scrolled to.
                if (this.this$0.mClickedPos >= 0) {
                    this.this$0.mListView2.setItemChecked(this.this$0.mClickedPos, true);
                    this.this$0.mListView2.setSelection(this.this$0.mClickedPos);
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_UNMOUNTED)
                || intent.getAction().equals(Intent.ACTION_MEDIA_REMOVED)
                || intent.getAction().equals(Intent.ACTION_MEDIA_SHARED)
                || intent.getAction().equals(Intent.ACTION_MEDIA_BAD_REMOVAL)
                || intent.getAction().equals(Intent.ACTION_MEDIA_EJECT)) {
            // Any unmount, removal, share or eject hides both lists and shows the message.
            if (this.this$0.bChooseOtherRing) {
                this.this$0.mListView1.setVisibility(View.GONE);
                this.this$0.mListView2.setVisibility(View.GONE);
                this.this$0.mTextView.setVisibility(View.VISIBLE);
                this.this$0.actionBar.setCustomView(null);
                this.this$0.setActionBarStyle(R.string.pick_other_ring_title);
            }
        }
    }
    
    QromRingtonePickerActivity$5(QromRingtonePickerActivity this$0) {
        this.this$0 = this$0;
    }
    
}

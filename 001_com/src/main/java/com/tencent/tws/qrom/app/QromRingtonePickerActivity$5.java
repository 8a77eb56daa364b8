/*
 * Keeps the ringtone picker's "other ring" list in step with external storage by reacting to media
 * broadcasts. A mount only changes the text view's message. A finished media scan re-queries
 * external audio, rebinds the second list view and checks the current or default ringtone.
 * Unmount, removal, sharing, bad removal or eject hides both lists, shows the text view and resets
 * the action bar. The receiver holds no state of its own and reads and writes the enclosing
 * activity's fields through `activity`.
 */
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

class QromRingtonePickerActivity$5 extends BroadcastReceiver {
    final QromRingtonePickerActivity activity;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED)) {
            // On mount only the message text changes; visibility and list contents wait for the
            // scan-finished broadcast.
            if (this.activity.mTextView != null) {
                this.activity.mTextView.setText(R.string.update_sdcard);
            }
        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
            // List rebuilding happens only while the user is choosing another ring; otherwise the
            // scan result is ignored.
            if (this.activity.bChooseOtherRing) {
                this.activity.mListView1.setVisibility(View.GONE);
                this.activity.mListView2.setVisibility(View.VISIBLE);
                this.activity.mTextView.setVisibility(View.GONE);
                // Null selection returns every external audio row, sorted by TITLE_KEY, and the
                // new cursor replaces mCursor.
                this.activity.mCursor = this.activity.getContentResolver().query(
                        Media.EXTERNAL_CONTENT_URI, QromRingtonePickerActivity.projection,
                        null, null, Media.TITLE_KEY);
                // mBaseUri comes from column 2 of the first row; if the cursor is null or empty,
                // it keeps its earlier value.
                if (this.activity.mCursor != null && this.activity.mCursor.getCount() > 0) {
                    this.activity.mCursor.moveToFirst();
                    this.activity.mBaseUri = Uri.parse(this.activity.mCursor.getString(2));
                }
                SimpleCursorAdapter adapter = new SimpleCursorAdapter(this.activity,
                        R.layout.ring_single_choice_item, this.activity.mCursor,
                        new String[] {
                            this.activity.mLabelColumn
                        }, new int[] {
                            R.id.ringTtitle
                        });
                this.activity.mListView2.setAdapter(adapter);
                // The default ringtone for mRinfTypes is always looked up, but it is used only
                // when no existing URI was given.
                Uri defaultUrl = RingtoneManager.getActualDefaultRingtoneUri(this.activity,
                        this.activity.mRinfTypes);
                // An existing URI takes priority over the system default when choosing which row
                // to mark.
                if (this.activity.mExistingUri != null) {
                    this.activity.mClickedPos = this.activity.getPositionInListview(this.activity.mBaseUri,
                            this.activity.mExistingUri);
                } else {
                    this.activity.mClickedPos = this.activity.getPositionInListview(this.activity.mBaseUri,
                            defaultUrl);
                }
                // A negative position means the URI was not found in the list, so no row is
                // checked or scrolled to.
                if (this.activity.mClickedPos >= 0) {
                    this.activity.mListView2.setItemChecked(this.activity.mClickedPos, true);
                    this.activity.mListView2.setSelection(this.activity.mClickedPos);
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_UNMOUNTED)
                || intent.getAction().equals(Intent.ACTION_MEDIA_REMOVED)
                || intent.getAction().equals(Intent.ACTION_MEDIA_SHARED)
                || intent.getAction().equals(Intent.ACTION_MEDIA_BAD_REMOVAL)
                || intent.getAction().equals(Intent.ACTION_MEDIA_EJECT)) {
            if (this.activity.bChooseOtherRing) {
                this.activity.mListView1.setVisibility(View.GONE);
                this.activity.mListView2.setVisibility(View.GONE);
                this.activity.mTextView.setVisibility(View.VISIBLE);
                // The custom view is cleared before the title style is applied, so the plain title
                // is shown.
                this.activity.actionBar.setCustomView(null);
                this.activity.setActionBarStyle(R.string.pick_other_ring_title);
            }
        }
    }
    
    QromRingtonePickerActivity$5(QromRingtonePickerActivity activity) {
        this.activity = activity;
    }
    
}

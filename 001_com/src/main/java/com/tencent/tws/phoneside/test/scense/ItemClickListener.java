/*
 * Handles taps on the sample SMS list. It passes the tapped message's phone, center number and
 * content to SmsParseManager, then marks that row as selected and redraws the list.
 */
package com.tencent.tws.phoneside.test.scense;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.tws.scensesms.SmsParseManager;

final class ItemClickListener implements AdapterView.OnItemClickListener 
{
    private ScenseSmsTest activity = null;

    ItemClickListener(ScenseSmsTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	SmsInfo mi = activity.smsList.get(position);
        SmsParseManager.getInstance().callApiToParse(mi.phone, mi.smsCenterNum, mi.content);

        // selectedPosition is static and shared by every adapter, and getView compares each row
        // against it to pick the highlight color.
        SmsListAdapter.selectedPosition = position;

        //通知视图更新被选中的项目
        activity.adapter.notifyDataSetChanged();
    }
}

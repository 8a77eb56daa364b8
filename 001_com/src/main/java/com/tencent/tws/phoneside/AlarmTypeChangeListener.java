/*
 * Persists the alarm style picked in the settings radio group as a number: 1 for ring, 2 for
 * vibrate, and 3 for ring plus vibrate.
 */
package com.tencent.tws.phoneside;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.util.SharePreferUtil;

final class AlarmTypeChangeListener implements OnCheckedChangeListener {
    private AlarmSettingsActivity activity;
    
    AlarmTypeChangeListener(AlarmSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {           
        // Reads the group's current checked id instead of the checkedId argument; any id outside
        // the three buttons, such as -1 when nothing is checked, writes nothing.
        switch (group.getCheckedRadioButtonId()) {
        case R.id.radio_ring:                
            SharePreferUtil.setAlarmType(activity, 1);
            break;
        case R.id.radio_vibrate:                
            SharePreferUtil.setAlarmType(activity, 2);
            break;
        case R.id.radio_ring_vibrate:                
            SharePreferUtil.setAlarmType(activity, 3);
            break;
        default:
            break;
        }            
    }

}

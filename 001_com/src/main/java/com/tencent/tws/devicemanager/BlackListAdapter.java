/*
 * Builds every row once, in the constructor, from the launcher query and the stored white list.
 * contacts and labels are parallel lists indexed by row position. getView binds a CheckBox to one
 * ContactItem, so ticking writes the checked state back into that item. The public contacts list
 * exposes those items to whatever saves them.
 */
package com.tencent.tws.devicemanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tencent.mm.contact.ContactItem;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the notification white list: one per app that the launcher shows, named by its
 * package (the white list holds package names, as the watch's block request removes them from it).
 * A row is ticked when its app is on the stored list; ticking changes only the row until the
 * screen saves.
 */
public class BlackListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Public so the screen can read the ticked state back; labels must stay in the same order and
     * length.
     */
    public List<ContactItem> contacts = new ArrayList<ContactItem>();
    private List<CharSequence> labels = new ArrayList<CharSequence>();

    public BlackListAdapter(Context context) {
        this.mContext = context;
        PackageManager pm = context.getPackageManager();
        // Read once here, so later changes to the stored list do not reach rows already built.
        List<String> whiteList = SharePreferUtil.getWhiteList(context);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Packages that already have a row.
        List<String> added = new ArrayList<String>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkgName = info.activityInfo.packageName;
            // An app with several launcher entries gets one row.
            if (added.contains(pkgName)) {
                continue;
            }
            added.add(pkgName);
            ContactItem item = new ContactItem(pkgName);
            // A package absent from the stored list starts unticked.
            item.setChecked(whiteList.contains(pkgName));
            contacts.add(item);
            // Label of the package's first launcher entry, stored at the same index as its item.
            labels.add(info.loadLabel(pm));
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, because the rows never change after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a CheckBox, and every row this adapter creates is
        // one.
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(mContext);
        final ContactItem item = contacts.get(position);
        // Cleared first, so that setChecked below does not reach the listener of a recycled row.
        box.setOnCheckedChangeListener(null);
        box.setText(labels.get(position));
        box.setChecked(item.isChecked());
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the in-memory item changes; nothing is stored here.
                item.setChecked(isChecked);
            }
        });
        return box;
    }
}

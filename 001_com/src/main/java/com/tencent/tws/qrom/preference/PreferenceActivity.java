package com.tencent.tws.qrom.preference;

import android.app.TwsQromActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A kit screen that shows a hierarchy of preferences as a list, with the rows of groups followed
 * by the rows they hold.
 */
public abstract class PreferenceActivity extends TwsQromActivity {
    protected ListView mList;
    private PreferenceManager mPreferenceManager;
    private PreferenceScreen mPreferenceScreen;
    private final List<Preference> mRows = new ArrayList<Preference>();

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Preference getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return mRows.get(position).isSelectable();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return mRows.get(position).getView(parent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(this);
        mList = new ListView(this);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRows.get(position).performClick(mPreferenceScreen);
            }
        });
        setContentView(mList);
    }

    /** Adds the preferences of the XML to the screen, making the screen if there is none. */
    public void addPreferencesFromResource(int preferencesResId) {
        setPreferenceScreen(mPreferenceManager.inflateFromResource(preferencesResId, mPreferenceScreen));
    }

    public PreferenceScreen getPreferenceScreen() {
        return mPreferenceScreen;
    }

    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        mPreferenceScreen = preferenceScreen;
        preferenceScreen.onAttachedToHierarchy(mPreferenceManager);
        onPreferencesChanged();
    }

    /** Runs after a click on an enabled row; true when it was handled. */
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        return false;
    }

    void onPreferencesChanged() {
        mRows.clear();
        if (mPreferenceScreen != null) {
            addRows(mPreferenceScreen);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void addRows(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            mRows.add(preference);
            if (preference instanceof PreferenceGroup) {
                addRows((PreferenceGroup) preference);
            }
        }
    }
}

package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A preference that holds others, shown in the order they were added.
 */
public abstract class PreferenceGroup extends Preference {
    private final List<Preference> mPreferences = new ArrayList<Preference>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addPreference(Preference preference) {
        mPreferences.add(preference);
        if (getPreferenceManager() != null) {
            preference.onAttachedToHierarchy(getPreferenceManager());
        }
        notifyChanged();
        return true;
    }

    public boolean removePreference(Preference preference) {
        boolean removed = mPreferences.remove(preference);
        notifyChanged();
        return removed;
    }

    public void removeAll() {
        mPreferences.clear();
        notifyChanged();
    }

    public int getPreferenceCount() {
        return mPreferences.size();
    }

    public Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    /** The preference of this key among the ones held, at any depth; null when there is none. */
    public Preference findPreference(CharSequence key) {
        for (Preference preference : mPreferences) {
            if (TextUtils.equals(preference.getKey(), key)) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        for (Preference preference : mPreferences) {
            preference.onAttachedToHierarchy(preferenceManager);
        }
    }
}

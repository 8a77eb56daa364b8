package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Ties the preferences of a {@link PreferenceActivity} to it and to the app's default shared
 * preferences, and inflates preference XML.
 */
public class PreferenceManager {
    private final PreferenceActivity mActivity;

    PreferenceManager(PreferenceActivity activity) {
        mActivity = activity;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getSharedPreferences() {
        return getDefaultSharedPreferences(mActivity);
    }

    void notifyChanged() {
        mActivity.onPreferencesChanged();
    }

    void onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        mActivity.onPreferenceTreeClick(screen, preference);
    }

    /**
     * Inflates preference XML. A tag names a class of this package or a full class name with a
     * (Context, AttributeSet) constructor; tags inside a preference that is no group are skipped.
     * The root tag becomes the given screen when there is one.
     */
    PreferenceScreen inflateFromResource(int resId, PreferenceScreen root) {
        XmlResourceParser parser = mActivity.getResources().getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        Deque<Object> parents = new ArrayDeque<Object>();
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG) {
                    parents.pop();
                } else if (type == XmlPullParser.START_TAG) {
                    Object parent = parents.isEmpty() ? null : parents.peek();
                    Object preference = parent;
                    if (parents.isEmpty() && root != null) {
                        preference = root;
                    } else if (parents.isEmpty() || parent instanceof PreferenceGroup) {
                        preference = create(parser.getName(), attrs);
                        if (parents.isEmpty()) {
                            root = (PreferenceScreen) preference;
                        } else {
                            ((PreferenceGroup) parent).addPreference((Preference) preference);
                        }
                    }
                    parents.push(preference == null ? "" : preference);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad preference XML " + Integer.toHexString(resId), e);
        } finally {
            parser.close();
        }
        return root;
    }

    private Preference create(String tag, AttributeSet attrs) {
        String name = tag.indexOf('.') < 0 ? Preference.class.getPackage().getName() + "." + tag : tag;
        try {
            return (Preference) Class.forName(name).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(mActivity, attrs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot inflate preference " + tag, e);
        }
    }
}

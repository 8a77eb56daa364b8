/*
 * Holds one home-screen navigation item: an icon drawable resource id, a label text resource id
 * and the URL it opens. All three are set by the constructor and can be replaced through setters,
 * with no check on any value, so the URL may be null.
 */
package com.tencent.qrom.feedback.model;

public class HomeEntry {
    // 图标资源id
    private int mIconDrawableResId;
    // 文本资源id
    private int mIconTextResId;
    // url地址
    private String mUrl;

    public HomeEntry(int resId, int textResId, String url) {
        this.mIconDrawableResId = resId;
        this.mIconTextResId = textResId;
        this.mUrl = url;
    }

    public int getIconDrawableResId() {
        return mIconDrawableResId;
    }

    public void setIconDrawableResId(int iconDrawableResId) {
        this.mIconDrawableResId = iconDrawableResId;
    }

    public int getIconTextResId() {
        return mIconTextResId;
    }

    public void setIconTextResId(int iconTextResId) {
        this.mIconTextResId = iconTextResId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}

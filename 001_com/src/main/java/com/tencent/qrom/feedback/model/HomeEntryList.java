package com.tencent.qrom.feedback.model;

import com.tencent.qrom.feedback.config.Config;
import com.tencent.tws.devicemanager.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页导航项列表
 * 
 */
public class HomeEntryList {

    // 首页列数
    public static final int COLUMN_SIZE = 3;

    // 单例模式的静态成员
    private static volatile HomeEntryList instance = null;

    // 首页导航项列表
    private List<HomeEntry> mEntryList = new ArrayList<HomeEntry>(12);

    /**
     * 获取一个sington实例
     * 
     * @return
     */
    public static HomeEntryList getInstance() {
        // 实例化的时候，才上锁，提高并发性能
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance. The volatile field makes sure the check sees a fully built
            // object.
            synchronized (HomeEntryList.class) {
                if (instance == null) {
                    instance = new HomeEntryList();
                }
            }
        }
        return instance;
    }

    public HomeEntryList() {

        int index = 0;

        // The post-increment gives the first entry position 0 and the second position 1. Given a
        // path list ["a.html"], entry 0 gets getStaticResUrl("a.html"), while entry 1 has index 1
        // >= size 1 and falls back to home_page.html.
        int backk = index++;
        putWithWebConfig(backk,R.drawable.ic_search, R.string.about);
        
        backk = index++;
        putWithWebConfig(backk,R.drawable.ic_search, R.string.about);
        
        if (Config.getInstance().isDebugToolEnabled()) {
            addDebugToolEntry();
        }
    }

    //去除调试工具项。
    public void removeDebugToolEntry() {
        // Walking with an explicit Iterator lets it.remove() drop the item without a
        // ConcurrentModificationException. The break means only the first matching entry is
        // removed.
        for (Iterator<HomeEntry> it = mEntryList.iterator(); it.hasNext();) {
            HomeEntry entry = it.next();
            if ((null != entry.getUrl()) && entry.getUrl().equals("debugtool://start")) {
                it.remove();
                break;
            }
        }
    }

    //找调试工具项，如果找到返回该项对应的序号，如果没有找到则返回－1。
    public int getDebugToolIndex() {
        // Entries with a null URL are skipped rather than compared, so they never match.
        for (int index = 0; index < mEntryList.size(); index++) {
            HomeEntry entry = mEntryList.get(index);
            if ((null != entry.getUrl()) && entry.getUrl().equals("debugtool://start")) {
                return index;
            }
        }
        
        return -1;
    }
    

    public void addDebugToolEntry() {
    }

    private String getWebConfigItemUrl(int index) {
        Config cfg = Config.getInstance();
        List<String> relativePathList = cfg.getHomePageRelativePathList();
        String url = null;
        // A missing list, or a position past its end, makes the entry fall back to the static home
        // page instead of failing.
        if ((relativePathList == null) || (index >= relativePathList.size())) {
            // 默认值
            url = cfg.getStaticResUrl("home_page.html");
            return url;
        }

        url = relativePathList.get(index);
        // "browser:"打头的配置项不需要修正url
        if (!url.startsWith("browser:")) {
            url = cfg.getStaticResUrl(url);
        }

        return url;
    }

    private void putWithWebConfig(int index,int resId, int textResId) {
        mEntryList.add(new HomeEntry(resId, textResId, getWebConfigItemUrl(index)));
    }

    private void put(int resId, int textResId, String url) {
        mEntryList.add(new HomeEntry(resId, textResId, url));
    }

    /**
     * Returns the internal list itself, not a copy, so any change a caller makes alters the shared
     * singleton's entries.
     */
    public List<HomeEntry> get() {
        return this.mEntryList;
    }
}

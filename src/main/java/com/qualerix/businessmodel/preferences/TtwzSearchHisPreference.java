/*
 * Keeps the search keyword history, newest first, as one comma-separated string in a private
 * SharedPreferences file. addKeyWords reads the stored string, prepends a keyword not yet present
 * and refreshes the field from storage. save() writes the field as it stands, and clear() removes
 * the stored value.
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;

import com.qualerix.android.libcommon.util.StringUtil;

/**
 * 缤指玩（Ttwz）保存搜索记录持久化数据模型
 *
 */

public class TtwzSearchHisPreference extends XmlPreference{
    private static volatile TtwzSearchHisPreference INSTANCE;

    public static TtwzSearchHisPreference getInstance() {
        if (INSTANCE == null) {
            synchronized (TtwzSearchHisPreference.class) {
                if(INSTANCE == null)
                    INSTANCE = new TtwzSearchHisPreference();
            }
        }
        return INSTANCE;
    }

    private String searchKeyWords;  // 搜索关键字  多个关键字用逗号分割

    private TtwzSearchHisPreference(){}

    @Override
    protected void refresh(SharedPreferences sp) {
        searchKeyWords = sp.getString("searchKeyWords", "");
    }


    @Override
    protected String getPreferenceName() {
        return TtwzSearchHisPreference.class.getName();
    }

    /**
     * 保存数据变化，必须使用该方法，否则所有数据变化在下次程序启动后都不生效
     */
    public void save(){
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("searchKeyWords", searchKeyWords);
        editor.apply();
        editor.commit();
        refresh(sp);
    }

    /**
     * 添加最新的一个关键字
     *
     * @param s 最新的一个关键字
     */
    public void addKeyWords(String s) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        String cs = sp.getString("searchKeyWords", "");
        // An empty history stores the keyword alone. Otherwise an exact match anywhere returns
        // without writing, so a repeated keyword keeps its old position, and a new one is
        // prepended: "x,y" plus "z" gives "z,x,y". The list has no length cap.
        if (!StringUtil.isEmpty(cs)) {
            String[] sArray = cs.split(",");
            for (String s1 : sArray) {
                if (s.equals(s1)) {
                    return;
                }
            }
            s += "," + cs;
        }
        editor.putString("searchKeyWords", s);
        editor.apply();
        editor.commit();
        refresh(sp);
    }

    /**
     * 移除所有搜索关键字
     */
    public void clear(){
        // Writing null removes the key, and the refresh that follows reads the default, so
        // getSearchKeyWords() returns an empty string, not null, after clearing.
        searchKeyWords = null;
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("searchKeyWords", searchKeyWords);
        editor.apply();
        editor.commit();
        refresh(sp);
    }

    public String getSearchKeyWords() {
        return searchKeyWords;
    }
}

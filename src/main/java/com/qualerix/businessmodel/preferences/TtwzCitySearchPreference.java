/*
 * Records recent cities and provinces as comma-separated strings in a private SharedPreferences
 * file, each list capped at MAXCITYS entries. addCity and addProvince read the stored string
 * rather than the fields, build the new list, write it and call refresh so the fields match
 * storage again. save() instead writes the fields as they stand. Cities are kept newest first, and
 * a city added again moves to the front; provinces are kept oldest first and are appended without
 * a duplicate check.
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;

import com.qualerix.android.libcommon.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 缤指玩（Ttwz）城市搜索记录持久化数据模型
 *
 */

public class TtwzCitySearchPreference extends XmlPreference{
    private static volatile TtwzCitySearchPreference INSTANCE;

    public static TtwzCitySearchPreference getInstance() {
        if (INSTANCE == null) {
            synchronized (TtwzCitySearchPreference.class) {
                if(INSTANCE == null)
                    INSTANCE = new TtwzCitySearchPreference();
            }
        }
        return INSTANCE;
    }

    /**
     * Holds the city list but is stored under the key "cityId"; refresh, save, addCity and clear
     * all use that key, so any change to it must be made in all four.
     */
    private String cityName;  //  多个cityIds 用逗号分割
    private String provinceName; //  多个省份名 用逗号分割
    /**
     * The trimming branches in addCity and addProvince copy four fixed indices, so changing this
     * value means rewriting them as well.
     */
    private static final int MAXCITYS = 5;

    private TtwzCitySearchPreference(){}

    @Override
    protected void refresh(SharedPreferences sp) {
        cityName = sp.getString("cityId", "");
        provinceName = sp.getString("provinceName", "");
    }

    @Override
    protected String getPreferenceName() {
        return TtwzCitySearchPreference.class.getName();
    }

    /**
     * 保存数据变化，必须使用该方法，否则所有数据变化在下次程序启动后都不生效
     */
    public void save(){
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cityId", cityName);
        editor.putString("provinceName", provinceName);
        editor.apply();
        editor.commit();
        refresh(sp);
    }

    /**
     * 添加cityId
     *
     * @param city id
     */
    public void addCity(String city) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        String cs = sp.getString("cityId", "");
        // With nothing stored, this branch is skipped and the new city alone becomes the list.
        if (!StringUtil.isEmpty(cs)) {
            final String[] s = cs.split(",");
            List<String> temp = new ArrayList<>(Arrays.asList(s));
            for (int i = 0; i < s.length; i++) {
                // A city already in the list moves to the front: with "a,b,c", adding "b" gives
                // "b,a,c"; if the city is already first, nothing is written.
                if (temp.get(i).equals(city)) {
                    if (i == 0) {
                        return;
                    }
                    temp.remove(city);
                    temp.add(0, city);
                    String save = "";
                    for (String string : temp) {
                        save += (string + ",");
                    }
                    // Drops the trailing comma left by the joining loop.
                    String _save = save.substring(0, save.length() - 1);
                    editor.putString("cityId", _save);
                    editor.apply();
                    editor.commit();
                    refresh(sp);
                    return;
                }
            }
            // Below the cap the new city is prepended; at the cap it goes in front of the first
            // four old entries, so "a,b,c,d,e" plus "f" becomes "f,a,b,c,d".
            if (s.length < MAXCITYS) {
                city += ("," + cs);
            } else {
                String temp_tmp = "";
                temp_tmp += city + ",";
                temp_tmp += s[0] + ",";
                temp_tmp += s[1] + ",";
                temp_tmp += s[2] + ",";
                temp_tmp += s[3];
                city = temp_tmp;
            }
        }
        editor.putString("cityId", city);
        editor.apply();
        editor.commit();
        refresh(sp);
    }

    /**
     * 移除所有备选城市
     */
    public void clear(){
        // Writing null removes both keys, and refresh then reads the defaults, so both getters
        // return empty strings afterwards, not null.
        cityName = null;
        provinceName = null;
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cityId", cityName);
        editor.putString("provinceName", provinceName);
        editor.apply();
        editor.commit();
        refresh(sp);
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * 添加省份Name
     *
     * @param province provinceName
     */
    public void addProvince(String province) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        String cs = sp.getString("provinceName", "");
        if (!StringUtil.isEmpty(cs)) {
            final String[] s = cs.split(",");
            // Provinces go to the end: "a,b" plus "c" gives "a,b,c"; at five entries the first is
            // dropped, so "a,b,c,d,e" plus "f" gives "b,c,d,e,f".
            if (s.length < MAXCITYS) {
                province = cs + "," + province;
            } else {
                String temp_tmp = "";
                temp_tmp += s[1] + ",";
                temp_tmp += s[2] + ",";
                temp_tmp += s[3] + ",";
                temp_tmp += s[4] + ",";
                temp_tmp += province;
                province = temp_tmp;
            }
        }
        editor.putString("provinceName", province);
        editor.apply();
        editor.commit();
        refresh(sp);
    }
    public String getProvinceName() {
        return provinceName;
    }
}

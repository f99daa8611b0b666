/*
 * Base for the preference classes: each subclass names its own SharedPreferences file, and the
 * constructor loads the fields from it through refresh before the subclass's own constructor body
 * runs. Subclass fields therefore carry no initializers, which would run afterwards and overwrite
 * the loaded values.
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;

import com.qualerix.businessmodel.Model;

/**
 * xml的持久化数据模型封装类
 *
 */
public abstract class XmlPreference {

    public abstract void save();

    /**
     * 从SharedPreference中更新自己的数据
     *
     * @param sp SharedPreference实例
     */
    protected abstract void refresh(SharedPreferences sp);

    /**
     * 获取本地的PreferenceName，一般设置为本地的含包路径的类名
     *
     * @return String 本地的含包路径的类名
     */
    protected abstract String getPreferenceName();

    public XmlPreference() {
        refresh(getSharedPreferences());
    }

    /**
     * 获取自己的持久化类 Preference
     *
     * @return SharedPreferences 自己的持久化类Preference
     */
    protected SharedPreferences getSharedPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the file is keyed by getPreferenceName() and obtained
        // from the application returned by Model.getApplication().
        return Model.getApplication().getSharedPreferences(getPreferenceName(), 0);
    }
}

/*
 * Remembers when the startup screen was last shown, as one long in a private SharedPreferences
 * file. The value is loaded into the shared object on the first getInstance() and written back
 * only by save().
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;

/**
 * 缤指玩（Ttwz）启动页显示时间持久化数据模型
 *
 */

public class TtwzWelcomePreference extends XmlPreference{
    private static volatile TtwzWelcomePreference INSTANCE;

    public static TtwzWelcomePreference getInstance() {
        if (INSTANCE == null) {
            synchronized (TtwzWelcomePreference.class) {
                if(INSTANCE == null)
                    INSTANCE = new TtwzWelcomePreference();
            }
        }
        return INSTANCE;
    }

    private long lastWelcomeTime ;  // 上次显示启动页的时间

    private TtwzWelcomePreference(){}

    @Override
    protected void refresh(SharedPreferences sp) {
        // Reads 0 until a value has been saved.
        lastWelcomeTime = sp.getLong("lastWelcomeTime", 0l);
    }

    @Override
    protected String getPreferenceName() {
        return TtwzWelcomePreference.class.getName();
    }

    /**
     * 保存数据变化，必须使用该方法，否则所有数据变化在下次程序启动后都不生效
     */
    public void save(){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Only this field is written; a value set through setLastWelcomeTime stays in memory until
        // this runs.
        editor.putLong("lastWelcomeTime", lastWelcomeTime);
        editor.apply();
        editor.commit();
    }

    public long getLastWelcomeTime() {
        return lastWelcomeTime;
    }

    public void setLastWelcomeTime(long lastWelcomeTime) {
        this.lastWelcomeTime = lastWelcomeTime;
    }
}

/*
 * Keeps the signed-in account's phone, password, uId, token and token expiry date as strings in
 * one private SharedPreferences file, mirrored in the fields of a single shared object. The base
 * constructor loads the fields through refresh when getInstance() first builds the object. Setters
 * change only memory, save() writes all five keys, and clear() blanks memory and storage together.
 * checkLonInfoValidate() reads the in-memory fields to decide whether the stored login can still
 * be used.
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;

import java.util.Date;

/**
 * 缤指玩（Ttwz）用户账号信息持久化数据模型
 *
 */

public class TtwzAccountPreference extends XmlPreference{
    /**
     * volatile, so the double-checked locking in getInstance() never gives another thread a
     * reference to a half-built object.
     */
    private static volatile TtwzAccountPreference INSTANCE;

    public static TtwzAccountPreference getInstance() {
        if (INSTANCE == null) {
            synchronized (TtwzAccountPreference.class) {
                if(INSTANCE == null)
                    INSTANCE = new TtwzAccountPreference();
            }
        }
        return INSTANCE;
    }

    private String phone ;  // 用户账号
    private String pwd; //密码
    private String uId ; //缤指玩 Id
    private String ttwzToken;//登陆产生缤指玩 用户凭证
    private String expireDate;//凭证失效日期

    private TtwzAccountPreference(){}

    /**
     * Missing keys load as empty strings, not null, so a fresh install reads as logged out.
     */
    @Override
    protected void refresh(SharedPreferences sp) {
        phone = sp.getString("phone", "");
        pwd = sp.getString("pwd", "");
        uId = sp.getString("uId", "");
        ttwzToken = sp.getString("ttwzToken", "");
        expireDate = sp.getString("expireDate", "");
    }

    @Override
    protected String getPreferenceName() {
        return TtwzAccountPreference.class.getName();
    }


    /**
     * 保存数据变化，必须使用该方法，否则所有数据变化在下次程序启动后都不生效
     */
    public void save(){
        // Every field is written, so storage ends up matching memory; a null field drops its key,
        // and refresh reads that key back as an empty string.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString("phone", phone);
        editor.putString("pwd", pwd);
        editor.putString("uId", uId);
        editor.putString("ttwzToken", ttwzToken);
        editor.putString("expireDate", expireDate);
        editor.apply();
        editor.commit();
    }

    /**
     * 退出登陆方法
     */
    public void clear(){
        // Memory is blanked first so that the same empty values are written below; empty strings,
        // unlike null, keep the keys present and the getters non-null.
        phone = "";
        pwd = "";
        uId = "";
        ttwzToken = "";
        expireDate = "";
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString("phone", phone);
        editor.putString("pwd", pwd);
        editor.putString("uId", uId);
        editor.putString("ttwzToken", ttwzToken);
        editor.putString("expireDate", expireDate);
        editor.apply();
        editor.commit();
    }

    /**
     * True only when expireDate is non-empty and parses to a time after now, and uId and token are
     * both non-empty; for example, an empty expireDate returns false before any parsing, and a
     * past date returns false even with a token.
     */
    public boolean checkLonInfoValidate() {
        String expireDate = this.getExpireDate();
        if (TextUtils.isEmpty(expireDate)) {
            return false;
        }
        String uId = this.getuId();
        String ttwzToken = this.getTtwzToken();
        if (StringUtil.toDate(expireDate).after(new Date())
                && !TextUtils.isEmpty(uId)
                && !TextUtils.isEmpty(ttwzToken)) {
            return true;
        }
        return false;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getTtwzToken() {
        return ttwzToken;
    }

    public void setTtwzToken(String ttwzToken) {
        this.ttwzToken = ttwzToken;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}

/*
 * Holds the signed-in user's profile and status values in one private SharedPreferences file,
 * mirrored by a shared object: nickname, avatar, phone, qualification, notification flag, unread
 * count, membership level, share type and last update prompt time. refresh loads the fields once,
 * when getInstance() first builds the object. Setters change memory only, and save() writes every
 * field back. clear() resets memory and storage on logout but does not reload, so the fields stay
 * in their cleared state until refresh runs again.
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;

/**
 * 缤指玩（Ttwz）用户信息持久化数据模型
 *
 */

public class TtwzUserPreference extends XmlPreference{
    /**
     * volatile, so the double-checked locking in getInstance() publishes only a fully built
     * instance to other threads.
     */
    private static volatile TtwzUserPreference INSTANCE;

    private String nickName ;  // 用户昵称
    private String headImg ;  // 用户头像
    private String phone; // 手机号码
    private String qualification; // 认证状态 0.未认证  1.已认证  2.已失效  3待认证
    private int notify;// 是否有新的通知消息    0：否     1：是

    private int msgunreaded; // 未读消息

    private String lastLoginDate; //最后登录时间

    private String isWelcome;//是否是新用户，0 新用户  1访问过首页

    private int distribution; // 普通用户 0   普通会员 1  VIP 2
    private int sharetype;//新增,玩手首页 非活动页/ 活动列表分享的活动排除 掉 不作佣金的分享 ,  0 默认此状态,就是我的页面分享 或者 (本人活动)分享 ,1 就是与自己无关的 , 排除.
    private long lastShowUpdateTime;//上次显示更新时间

    private TtwzUserPreference(){}

    public static TtwzUserPreference getInstance() {
        if (INSTANCE == null) {
            synchronized (TtwzUserPreference.class) {
                if(INSTANCE == null)
                    INSTANCE = new TtwzUserPreference();
            }
        }
        return INSTANCE;
    }

    @Override
    protected void refresh(SharedPreferences sp) {
        nickName = sp.getString("nickName", "");
        headImg = sp.getString("headImg", "");
        phone = sp.getString("phone", "");
        qualification = sp.getString("qualification", "");
        notify = sp.getInt("notify", 0);
        msgunreaded = sp.getInt("msgunreaded", 0);
        lastLoginDate = sp.getString("lastLoginDate", "");
        // Not every default is zero: a missing isWelcome reads as "1" and a missing sharetype as
        // 1, which is also the value clear() stores for sharetype.
        isWelcome = sp.getString("isWelcome", "1");
        sharetype = sp.getInt("sharetype", 1);
        distribution = sp.getInt("distribution", 0);
        lastShowUpdateTime = sp.getLong("lastShowUpdateTime", 0l);
    }

    /**
     * 退出登陆方法
     */
    public void clear(){
        // String fields become null, so the getters return null until the next refresh. Writing
        // them below removes their keys, and refresh then turns them into empty strings, or "1"
        // for isWelcome.
        nickName = null;
        headImg = null;
        phone = null;
        qualification = null;
        notify = 0;
        msgunreaded = 0;
        lastLoginDate = null;
        isWelcome = null;
        sharetype = 1;
        distribution = 0;
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nickName", nickName);
        editor.putString("headImg", headImg);
        editor.putString("phone", phone);
        editor.putString("qualification", qualification);
        editor.putInt("notify", notify);
        editor.putInt("msgunreaded", msgunreaded);
        editor.putString("lastLoginDate", lastLoginDate);
        editor.putString("isWelcome", isWelcome);
        editor.putInt("sharetype", sharetype);
        editor.putInt("distribution", distribution);
        // lastShowUpdateTime is not reset above, so its current in-memory value is written back
        // unchanged and survives logout.
        editor.putLong("lastShowUpdateTime", lastShowUpdateTime);
        editor.apply();
        editor.commit();
    }



    @Override
    protected String getPreferenceName() {
        return TtwzUserPreference.class.getName();
    }

    /**
     * 保存数据变化，必须使用该方法，否则所有数据变化在下次程序启动后都不生效
     */
    public void save(){
        // Writes every field through one editor; a null string field drops its key, which later
        // reads back as its default.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString("nickName", nickName);
        editor.putString("headImg", headImg);
        editor.putString("phone", phone);
        editor.putString("qualification", qualification);
        editor.putInt("notify", notify);
        editor.putInt("msgunreaded", msgunreaded);
        editor.putString("lastLoginDate", lastLoginDate);
        editor.putString("isWelcome", isWelcome);
        editor.putInt("sharetype", sharetype);
        editor.putInt("distribution", distribution);
        editor.putLong("lastShowUpdateTime", lastShowUpdateTime);
        editor.apply();
        editor.commit();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public int getMsgunreaded() {
        return msgunreaded;
    }

    public void setMsgunreaded(int msgunreaded) {
        this.msgunreaded = msgunreaded;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getIsWelcome() {
        return isWelcome;
    }

    public void setIsWelcome(String isWelcome) {
        this.isWelcome = isWelcome;
    }

    public int getSharetype() {
        return sharetype;
    }

    public void setSharetype(int sharetype) {
        this.sharetype = sharetype;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public long getLastShowUpdateTime() {
        return lastShowUpdateTime;
    }

    public void setLastShowUpdateTime(long lastShowUpdateTime) {
        this.lastShowUpdateTime = lastShowUpdateTime;
    }
}

/*
 * Mutable bean for a user's profile and account counters. Its getters and setters store and return
 * values unchanged, with no validation or conversion.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class UserInfo {
    private String nickName;
    private String headImg;
    private String phone;
    /**
     * Kept as a String, so callers must parse it before comparing or adding amounts.
     */
    private String balance;
    /**
     * The int fields default to 0 when never set. Nothing in this class gives meaning to
     * particular values of qualification, notify, sharetype or distribution.
     */
    private int qualification;
    private int notify;
    private int msgunreaded;
    /**
     * Stored as raw text; no date parsing or format check happens here.
     */
    private String lastLoginDate;
    /**
     * A String, not a boolean, so its contents must be compared as text rather than tested as true
     * or false.
     */
    private String isWelcome;
    private int sharetype;
    private int distribution;
    /**
     * Each counter is set only through its setter and is never bounds-checked, so negative values
     * are stored as given.
     */
    private int subscribeCount;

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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getQualification() {
        return qualification;
    }

    public void setQualification(int qualification) {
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

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }
}

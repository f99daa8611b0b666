/*
 * Record of a uid, headimg, nickname, phone and consumedate, filled through the constructor.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class SpreadUser {
    private String uid;
    private String headimg;
    private String nickname;
    private String phone;
    private String consumedate;

    public SpreadUser(String uid, String headimg, String nickname, String phone, String consumedate) {
        this.uid = uid;
        this.headimg = headimg;
        this.nickname = nickname;
        this.phone = phone;
        this.consumedate = consumedate;
    }

    /**
     * Only nickname and consumedate have getters. uid, headimg and phone are stored but cannot be
     * read from outside the class.
     */
    public String getNickname() {
        return nickname;
    }

    public String getConsumedate() {
        return consumedate;
    }
}

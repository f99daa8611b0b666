/*
 * Read-only uid, token and expireDate strings. The expiry is text, so any time comparison needs
 * parsing first.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class UserAccess {
    private String uid;
    private String token;
    private String expireDate;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getExpireDate() {
        return expireDate;
    }
}

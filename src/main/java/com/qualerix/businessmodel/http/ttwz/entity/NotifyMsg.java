/*
 * Read-only notification entry: id, title, type, creation date and read flag, all stored as
 * strings.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class NotifyMsg {
    private String id;
    private String title;
    private String type;
    private String createDate;
    /**
     * readed is text, not a boolean, so callers must compare text to tell read from unread.
     */
    private String readed;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReaded() {
        return readed;
    }
}

/*
 * Read-only promotion entry. It links campaign, merchant and branch ids with a title, summary,
 * tag, image and click content.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class ShopActivity {
    private String id;
    private String campaignID;
    /**
     * clickType is an int code stored next to content and contentUrl. This class does not choose
     * between them, so callers decide which to use from the code.
     */
    private int clickType;
    private String content;
    private String contentUrl;
    private String mchID;
    private String mchName;
    private String branchID;
    private String title;
    private String summary;
    private String tag;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getCampaignID() {
        return campaignID;
    }

    public int getClickType() {
        return clickType;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getMchID() {
        return mchID;
    }

    public String getMchName() {
        return mchName;
    }

    public String getBranchID() {
        return branchID;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

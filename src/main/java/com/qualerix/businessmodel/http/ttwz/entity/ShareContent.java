/*
 * Read-only pair of a scene string and a qrcode string.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class ShareContent {
    private String scene;
    private String qrcode;

    public String getScene() {
        return scene;
    }

    public String getQrcode() {
        return qrcode;
    }
}

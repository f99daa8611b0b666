/*
 * Serializable description of an app-update check. CommonTTWZApiManager.checkVersion fills it by
 * parsing the response data with Gson, and the all-fields constructor fills it directly.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class Version implements Serializable {
    /**
     * needupdate and force are plain ints. This class does not interpret their values, so any
     * mapping from values to behaviour lives in the callers.
     */
    private int needupdate;
    private int force;
    private String newverison;
    private String updateurl;
    /**
     * Size is text, so callers must parse it before doing any numeric work.
     */
    private String size;

    public Version(int needupdate, int force, String newverison, String updateurl, String size) {
        this.needupdate = needupdate;
        this.force = force;
        this.newverison = newverison;
        this.updateurl = updateurl;
        this.size = size;
    }

    public int getNeedupdate() {
        return needupdate;
    }

    public void setNeedupdate(int needupdate) {
        this.needupdate = needupdate;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getNewverison() {
        return newverison;
    }

    public void setNewverison(String newverison) {
        this.newverison = newverison;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public void setUpdateurl(String updateurl) {
        this.updateurl = updateurl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}

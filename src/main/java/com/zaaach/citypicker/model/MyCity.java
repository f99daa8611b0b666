package com.zaaach.citypicker.model;

import java.io.Serializable;

/**
 * One entry of city.json: a province (level type 1), city (2) or district (3). A district shares
 * its city's city code, and the merger name lists "中国", province, city and district, comma
 * separated.
 */
public class MyCity implements Serializable {
    private String id;
    private String name;
    private int levelType;
    private String cityCode = "";
    private String mergerName;
    private String lng;
    private String lat;
    private String pinyin = "";
    private String jianpin = "";
    private String firstChar = "";

    public MyCity() {
    }

    MyCity(String id, String name, int levelType, String mergerName) {
        this.id = id;
        this.name = name;
        this.levelType = levelType;
        this.mergerName = mergerName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getMergerName() {
        return mergerName;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public String getFirstChar() {
        return firstChar;
    }
}

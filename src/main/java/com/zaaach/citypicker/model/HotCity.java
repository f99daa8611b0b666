package com.zaaach.citypicker.model;

/**
 * A city-level entry known only by name, province and its administrative code (used as id).
 */
public class HotCity extends MyCity {

    public HotCity(String name, String province, String code) {
        super(code, name, 2, "中国," + province + "," + name);
    }
}

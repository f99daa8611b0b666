/*
 * Holds one province from the region JSON with its cities and each city's county names, feeding a
 * three-level picker whose top label is the province name.
 */
package com.qualerix.halfoff.ui.merchantsettle;

import java.util.List;

/**
 * 省份数据，读自assets/province_2.json：省 - 市 - 区县三级
 */
public class JsonBean {
    private String name; // 省份名称
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * 选择器中显示的文字
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name; // 城市名称
        private List<String> area; // 区县名称

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}

/*
 * Loads the bundled city.json into a list of MyCity records through Gson and derives cached views
 * of it: all level-2 entries, the selectable city list and the sorted set of index letters. One
 * process-wide instance holds these lists. Each getter fills its cache on first use, when the
 * cache is null or empty, and returns the same list afterwards. setOpenCityList limits the
 * selectable list to the named cities and clears it so the next getCityList rebuilds it.
 * getFirstCharList and searchCity read cityList directly, so getCityList or buildData must run
 * before them.
 */
package com.zaaach.citypicker.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.StringUtil;
import com.zaaach.citypicker.LocalProvinceJsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityUtil {
    /**
     * Every loaded entry of every level; the methods here treat level type 2 as a city.
     */
    private List<MyCity> allProvinceCityDistrictList;
    private List<MyCity> cityList;
    private List<String> firstCharList;
    private List<MyCity> allCity;
    /**
     * Names of the cities allowed into cityList; null or empty means all level-2 entries are
     * allowed.
     */
    private List<String> openCityLit;

    private CityUtil() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and only once, under the JVM's class-initialisation guarantees.
     */
    private static class SingletonHolder {
        private static final CityUtil instance = new CityUtil();
    }

    public static CityUtil getInstance() {
        return SingletonHolder.instance;
    }

    public List<MyCity> getAllCityList(Context context) {
        // An empty result also counts as not loaded, so a file that yields no entries is read
        // again on the next call.
        if (allProvinceCityDistrictList == null || allProvinceCityDistrictList.size() == 0) {
            allProvinceCityDistrictList = new ArrayList<>();
            String cityJson = LocalProvinceJsonUtils.getJson(context, "city.json");
            allProvinceCityDistrictList = new Gson().fromJson(cityJson, new TypeToken<List<MyCity>>() {
            }.getType());
        }
        return allProvinceCityDistrictList;
    }

    public List<MyCity> getAllCity(Context context) {
        if (allCity != null && allCity.size() > 0) {
            return allCity;
        }
        allCity = new ArrayList<>();
        // Called for its side effect of filling allProvinceCityDistrictList, which the loop below
        // reads.
        getAllCityList(context);
        for (MyCity city : allProvinceCityDistrictList) {
            if (city.getLevelType() == 2) {
                allCity.add(city);
            }
        }
        return allCity;
    }

    public List<MyCity> getCityList(Context context) {
        if (cityList == null || cityList.size() == 0) {
            cityList = new ArrayList<>();
            getAllCityList(context);
            // Names with no matching entry are dropped; this lookup does not check level type, so
            // the first entry of any level with that name is used.
            if (openCityLit != null && openCityLit.size() > 0) {
                for (String name : openCityLit) {
                    MyCity city = getCityByName(allProvinceCityDistrictList, name);
                    if (city != null) cityList.add(city);
                }
            } else {
                getAllCity(context);
                cityList.addAll(allCity);
            }
            // Sorts by first character and puts entries without one last; for example, comparing a
            // city with first char "B" against one with none returns -1, so "B" comes first.
            Collections.sort(cityList, new Comparator<MyCity>() {
                @Override
                public int compare(MyCity o1, MyCity o2) {
                    if (o1 == null || o2 == null) {
                        return 1;
                    } else if (StringUtil.isEmpty(o2.getFirstChar())) {
                        return StringUtil.isEmpty(o1.getFirstChar()) ? 0 : -1;
                    } else if (StringUtil.isEmpty(o1.getFirstChar())) {
                        return 1;
                    } else {
                        return o1.getFirstChar().compareTo(o2.getFirstChar());
                    }
                }
            });
        }
        return cityList;
    }

    public MyCity getDefaultCity(Context context, String defaultCityName) {
        // With no open list, any level-2 entry with that name qualifies and there is no fallback.
        if (openCityLit == null || openCityLit.size() == 0) {
            return getCityByName(context, defaultCityName);
        }
        MyCity defaultCity = null;
        MyCity shenzhen = null, jiangmen = null;
        List<MyCity> myCities = getCityList(context);
        // The scan stops at an exact match. Until then it remembers two fixed city names as
        // fallbacks, tried in the order below, and null is returned if neither is in the
        // selectable list.
        for (MyCity city : myCities) {
            if (city.getName().equals(defaultCityName)) {
                defaultCity = city;
                break;
            }
            if (city.getName().equals("深圳市")) {
                shenzhen = city;
            }
            if (city.getName().equals("江门市")) {
                jiangmen = city;
            }
        }
        if (defaultCity != null) {
            return defaultCity;
        }
        if (shenzhen != null) {
            return shenzhen;
        }
        if (jiangmen != null) {
            return jiangmen;
        }
        return null;
    }

    public List<String> getFirstCharList() {
        if (firstCharList == null || firstCharList.size() == 0) {
            firstCharList = new ArrayList<>();
            // Using map keys removes duplicates, so each first character appears once; the list is
            // sorted afterwards because HashMap order is unspecified.
            Map<String, String> tempMap = new HashMap<>();
            for (MyCity city : cityList) {
                tempMap.put(city.getFirstChar(), "");
            }
            firstCharList.addAll(tempMap.keySet());
            Collections.sort(firstCharList);
        }
        return firstCharList;
    }

    public void setOpenCityList(List<String> cities) {
        this.openCityLit = cities;
        cityList = null;
    }

    public boolean isCityInOpenList(Context context, MyCity city) {
        getCityList(context);
        // An empty selectable list is taken to mean no restriction, so every city passes.
        if (cityList.size() == 0) return true;
        for (MyCity myCity : cityList) {
            // Matching is by id, so a city object taken from another list still matches when the
            // ids agree.
            if (myCity.getId().equals(city.getId())) return true;
        }
        return false;
    }

    /**
     * The order matters: the city list needs the full list loaded, and the letter list reads the
     * city list.
     */
    public void buildData(Context context) {
        getAllCityList(context);
        getCityList(context);
        getFirstCharList();
    }


    public List<MyCity> getDistrict(Context context, String cityName) {
        // Collects every entry whose city code equals the named city's, including the city's own
        // entry; returns null when no level-2 entry has that name.
        MyCity city = getCityByName(context, cityName);
        if (city != null) {
            List<MyCity> districtList = new ArrayList<>();
            for (MyCity myCity : allProvinceCityDistrictList) {
                if (myCity.getCityCode().equals(city.getCityCode())) {
                    districtList.add(myCity);
                }
            }
            return districtList;
        }

        return null;
    }

    public List<MyCity> searchCity(String keyword) {
        if (cityList == null) return null;
        List<MyCity> results = new ArrayList<>();
        for (MyCity city : cityList) {
            // Names match case-sensitively, while pinyin and jianpin are upper-cased on both
            // sides, so keyword "bj" matches a jianpin of "BJ". Only cityList is searched, so
            // cities outside the open list never appear.
            if (city.getName().contains(keyword) || city.getPinyin().toUpperCase().contains(keyword.toUpperCase()) || city.getJianpin().toUpperCase().contains(keyword.toUpperCase())) {
                results.add(city);
            }
        }
        return results;
    }

    public MyCity getCityByName(Context context, String cityName, String lng, String lat) {
        MyCity city = getCityByName(context, cityName);
        if (city != null) {
            // Writes the coordinates onto the cached shared entry, so every later lookup that
            // returns this city sees them.
            city.setLat(lat);
            city.setLng(lng);
            return city;
        }

        return null;
    }

    public MyCity getCityByName(List<MyCity> locationCities, String cityName) {

        for (MyCity myCity : locationCities) {
            if (myCity.getName().equals(cityName)) {
                return myCity;
            }
        }
        return null;
    }

    public MyCity getCityByName(Context context, String cityName) {
        getAllCityList(context);
        for (MyCity myCity : allProvinceCityDistrictList) {
            // The level-2 filter means provinces or districts with the same name are ignored.
            if (myCity.getName().equals(cityName) && myCity.getLevelType() == 2) {
                return myCity;
            }
        }
        return null;
    }

    /**
     * Matches by id with no level filter, so an entry of any level can be returned.
     */
    public MyCity getCityById(Context context, String cityId) {
        getAllCityList(context);
        for (MyCity myCity : allProvinceCityDistrictList) {
            if (myCity.getId().equals(cityId)) {
                return myCity;
            }
        }
        return null;
    }
}

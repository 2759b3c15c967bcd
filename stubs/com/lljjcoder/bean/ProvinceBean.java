package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the city picker's ProvinceBean (com.lljjcoder, not served by any registry): a
 * province or municipality, by code and name, with its cities; its text is its name.
 */
public class ProvinceBean {
    private final String id;
    private final String name;
    private final List<CityBean> cityList;

    public ProvinceBean(String id, String name, List<CityBean> cities) {
        this.id = id;
        this.name = name;
        this.cityList = new ArrayList<>(cities);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The province's cities. */
    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}

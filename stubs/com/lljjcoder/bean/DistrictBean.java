package com.lljjcoder.bean;

/**
 * Stand-in for the city picker's DistrictBean (com.lljjcoder, not served by any registry): a
 * district or county, by code and name; its text is its name.
 */
public class DistrictBean {
    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

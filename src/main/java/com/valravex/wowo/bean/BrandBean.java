package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped record of the car lists: brands (index/carBrandList, initial letter in e), models
 * (index/VehicleTypeList), colours (index/CarColorList), join-us groups and the user's vehicles
 * (user/archivesList, with plate area and mark, colour and model names). The JSON key "default"
 * lands in defaultX.
 */
public class BrandBean {

    /**
     * Field names are the JSON keys of several lists. Each list fills only the keys it sends, so a
     * brand record has null vehicle fields and a vehicle record has a null e.
     */
    private String id;
    private String title;
    private String name;
    private String e;
    /**
     * Upper-case index letter worked out on the brand screen from e; not part of the JSON.
     */
    private String sortLetters;
    private String color;
    private String car_id;
    private String mark;
    private String area;
    private String color_name;
    private String car_name;
    /**
     * "1" for the default vehicle, "0" otherwise.
     */
    @SerializedName("default")
    private String defaultX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Gson leaves sortLetters null after parsing, so anything that sorts or groups by it must run
     * after the brand screen has set it.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(String defaultX) {
        this.defaultX = defaultX;
    }
}

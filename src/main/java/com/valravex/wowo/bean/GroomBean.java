package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped goods entry of the recommended, hot and bargain lists (home/groom, shop/groom,
 * shop/GetBargainPrice): picture, title, price and raw price, sales and heat, region and whether it
 * is online ("1"). The JSON key "class" lands in classX: "0" plain goods, "1" pre-sale, else group-
 * buy.
 */
public class GroomBean {

    /**
     * Field names are the JSON keys shared by the three lists. A key that a list does not send
     * stays null.
     */
    private String id;
    private String name;
    private String title;
    private String icon;
    private String price;
    private String raw;
    private String sell;
    private String heat;
    private String region;
    /**
     * Stored as text. Test with "1".equals(...), which treats null as not online.
     */
    private String on_line;
    /**
     * "class" is a Java keyword, so this annotation is the only link to the key. Without it,
     * classX stays null on every record.
     */
    @SerializedName("class")
    private String classX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getOn_line() {
        return on_line;
    }

    public void setOn_line(String on_line) {
        this.on_line = on_line;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}

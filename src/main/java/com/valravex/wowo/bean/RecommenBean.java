package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped goods entry of the home recommendations (home/groom). The JSON key "class" lands in
 * classX: "0" plain goods, "1" pre-sale, else group-buy.
 */
public class RecommenBean {

    private String id;
    private String icon;
    /**
     * "class" is a Java keyword, so the key maps onto classX; compare its value as text, "0" or
     * "1".
     */
    @SerializedName("class")
    private String classX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}

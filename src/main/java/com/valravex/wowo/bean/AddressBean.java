package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped delivery address from user/addressList. The JSON key "default" is a Java keyword, so
 * it lands in defaultX; "1" marks the default address.
 */
public class AddressBean {

    private String id;
    private String name;
    private String phone;
    private String area;
    private String address;
    /**
     * "1" for the default address, "0" otherwise; the list screen rewrites it locally before
     * sending the change.
     */
    @SerializedName("default")
    private String defaultX;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(String defaultX) {
        // Stored as text, so compare it with "1".equals(...), which also copes with null when the
        // key is missing.
        this.defaultX = defaultX;
    }
}

package com.valravex.wowo.bean;

/**
 * Gson-mapped invitee record (user/userInviteList: groupid, username, phone). Also the EventBus
 * message of the car colour popup, carrying the colour value, its name and its id.
 */
public class IntegralBean {

    /**
     * Parsed records fill only the three invitee fields, and the colour fields stay null.
     */
    private String groupid;
    private String username;
    private String phone;
    private String color;
    private String color_name;
    private String color_id;

    /**
     * For Gson.
     */
    public IntegralBean() {
    }

    /**
     * Colour-popup event: the "#rrggbb" colour, its name and its id.
     */
    public IntegralBean(String color, String color_name, String color_id) {
        // The event sets only the colour fields, and the invitee fields stay null.
        this.color = color;
        this.color_name = color_name;
        this.color_id = color_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }
}

package com.valravex.wowo.bean;

/**
 * Gson-mapped banner record (home/banner, shop/banner: pid, type, value, img, url), start-up advert
 * (index/appstartup: img, type, sid, wait, url) and cart count (Shop_Ping/ShopPingCartCount: num).
 * Also the EventBus message of the beautician search, carrying the chosen beautician's uid and
 * phone (both null when cleared).
 */
public class HomeBean {

    /**
     * One class serves three replies and an event. Each fills only its own keys, so a banner
     * record has null num and wait, and a start-up advert has a pid of 0.
     */
    private String id;
    /**
     * Banner slot; the promo tiles take pids 2 to 5.
     */
    private int pid;
    private String type;
    private String value;
    private String sid;
    private String img;
    private String url;
    private String wait;
    private String num;
    private String uid;
    private String phone;

    /**
     * For Gson.
     */
    public HomeBean() {
    }

    /**
     * Beautician-search event: the chosen beautician's uid and phone, or null and null when the
     * choice is cleared.
     */
    public HomeBean(String uid, String phone) {
        // Only uid and phone are set. Every reply field stays null, and pid stays 0.
        this.uid = uid;
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * pid is an int, so a banner without the key reads as 0, which falls outside the promo range
     * of 2 to 5.
     */
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWait() {
        return wait;
    }

    public void setWait(String wait) {
        this.wait = wait;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

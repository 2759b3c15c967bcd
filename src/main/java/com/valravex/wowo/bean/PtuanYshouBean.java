package com.valravex.wowo.bean;

/**
 * Gson-mapped entry of the pre-sale and group-buy goods lists (shop/AdvanceSleGoods,
 * shop/shopAssembleGoods) and of the open groups of a goods item (shop/shopAssembleFound), where id
 * is the group to join.
 * Goods entries show title, icon (picture URL), price, raw (original price), sum (group price)
 * and count (people who joined); open-group entries show the starter's avatar and username, number
 * (people still needed) and time (closing time, Unix seconds as text).
 */
public class PtuanYshouBean {

    /**
     * Goods id on goods entries, group id on open-group entries; the list the entry came from
     * decides which.
     */
    private String id;
    private String title;
    private String icon;
    private String price;
    private String sum;
    private String raw;
    /**
     * Text, like every count here; parse it before comparing it with number.
     */
    private String count;
    private String avatar;
    private String username;
    private String number;
    /**
     * Unix seconds as text: multiply by 1000 for a millisecond time, e.g. "1700000000" becomes
     * 1700000000000.
     */
    private String time;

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

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

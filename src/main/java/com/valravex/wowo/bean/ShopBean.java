/*
 * Carries whichever of its fields a given mall reply holds, and every other field keeps its
 * default: null for text and 0 for the one int. Gson fills fields by matching JSON keys to field
 * names. classX is the only field whose Java name differs from its key, so it alone carries
 * SerializedName. Amounts and ids stay as the text the server sent, so nothing is rounded or
 * parsed on the way in.
 */
package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped record shared by the mall replies: shops, categories and goods lists (title, icon,
 * img, thumb, price, type, class), the default address (name, phone, area, address), the order
 * price (score, wxpay) and the confirm-order goods rows (sicon, dname, dicon, money, number, spec,
 * discount_moeny). The JSON key "class" lands in classX.
 */
public class ShopBean {

    /**
     * id is text even though it names a record, so comparisons must use equals, not ==, and a
     * missing id is null rather than 0.
     */
    private String id;
    private String name;
    private String title;
    private String icon;
    private String img;
    private String thumb;
    private String price;
    private String type;
    /**
     * Without the annotation Gson would look for a key named classX; class is a Java keyword and
     * cannot be a field name.
     */
    @SerializedName("class")
    private String classX;
    private String phone;
    private String area;
    private String address;
    private String score;
    private String wxpay;
    private String sicon;
    private String dname;
    private String dicon;
    /**
     * money, price, score and wxpay are separate text fields; nothing in the class relates them or
     * keeps them in step.
     */
    private String money;
    /**
     * Goods count of a confirm-order row; a JSON null leaves 0.
     */
    private int number;
    /**
     * Spec text is kept whole as one string; nothing here splits it into its options.
     */
    private String spec;
    /**
     * Gson fills this only from the key spelled exactly discount_moeny; the value stays unparsed
     * text like the other amounts.
     */
    private String discount_moeny;
    /**
     * Buyer's remark typed on the confirm-order row.
     */
    private String remark;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWxpay() {
        return wxpay;
    }

    public void setWxpay(String wxpay) {
        this.wxpay = wxpay;
    }

    public String getSicon() {
        return sicon;
    }

    public void setSicon(String sicon) {
        this.sicon = sicon;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDicon() {
        return dicon;
    }

    public void setDicon(String dicon) {
        this.dicon = dicon;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * As a primitive, a missing count reads as 0 and cannot be told from a real 0. Gson reads a
     * quoted value such as "2" as 2, but non-numeric text makes the whole reply fail to decode.
     */
    public int getNumber() {
        return number;
    }

    /**
     * Takes any int, zero or negative included; no range check is made here.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getDiscount_moeny() {
        return discount_moeny;
    }

    public void setDiscount_moeny(String discount_moeny) {
        this.discount_moeny = discount_moeny;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the remark as given, null or empty included, with no length limit.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}

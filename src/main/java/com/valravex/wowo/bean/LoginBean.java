/*
 * Keeps one decoded reply as plain text fields with no logic of its own. Gson fills each field
 * from the JSON key of the same name. A key the class does not name is dropped, and a field the
 * reply omits keeps its default null. Each getter hands back exactly what its setter or Gson
 * stored, with no trimming, parsing or null check, so readers must handle null themselves and
 * parse number-like values such as money or score.
 */
package com.valravex.wowo.bean;

/**
 * Gson-mapped record shared by many replies: login (uid, token, openid, publickey), profile
 * (avatar, name, phone, sex, age, sign, address, money and the points balances), upload (url),
 * agreement and news HTML (value, neirong), invitation statistics (day_a, day_b, whole_a, whole_b).
 * The coupon picker also sends it on EventBus with discount_id and money. Every value is a String;
 * fields a reply does not carry stay null.
 */
public class LoginBean {

    /**
     * Field names double as JSON keys and none carries SerializedName, so renaming any field stops
     * that key from being filled, including the underscored ones such as address_area or day_a.
     */
    private String uid;
    private String token;
    private String openid;
    private String publickey;
    private String avatar;
    private String name;
    private String phone;
    private String sex;
    private String age;
    private String sign;
    private String address_area;
    private String address_address;
    /**
     * Kept as text: a balance of "12.50" stays the string "12.50", and a reply without a money key
     * leaves null here, not zero.
     */
    private String money;
    private String score;
    private String coin;
    private String car_score;
    private String url;
    private String value;
    private String neirong;
    private String day_a;
    private String day_b;
    private String whole_a;
    private String whole_b;
    /**
     * Never decoded into a number, so a coupon id such as "007" keeps its leading zeros.
     */
    private String discount_id;

    public String getUid() {
        return uid;
    }

    /**
     * Setters store the value as given, null or empty included, and check no format, so a blank
     * uid is kept as it is.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * uid and token are independent fields: setting one leaves the other untouched, and nothing
     * here checks that they belong together.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPublickey() {
        return publickey;
    }

    /**
     * Stored only as text; nothing in this class decodes, validates or uses the key.
     */
    public void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public String getAddress_address() {
        return address_address;
    }

    public void setAddress_address(String address_address) {
        this.address_address = address_address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCar_score() {
        return car_score;
    }

    public void setCar_score(String car_score) {
        this.car_score = car_score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Holds the markup as a plain string; nothing here escapes, trims or renders it.
     */
    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public String getDay_a() {
        return day_a;
    }

    public void setDay_a(String day_a) {
        this.day_a = day_a;
    }

    public String getDay_b() {
        return day_b;
    }

    public void setDay_b(String day_b) {
        this.day_b = day_b;
    }

    public String getWhole_a() {
        return whole_a;
    }

    public void setWhole_a(String whole_a) {
        this.whole_a = whole_a;
    }

    public String getWhole_b() {
        return whole_b;
    }

    public void setWhole_b(String whole_b) {
        this.whole_b = whole_b;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }
}

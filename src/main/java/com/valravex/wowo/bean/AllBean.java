package com.valravex.wowo.bean;

/**
 * Catch-all record shared by many replies (SMS code id, feedback history, messages, coupons,
 * recharge tiers, evaluation tags, car-model search, beauticians, the hot-coupon popup) and by two
 * EventBus messages: a picked address and a bare text carried in uid (such as "address-refresh" or
 * a licence plate). Every value is a String; fields a reply does not carry stay null.
 */
public class AllBean {

    /**
     * Field names are the JSON keys Gson reads. Because one class serves many replies, a rename
     * breaks every reply that sends that key. A newly added field is filled by any reply that
     * already sends a key of that name.
     */
    private String id;
    private String uid;
    private String name;
    private String phone;
    private String area;
    private String address;
    private String title;
    private String content;
    private String time;
    private String img;
    private String mold;
    private String status;
    private String price;
    private String detail;
    private String money;
    private String cdk;
    /**
     * The underscored names are the keys as sent. Keep them, and their getters, as they are.
     */
    private String s_time;
    private String d_time;
    /**
     * Service-tag tick on the evaluation screen: "1" when chosen.
     */
    private String tabbq;
    /**
     * Beautician-tag tick on the evaluation screen: "1" when chosen.
     */
    private String carbq;
    /**
     * btn, hot, color, btnimg and foncolor come with the hot-coupon popup (home/ejectHot) and are
     * handed on to HomePopupWindow.
     */
    private String btn;
    private String hot;
    private String color;
    private String btnimg;
    private String foncolor;
    /**
     * sn, mody, ord_time, pay_time and pay_status come with the recharge records
     * (Score/GetScorePayList): order number, pay way ("0" Alipay, else WeChat), order and pay
     * times, and pay status ("1" paid); money is the amount.
     */
    private String sn;
    private String mody;
    private String ord_time;
    private String pay_time;
    /**
     * A record of any other reply leaves all of these null, so test for the value with
     * "1".equals(...) rather than calling a method on the field.
     */
    private String pay_status;

    /**
     * For Gson.
     */
    public AllBean() {
    }

    /**
     * Event with a single text in uid: "address-refresh" from the vehicle list, or a licence plate
     * for the vehicle form.
     */
    public AllBean(String uid) {
        // Only uid is set here and every other field stays null, so a receiver of this event can
        // read nothing but uid.
        this.uid = uid;
    }

    /**
     * Event for an address picked from the address list; the order screen reads all five values.
     */
    public AllBean(String id, String name, String phone, String area, String address) {
        // Here uid and all the reply fields stay null. Only these five values are set, and the
        // receiver reads every one of them.
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.area = area;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getS_time() {
        return s_time;
    }

    public void setS_time(String s_time) {
        this.s_time = s_time;
    }

    public String getD_time() {
        return d_time;
    }

    public void setD_time(String d_time) {
        this.d_time = d_time;
    }

    public String getTabbq() {
        return tabbq;
    }

    public void setTabbq(String tabbq) {
        this.tabbq = tabbq;
    }

    public String getCarbq() {
        return carbq;
    }

    public void setCarbq(String carbq) {
        this.carbq = carbq;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBtnimg() {
        return btnimg;
    }

    public void setBtnimg(String btnimg) {
        this.btnimg = btnimg;
    }

    public String getFoncolor() {
        return foncolor;
    }

    public void setFoncolor(String foncolor) {
        this.foncolor = foncolor;
    }
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMody() {
        return mody;
    }

    public void setMody(String mody) {
        this.mody = mody;
    }

    public String getOrd_time() {
        return ord_time;
    }

    public void setOrd_time(String ord_time) {
        this.ord_time = ord_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }
}

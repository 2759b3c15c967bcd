/*
 * Holds one shopping order record as plain fields behind getters and setters with no logic, mixing
 * order data, status fields, item title and price details. Most values are strings; several
 * timestamps and wl_number are typed Object, did is an int and user_group is a list of strings.
 * Setters placed before getId return this for chaining, while those from setId down return void.
 * Each unset reference field stays null, and did starts at 0.
 */
package com.valravex.wowo.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so nothing is required at creation and fields
 * fill in one setter at a time.
 */
public class ShopingBean {
    private String icon;

    public String getIcon() {
        return icon;
    }

    /**
     * Returns this, so calls can chain, e.g. bean.setIcon(i).setSum(s).setTitle(t).
     */
    public ShopingBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getSum() {
        return sum;
    }

    public ShopingBean setSum(String sum) {
        this.sum = sum;
        return this;
    }

    /**
     * Declared after its accessors; Java resolves the field by name regardless of position. This
     * sum is a separate field from sum_pay, pay_sum and order_sum, and setting one leaves the
     * others untouched.
     */
    private String sum;

    private String id;
    private String sn;
    private String uid;
    private String sid;
    private String aid;
    private String yid;
    private String shop_id;
    private String number;
    /**
     * Typed Object rather than String, so its runtime class depends on whatever was stored; check
     * it with instanceof before casting, since a blind cast to String throws ClassCastException on
     * any other type.
     */
    private Object wl_number;
    private String pay_type;
    private String score_pay;
    private String shipping_type;
    private String order_sum;
    private String pay_sum;
    private String score_sum;
    private String order_time;
    private String pay_time;
    /**
     * These three times are Object, while pay_time and order_time are String; String.valueOf on a
     * null one yields the text "null", so test for null before display.
     */
    private Object taking_time;
    private Object refund_time;
    private Object finish_time;
    private String remark;
    private String a_remark;
    private String pay_status;
    private String shipping_status;
    private String order_status;
    private String push_status;
    private String uid_ip;
    private String operate;
    private String dominate;
    private String sum_pay;
    /**
     * These are three separate numbered fields rather than a list, so code that reads them must
     * read each one by name.
     */
    private String sv_id1;
    private String sv_id2;
    private String sv_id3;
    private String order_type;
    private String status_introduce;
    /**
     * A primitive int, so it can never be null and an unset value reads as 0, which callers cannot
     * tell apart from a real 0.
     */
    private int did;
    /**
     * Price and the order amounts are text; parse them, e.g. with new BigDecimal("9.90"), before
     * adding or comparing, and guard against null or blank values, which throw there.
     */
    private String price;
    private String status_name;
    private String status_id;
    private String mall;
    private String thumb;
    private String title;
    private String name;

    public String getType() {
        return type;
    }

    public ShopingBean setType(String type) {
        this.type = type;
        return this;
    }

    private String type;

    public String getSpec() {
        return spec;
    }

    public ShopingBean setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    private String spec;

    public String getIntroduce() {
        return introduce;
    }

    public ShopingBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    private String introduce;

    public String getName() {
        return name;
    }

    public ShopingBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Declared among the accessors but read only through getUser_group and setUser_group near the
     * end; stays null until set.
     */
    private List<String> user_group;

    public String getStatus() {
        return status;
    }

    public ShopingBean setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Separate from order_status, status_id and status_name; each setter updates only its own
     * field, so nothing keeps these values consistent.
     */
    private String status;

    public String getOs_number() {
        return os_number;
    }

    public ShopingBean setOs_number(String os_number) {
        this.os_number = os_number;
        return this;
    }

    private String os_number;

    /**
     * Reads order_price, whose declaration follows its accessors; the text is returned as stored,
     * with no formatting.
     */
    public String getOrder_price() {
        return order_price;
    }

    public ShopingBean setOrder_price(String order_price) {
        this.order_price = order_price;
        return this;
    }

    public String getOrder_youhui() {
        return order_youhui;
    }

    public ShopingBean setOrder_youhui(String order_youhui) {
        this.order_youhui = order_youhui;
        return this;
    }

    /**
     * Both are held as text, and nothing here ties order_youhui to order_price, so any total
     * derived from them must be computed by the caller.
     */
    private String order_price;
    private String order_youhui;

    public String getMall() {
        return mall;
    }

    public ShopingBean setMall(String mall) {
        this.mall = mall;
        return this;
    }

    public String getThumb() {
        return thumb;
    }

    public ShopingBean setThumb(String thumb) {
        this.thumb = thumb;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShopingBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns void, so in a chain like setTitle(t).setId(i), setId must come last.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the stored Object unchanged, so the caller bears the type check described at the
     * field.
     */
    public Object getWl_number() {
        return wl_number;
    }

    public void setWl_number(Object wl_number) {
        this.wl_number = wl_number;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getScore_pay() {
        return score_pay;
    }

    public void setScore_pay(String score_pay) {
        this.score_pay = score_pay;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getOrder_sum() {
        return order_sum;
    }

    public void setOrder_sum(String order_sum) {
        this.order_sum = order_sum;
    }

    public String getPay_sum() {
        return pay_sum;
    }

    public void setPay_sum(String pay_sum) {
        this.pay_sum = pay_sum;
    }

    public String getScore_sum() {
        return score_sum;
    }

    public void setScore_sum(String score_sum) {
        this.score_sum = score_sum;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Returns Object, so display code needs an explicit conversion and a null check.
     */
    public Object getTaking_time() {
        return taking_time;
    }

    public void setTaking_time(Object taking_time) {
        this.taking_time = taking_time;
    }

    public Object getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(Object refund_time) {
        this.refund_time = refund_time;
    }

    public Object getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(Object finish_time) {
        this.finish_time = finish_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getA_remark() {
        return a_remark;
    }

    public void setA_remark(String a_remark) {
        this.a_remark = a_remark;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPush_status() {
        return push_status;
    }

    public void setPush_status(String push_status) {
        this.push_status = push_status;
    }

    public String getUid_ip() {
        return uid_ip;
    }

    public void setUid_ip(String uid_ip) {
        this.uid_ip = uid_ip;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getDominate() {
        return dominate;
    }

    public void setDominate(String dominate) {
        this.dominate = dominate;
    }

    public String getSum_pay() {
        return sum_pay;
    }

    public void setSum_pay(String sum_pay) {
        this.sum_pay = sum_pay;
    }

    public String getSv_id1() {
        return sv_id1;
    }

    public void setSv_id1(String sv_id1) {
        this.sv_id1 = sv_id1;
    }

    public String getSv_id2() {
        return sv_id2;
    }

    public void setSv_id2(String sv_id2) {
        this.sv_id2 = sv_id2;
    }

    public String getSv_id3() {
        return sv_id3;
    }

    public void setSv_id3(String sv_id3) {
        this.sv_id3 = sv_id3;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getStatus_introduce() {
        return status_introduce;
    }

    public void setStatus_introduce(String status_introduce) {
        this.status_introduce = status_introduce;
    }

    /**
     * Returns 0 both when set to 0 and when never set.
     */
    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean's list.
     */
    public List<String> getUser_group() {
        return user_group;
    }

    /**
     * Keeps the caller's list reference as given, not a copy, so later edits to that list show
     * through the getter.
     */
    public void setUser_group(List<String> user_group) {
        this.user_group = user_group;
    }
}

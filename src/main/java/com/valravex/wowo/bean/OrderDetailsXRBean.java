/*
 * Holds one order's detail record as plain strings plus a nested list of named items, read with
 * Gson as the @SerializedName annotations on ListBean show. Outside ListBean no field is renamed,
 * so each JSON key must match its field name exactly, case included. Fields carry no logic or
 * validation: each getter returns what was last stored, and each unset field stays null. Setters
 * come in two styles, some returning this for chaining and others returning void, and Gson fills
 * fields directly rather than through either kind.
 */
package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * and the list absent rather than empty.
 */
public class OrderDetailsXRBean {

    private String id;
    private String sn;
    private String title;
    private String thumb;
    private String serve;
    private String car_id;
    private String car_gps;
    private String car_lat;
    private String my_gps;
    private String my_lat;
    private String car_photo;
    private String u_remark;
    /**
     * Amounts such as order_sum, pay_sum and score_pay are kept as text, so a value like "12.50"
     * must be parsed, for example with new BigDecimal, before any arithmetic or comparison; a null
     * or blank value would throw there.
     */
    private String order_sum;
    private String name;
    private String pay_sum;
    private String score_pay;
    private String pay_type;
    /**
     * Status fields are raw strings, so comparisons must use equals, not ==, and a missing key
     * leaves null, so call equals on the literal side.
     */
    private String order_status;
    private String pay_status;
    private String taking_status;
    private String order_time;
    private String c_time;
    private String u_time;
    private String tab_type;
    private String curr_time;
    /**
     * Kept apart from pay_time further down: the key "payTime" fills only this field and
     * "pay_time" fills only the other, so a reader must check whichever one the source actually
     * sends.
     */
    private String payTime;
    private String status;
    private String sta_id;
    private String value;
    /**
     * Stays null when the key is absent, so code that loops over getList() must handle null as
     * well as an empty list.
     */
    private List<ListBean> list;
    private String  car_name;
    private String check;
    private String order_type;





    /**
     * Capitalized names map to the keys "MName", "DName" and, below, "MPhone"; a key such as
     * "mName" would not match and would leave the field null.
     */
    private String MName;
    private String DName;
    private String phone;


    //完成时间
    private String finish_time	;
    //退款时间
    private String refund_time;
    //配送完成时间
    private String taking_time;
    //付款时间
    private String pay_time;
    //总共积分
    private String score_sum;
    //水洗照片
    private String wash_photo;
    //风干照片
    private String wash_photo_a;

    /**
     * Reads MPhone, which is declared further down; Java resolves fields regardless of their
     * position in the class, so the order of members has no effect.
     */
    public String getMPhone() {
        return MPhone;
    }

    /**
     * Returns this so calls can chain, e.g. bean.setMPhone(p).setName(n); the void setters from
     * setId onward cannot be used in such a chain.
     */
    public OrderDetailsXRBean setMPhone(String MPhone) {
        this.MPhone = MPhone;
        return this;
    }

    private String MPhone;

    public String getCar_name() {
        return car_name;
    }

    public OrderDetailsXRBean setCar_name(String car_name) {
        this.car_name = car_name;
        return this;
    }

    public String getCheck() {
        return check;
    }

    public OrderDetailsXRBean setCheck(String check) {
        this.check = check;
        return this;
    }

    public String getOrder_type() {
        return order_type;
    }

    public OrderDetailsXRBean setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderDetailsXRBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getMName() {
        return MName;
    }

    public OrderDetailsXRBean setMName(String MName) {
        this.MName = MName;
        return this;
    }

    public String getDName() {
        return DName;
    }

    public OrderDetailsXRBean setDName(String DName) {
        this.DName = DName;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public OrderDetailsXRBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getWash_photo() {
        return wash_photo;
    }

    public OrderDetailsXRBean setWash_photo(String wash_photo) {
        this.wash_photo = wash_photo;
        return this;
    }

    public String getWash_photo_a() {
        return wash_photo_a;
    }

    public OrderDetailsXRBean setWash_photo_a(String wash_photo_a) {
        this.wash_photo_a = wash_photo_a;
        return this;
    }

    public String getScore_sum() {
        return score_sum;
    }

    public OrderDetailsXRBean setScore_sum(String score_sum) {
        this.score_sum = score_sum;
        return this;
    }

    public String getPay_time() {
        return pay_time;
    }

    public OrderDetailsXRBean setPay_time(String pay_time) {
        this.pay_time = pay_time;
        return this;
    }

    public String getTaking_time() {
        return taking_time;
    }

    public OrderDetailsXRBean setTaking_time(String taking_time) {
        this.taking_time = taking_time;
        return this;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public OrderDetailsXRBean setRefund_time(String refund_time) {
        this.refund_time = refund_time;
        return this;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public OrderDetailsXRBean setFinish_time(String finish_time) {
        this.finish_time = finish_time;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns void, so in a chain such as setName(n).setId(i), setId must be the last call.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getServe() {
        return serve;
    }

    public void setServe(String serve) {
        this.serve = serve;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCar_gps() {
        return car_gps;
    }

    public void setCar_gps(String car_gps) {
        this.car_gps = car_gps;
    }

    public String getCar_lat() {
        return car_lat;
    }

    public void setCar_lat(String car_lat) {
        this.car_lat = car_lat;
    }

    public String getMy_gps() {
        return my_gps;
    }

    public void setMy_gps(String my_gps) {
        this.my_gps = my_gps;
    }

    public String getMy_lat() {
        return my_lat;
    }

    public void setMy_lat(String my_lat) {
        this.my_lat = my_lat;
    }

    public String getCar_photo() {
        return car_photo;
    }

    public void setCar_photo(String car_photo) {
        this.car_photo = car_photo;
    }

    public String getU_remark() {
        return u_remark;
    }

    public void setU_remark(String u_remark) {
        this.u_remark = u_remark;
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

    public String getScore_pay() {
        return score_pay;
    }

    public void setScore_pay(String score_pay) {
        this.score_pay = score_pay;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getTaking_status() {
        return taking_status;
    }

    public void setTaking_status(String taking_status) {
        this.taking_status = taking_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getU_time() {
        return u_time;
    }

    public void setU_time(String u_time) {
        this.u_time = u_time;
    }

    public String getTab_type() {
        return tab_type;
    }

    public void setTab_type(String tab_type) {
        this.tab_type = tab_type;
    }

    public String getCurr_time() {
        return curr_time;
    }

    public void setCurr_time(String curr_time) {
        this.curr_time = curr_time;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSta_id() {
        return sta_id;
    }

    public void setSta_id(String sta_id) {
        this.sta_id = sta_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored reference itself, so adding or removing items through it changes this
     * bean's list too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show
     * through getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the order's list. Only idX and nameX are renamed, so the JSON keys "id" and
     * "name" fill them, while selected keeps its own name.
     */
    public static class ListBean {
        /**
         * Defaults to false whenever the key "selected" is missing, so every freshly read item
         * starts unselected unless the data says otherwise.
         */
        private boolean selected;
        @SerializedName("id")
        private String idX;

        public boolean isSelected() {
            return selected;
        }

        /**
         * Chainable like setIdX, e.g. item.setSelected(true).setIdX("7"); setNameX returns void
         * and so cannot sit in the middle of such a chain.
         */
        public ListBean setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public String getIdX() {
            return idX;
        }

        public ListBean setIdX(String idX) {
            this.idX = idX;
            return this;
        }

        /**
         * Filled from the key "name" despite the field name; a key "nameX" would be ignored.
         */
        @SerializedName("name")
        private String nameX;



        public String getNameX() {
            return nameX;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }
    }
}

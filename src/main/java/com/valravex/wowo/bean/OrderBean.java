/*
 * Flat, mutable order record whose fields are named after the snake_case keys in its sample
 * record. Nearly every value, including prices, counts and status codes, is kept as a String, so
 * callers must parse before doing any arithmetic or numeric comparison. finish_time is the only
 * primitive field. Most setters return this for chaining, but a handful return void, so a chain
 * must end before calling one of them.
 */
package com.valravex.wowo.bean;

public class OrderBean {

    /**
     * id : 4
     * title : 钻石打蜡
     * order_status : 0
     * order_sum : 0
     * timeout : 0
     * order_youhui : 0
     * quantity : 1
     * order_price : 120
     * order_price_a : 0
     * pay_status : 0
     * shipping_status : 0
     * taking_status : 0
     * status : 待付款
     * car_name : 兰博基尼 首席执行官
     */

    private String id;
    private String title;
    /**
     * Status codes arrive as strings such as "0" in the sample, so compare them with equals rather
     * than as ints or with ==.
     */
    private String order_status;
    private String order_sum;
    private String timeout;
    private String order_youhui;
    private String quantity;
    /**
     * Prices such as "120" in the sample are text; parse before any arithmetic, and note that
     * parsing a null or empty value throws NumberFormatException.
     */
    private String order_price;
    private String order_price_a;
    private String pay_status;
    private String shipping_status;
    private String taking_status;
    private String status;
    private String car_name;
    private String thumb;
    /**
     * Kept as a String here, whereas OrderDetailsBean models mall as a nested MallBean object, so
     * the two classes cannot be filled from the same mall value without conversion.
     */
    private String mall;

    private String dname;
    private String check;
    private String score_sum;
    private String pay_type;
    private String score_pay;
    private String price;
    private String number;
    /**
     * The only primitive field: it defaults to 0 when never set, while every String field defaults
     * to null.
     */
    private int finish_time;

    public String getOrder_type() {
        return order_type;
    }

    /**
     * Fluent setter that returns this, so several fields can be set in one chained expression.
     */
    public OrderBean setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    private String order_type;

    public String getTaking_status() {
        return taking_status;
    }

    public OrderBean setTaking_status(String taking_status) {
        this.taking_status = taking_status;
        return this;
    }

    public String getStatus_name() {
        return status_name;
    }

    public OrderBean setStatus_name(String status_name) {
        this.status_name = status_name;
        return this;
    }

    private String status_name;//订单状态字样 （ 已付款、已发货、进行中）

    public String getMy_car_id() {
        return my_car_id;
    }

    public OrderBean setMy_car_id(String my_car_id) {
        this.my_car_id = my_car_id;
        return this;
    }

    private String my_car_id;
    public String getName() {
        return name;
    }

    public OrderBean setName(String name) {
        this.name = name;
        return this;
    }

    private String name;
    public String getTab_type() {
        return tab_type;
    }

    public OrderBean setTab_type(String tab_type) {
        this.tab_type = tab_type;
        return this;
    }

    private String tab_type;

    public String getMall() {
        return mall;
    }

    public OrderBean setMall(String mall) {
        this.mall = mall;
        return this;
    }

    public String getOs_number() {
        return os_number;
    }

    public OrderBean setOs_number(String os_number) {
        this.os_number = os_number;
        return this;
    }

    private String os_number;

    public String getId() {
        return id;
    }

    /**
     * id is a String here, while OrderDetailsBean.OrderBean stores it as an int; convert when
     * moving a value between the two.
     */
    public OrderBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public OrderBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getThumb() {
        return thumb;
    }

    public OrderBean setThumb(String thumb) {
        this.thumb = thumb;
        return this;
    }

    public String getOrder_status() {
        return order_status;
    }

    public OrderBean setOrder_status(String order_status) {
        this.order_status = order_status;
        return this;
    }

    public String getOrder_price() {
        return order_price;
    }

    public OrderBean setOrder_price(String order_price) {
        this.order_price = order_price;
        return this;
    }

    public String getPay_status() {
        return pay_status;
    }

    public OrderBean setPay_status(String pay_status) {
        this.pay_status = pay_status;
        return this;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public OrderBean setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
        return this;
    }

    public String getTimeout() {
        return timeout;
    }

    public OrderBean setTimeout(String timeout) {
        this.timeout = timeout;
        return this;
    }

    public String getOrder_youhui() {
        return order_youhui;
    }

    public OrderBean setOrder_youhui(String order_youhui) {
        this.order_youhui = order_youhui;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public OrderBean setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getOrder_price_a() {
        return order_price_a;
    }

    public OrderBean setOrder_price_a(String order_price_a) {
        this.order_price_a = order_price_a;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public OrderBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getDname() {
        return dname;
    }

    /**
     * Returns void, as do setOrder_sum, setPay_sum, setScore_sum, setNumber, setPay_type,
     * setScore_pay and setFinish_time, so none of these can sit in the middle of a setter chain.
     */
    public void setDname(String dname) {
        this.dname = dname;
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

    private String pay_sum;

    public String getStatus_id() {
        return status_id;
    }

    public OrderBean setStatus_id(String status_id) {
        this.status_id = status_id;
        return this;
    }

    private String status_id;

    public String getCheck() {
        return check;
    }

    public OrderBean setCheck(String check) {
        this.check = check;
        return this;
    }

    public String getCar_name() {
        return car_name;
    }

    public OrderBean setCar_name(String car_name) {
        this.car_name = car_name;
        return this;
    }

    /**
     * In the sample record, status holds display text, separate from code fields such as
     * order_status that hold digits.
     */
    public String getStatus() {
        return status;
    }

    public OrderBean setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Separate from status_id; the class never links the two, so each one is set and read on its
     * own.
     */
    private String sta_id;

    public String getSta_id() {
        return sta_id;
    }

    public OrderBean setSta_id(String sta_id) {
        this.sta_id = sta_id;
        return this;
    }

    public String getScore_sum() {
        return score_sum;
    }

    public void setScore_sum(String score_sum) {
        this.score_sum = score_sum;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    /**
     * Returns 0 both when the field was never set and when the record carried 0; callers cannot
     * tell these two cases apart.
     */
    public int getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(int finish_time) {
        this.finish_time = finish_time;
    }

}

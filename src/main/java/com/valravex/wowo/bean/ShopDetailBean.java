/*
 * Holds one order as text fields only, filled by Gson matching keys to field names, with no logic
 * beyond get and set. A key the reply lacks leaves its field null. Unlike ShopBean, number here is
 * a String, so a count arrives as text such as "2" and a missing one stays null rather than 0.
 * Amounts are kept unparsed too, so any total or comparison has to parse them first, and nothing
 * here checks that they agree.
 */
package com.valravex.wowo.bean;

/**
 * Gson-mapped mall order detail (Shop_Ping/GetShopOrderDetails): order number and state
 * (status_id "5" unpaid, "6" paid and waiting for shipment, "7" shipped, as on the order list),
 * the receiver (name, phone, area, address), the shop (dname, dicon), the goods line (thumb,
 * title, spec, price, number), the amounts (order_sum, order_youhui discount, score_sum points,
 * pay_sum paid or to pay), the times (order_time, pay_time), the buyer's remark and the waybill
 * number wl_number.
 */
public class ShopDetailBean {

    private String id;
    private String sn;
    /**
     * status_id is text, so a check such as "6".equals(getStatus_id()) is an exact string match
     * and is simply false when the field is null.
     */
    private String status_id;
    /**
     * status_name is stored apart from status_id; nothing here keeps the label in step with the
     * code.
     */
    private String status_name;
    private String name;
    private String phone;
    private String area;
    private String address;
    private String dname;
    private String dicon;
    private String thumb;
    private String title;
    private String spec;
    private String price;
    private String number;
    /**
     * The four amounts are stored independently. For example, order_sum "100.00", order_youhui
     * "10.00" and pay_sum "95.00" are kept unchanged even though the discount alone would leave
     * 90.00.
     */
    private String order_sum;
    private String order_youhui;
    private String score_sum;
    private String pay_sum;
    /**
     * Times are kept as the text received, with no parsing or time zone handling; pay_time is null
     * whenever the reply omits it.
     */
    private String order_time;
    private String pay_time;
    private String remark;
    /**
     * Kept as text, so a waybill number sent as the string "0012" keeps its leading zeros; null
     * means the reply carried none.
     */
    private String wl_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Like every setter here, it stores any text or null without checking it.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrder_sum() {
        return order_sum;
    }

    public void setOrder_sum(String order_sum) {
        this.order_sum = order_sum;
    }

    public String getOrder_youhui() {
        return order_youhui;
    }

    public void setOrder_youhui(String order_youhui) {
        this.order_youhui = order_youhui;
    }

    public String getScore_sum() {
        return score_sum;
    }

    public void setScore_sum(String score_sum) {
        this.score_sum = score_sum;
    }

    public String getPay_sum() {
        return pay_sum;
    }

    public void setPay_sum(String pay_sum) {
        this.pay_sum = pay_sum;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWl_number() {
        return wl_number;
    }

    public void setWl_number(String wl_number) {
        this.wl_number = wl_number;
    }
}

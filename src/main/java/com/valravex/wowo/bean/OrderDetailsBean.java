/*
 * Mirrors an order-detail payload in two parts: a mall object describing the purchased item and a
 * list of order records. Field types follow the sample payloads in the comments. Ids and most
 * timestamps are numeric, while money sums and status codes stay as strings. Keys that were null
 * in the sample are typed Object. Both nested classes are public and static, so they can be
 * created without an outer instance, and all state is plain mutable fields written by void
 * setters.
 */
package com.valravex.wowo.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * mall : {"id":0,"title":"","thumb":"","price":"0","trim":"","cost":"","stoste":"","score":"","give":"","tips":"","odds":1,"status":1,"time":1507885316}
     * order : {"id":112,"os_number":"X20180116114510","pid":0,"uid":22,"sid":0,"cid":0,"mid":0,"yid":0,"rid":0,"shop_id":5,"my_gps":"","my_long_lat":"","car_gps":"","car_long_lat":"","car_trim":0,"car_photo":"","wash_photo":null,"c_time":1516074310,"u_time":0,"sp_number":"","wl_number":null,"pay_type":0,"score_pay":0,"shipping_type":0,"score_sum":"20","order_sum":"120","pay_sum":"140","order_time":1516074310,"pay_time":null,"taking_time":null,"refund_time":null,"finish_time":null,"u_remark":"","s_remark":null,"pay_status":"0","taking_status":"0","shipping_status":"0","order_status":"0","ip":"203.0.113.10"}
     */

    private MallBean mall;
    /**
     * This OrderBean is the nested class below, not com.valravex.wowo.bean.OrderBean.
     */
    private List<OrderBean> order;

    /**
     * Returns null until setMall has been called.
     */
    public MallBean getMall() {
        return mall;
    }

    public void setMall(MallBean mall) {
        this.mall = mall;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * every holder of this bean; returns null if the list was never set.
     */
    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * Stores the caller's list by reference; later edits to that list show through getOrder.
     */
    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * Static nested class, so it can be built or deserialized without an OrderDetailsBean
     * instance; price, score and similar values are strings, while id, odds, status and time are
     * ints.
     */
    public static class MallBean {
        /**
         * id : 0
         * title :
         * thumb :
         * price : 0
         * trim :
         * cost :
         * stoste :
         * score :
         * give :
         * tips :
         * odds : 1
         * status : 1
         * time : 1507885316
         */

        private int id;
        private String title;
        private String thumb;
        /**
         * Text field: in the sample, price is "0" and several sibling fields are empty strings, so
         * callers should expect blank values as well as null.
         */
        private String price;
        private String trim;
        private String cost;
        private String stoste;
        private String score;
        private String give;
        private String tips;
        /**
         * Kept as an int, so a missing key leaves 0 rather than null.
         */
        private int odds;
        private int status;
        /**
         * Stored as an int, so 2147483647 bounds any value this field can hold; the sample value
         * 1507885316 fits.
         */
        private int time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTrim() {
            return trim;
        }

        public void setTrim(String trim) {
            this.trim = trim;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getStoste() {
            return stoste;
        }

        public void setStoste(String stoste) {
            this.stoste = stoste;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getGive() {
            return give;
        }

        public void setGive(String give) {
            this.give = give;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getOdds() {
            return odds;
        }

        public void setOdds(int odds) {
            this.odds = odds;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Inside this file this nested class shadows the top-level OrderBean; code elsewhere must
     * write OrderDetailsBean.OrderBean to get this type.
     */
    public static class OrderBean {
        /**
         * id : 112
         * os_number : X20180116114510
         * pid : 0
         * uid : 22
         * sid : 0
         * cid : 0
         * mid : 0
         * yid : 0
         * rid : 0
         * shop_id : 5
         * my_gps :
         * my_long_lat :
         * car_gps :
         * car_long_lat :
         * car_trim : 0
         * car_photo :
         * wash_photo : null
         * c_time : 1516074310
         * u_time : 0
         * sp_number :
         * wl_number : null
         * pay_type : 0
         * score_pay : 0
         * shipping_type : 0
         * score_sum : 20
         * order_sum : 120
         * pay_sum : 140
         * order_time : 1516074310
         * pay_time : null
         * taking_time : null
         * refund_time : null
         * finish_time : null
         * u_remark :
         * s_remark : null
         * pay_status : 0
         * taking_status : 0
         * shipping_status : 0
         * order_status : 0
         * ip : 203.0.113.10
         */

        private int id;
        /**
         * Kept as text because the sample value starts with a letter before its digits, so it
         * could not be read as an int.
         */
        private String os_number;
        private int pid;
        private int uid;
        private int sid;
        private int cid;
        private int mid;
        private int yid;
        private int rid;
        private int shop_id;
        /**
         * The location strings were empty in the sample, and the class does not parse them; any
         * interpretation is left to callers.
         */
        private String my_gps;
        private String my_long_lat;
        private String car_gps;
        private String car_long_lat;
        private int car_trim;
        private String car_photo;
        /**
         * Typed Object because the sample value was null, so whatever a mapper stores here may
         * have any runtime shape; check the type before casting.
         */
        private Object wash_photo;
        /**
         * c_time is long while order_time is int, although both hold 1516074310 in the sample;
         * only c_time has room for values beyond 2147483647.
         */
        private long c_time;
        private int u_time;
        private String sp_number;
        private Object wl_number;
        private int pay_type;
        private int score_pay;
        private int shipping_type;
        /**
         * In the sample, score_sum is "20", order_sum "120" and pay_sum "140", all as strings, so
         * parse each one before doing any arithmetic.
         */
        private String score_sum;
        private String order_sum;
        private String pay_sum;
        private int order_time;
        /**
         * pay_time, taking_time, refund_time and finish_time were null in the sample, so they are
         * Object and stay null until set.
         */
        private Object pay_time;
        private Object taking_time;
        private Object refund_time;
        /**
         * This is Object here but int in the top-level OrderBean, so copying a value across needs
         * an explicit conversion and a null check.
         */
        private Object finish_time;
        private String u_remark;
        /**
         * s_remark is Object while u_remark is String, because only u_remark had a string value in
         * the sample.
         */
        private Object s_remark;
        /**
         * Status codes are strings such as "0", as in the top-level OrderBean, so compare them
         * with equals.
         */
        private String pay_status;
        private String taking_status;
        private String shipping_status;
        private String order_status;
        private String ip;

        /**
         * Returns 0 when the key was absent, because id is a primitive int.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOs_number() {
            return os_number;
        }

        public void setOs_number(String os_number) {
            this.os_number = os_number;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getYid() {
            return yid;
        }

        public void setYid(int yid) {
            this.yid = yid;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getMy_gps() {
            return my_gps;
        }

        public void setMy_gps(String my_gps) {
            this.my_gps = my_gps;
        }

        public String getMy_long_lat() {
            return my_long_lat;
        }

        public void setMy_long_lat(String my_long_lat) {
            this.my_long_lat = my_long_lat;
        }

        public String getCar_gps() {
            return car_gps;
        }

        public void setCar_gps(String car_gps) {
            this.car_gps = car_gps;
        }

        public String getCar_long_lat() {
            return car_long_lat;
        }

        public void setCar_long_lat(String car_long_lat) {
            this.car_long_lat = car_long_lat;
        }

        public int getCar_trim() {
            return car_trim;
        }

        public void setCar_trim(int car_trim) {
            this.car_trim = car_trim;
        }

        public String getCar_photo() {
            return car_photo;
        }

        public void setCar_photo(String car_photo) {
            this.car_photo = car_photo;
        }

        public Object getWash_photo() {
            return wash_photo;
        }

        public void setWash_photo(Object wash_photo) {
            this.wash_photo = wash_photo;
        }

        /**
         * This is the only getter here that returns a long.
         */
        public long getC_time() {
            return c_time;
        }

        public void setC_time(long c_time) {
            this.c_time = c_time;
        }

        public int getU_time() {
            return u_time;
        }

        public void setU_time(int u_time) {
            this.u_time = u_time;
        }

        public String getSp_number() {
            return sp_number;
        }

        public void setSp_number(String sp_number) {
            this.sp_number = sp_number;
        }

        public Object getWl_number() {
            return wl_number;
        }

        public void setWl_number(Object wl_number) {
            this.wl_number = wl_number;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getScore_pay() {
            return score_pay;
        }

        public void setScore_pay(int score_pay) {
            this.score_pay = score_pay;
        }

        public int getShipping_type() {
            return shipping_type;
        }

        public void setShipping_type(int shipping_type) {
            this.shipping_type = shipping_type;
        }

        public String getScore_sum() {
            return score_sum;
        }

        public void setScore_sum(String score_sum) {
            this.score_sum = score_sum;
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

        public int getOrder_time() {
            return order_time;
        }

        public void setOrder_time(int order_time) {
            this.order_time = order_time;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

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

        /**
         * May return null, a number or another type depending on what was stored; check with
         * instanceof before casting.
         */
        public Object getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(Object finish_time) {
            this.finish_time = finish_time;
        }

        public String getU_remark() {
            return u_remark;
        }

        public void setU_remark(String u_remark) {
            this.u_remark = u_remark;
        }

        public Object getS_remark() {
            return s_remark;
        }

        public void setS_remark(Object s_remark) {
            this.s_remark = s_remark;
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

        public String getIp() {
            return ip;
        }

        /**
         * Setters in this class assign without validation, so any value, including null, is stored
         * as given.
         */
        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}

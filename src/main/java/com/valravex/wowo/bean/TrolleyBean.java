/*
 * Holds one shop and its cart lines as decoded text. Gson fills the outer fields and builds one
 * GoodsListBean per element of the goods_list array. A reply without that key leaves the list null
 * rather than empty.
 */
package com.valravex.wowo.bean;

import java.util.List;

/**
 * Gson-mapped shop group of the cart (Shop_Ping/ShopPingCartList): the shop id, name and icon and
 * its goods lines; the cart screen turns the list into a GoodBean.
 */
public class TrolleyBean {

    private String id;
    private String name;
    private String icon;
    /**
     * The field name is the JSON key goods_list, so renaming the field leaves the list null after
     * decoding.
     */
    private List<GoodsListBean> goods_list;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns this very list, not a copy, so adding or removing lines through it changes the bean.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods line of the cart; number and price are text.
     */
    public static class GoodsListBean {

        /**
         * GoodsListBean is a static nested class, so Gson can build it on its own through its
         * no-argument constructor, without a TrolleyBean instance.
         */
        private String id;
        private String gid;
        private String title;
        private String sicon;
        private String price;
        /**
         * Unlike ShopBean's int count, this is a String, so a quantity such as "3" must be parsed
         * before arithmetic, and a missing one reads as null.
         */
        private String number;
        private String spec;
        /**
         * spec and specs come from two distinct keys stored side by side; neither is derived from
         * the other here.
         */
        private String specs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSicon() {
            return sicon;
        }

        public void setSicon(String sicon) {
            this.sicon = sicon;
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

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }
    }
}

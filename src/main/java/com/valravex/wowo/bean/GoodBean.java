/*
 * Holds the cart as a two-level tree. The top object keeps the item count, the money total and the
 * select-all flag. Each shop group keeps its own tick and its goods lines, and each line keeps its
 * own tick and edit flag. Nothing here derives one value from another, so code that ticks or edits
 * a line must also reset the group tick, allcount and allmoney to keep them consistent. Only the
 * line type is Serializable, so lines can be handed on alone while the groups and totals stay in
 * memory.
 */
package com.valravex.wowo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Local cart model built from the TrolleyBean list: one ContentBean per shop with its
 * GooddetailBean items, plus the totals and the select-all state kept by the cart screen.
 */
public class GoodBean {

    /**
     * Starts at 0 and is never recomputed here, so it goes stale whenever a line's count or tick
     * changes unless the caller sets it again.
     */
    private int allcount;
    /**
     * Kept as a double while line prices and counts are text, so each one must be parsed before
     * adding. For example, lines priced "12.5" with counts "2" and "1" give 12.5*2 + 12.5*1 =
     * 37.5. Binary fractions can leave tails, as 0.1+0.2 gives 0.30000000000000004, so round
     * before showing.
     */
    private double allmoney;
    private boolean allSelect;
    /**
     * Null until set, so loops over the groups need a null check first.
     */
    private List<ContentBean> content;

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public double getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(double allmoney) {
        this.allmoney = allmoney;
    }

    public boolean isAllSelect() {
        return allSelect;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One shop group of the cart; adress holds the shop name.
     */
    public static class ContentBean {

        private String id;
        private String adress;
        private String icon;
        /**
         * The group tick is stored apart from its lines' ticks and is not kept in step with them
         * by this class.
         */
        private boolean isselected;
        private List<GooddetailBean> gooddetail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isselected() {
            return isselected;
        }

        public void setIsselected(boolean isselected) {
            this.isselected = isselected;
        }

        public List<GooddetailBean> getGooddetail() {
            return gooddetail;
        }

        public void setGooddetail(List<GooddetailBean> gooddetail) {
            this.gooddetail = gooddetail;
        }

        /**
         * One goods line of the cart. count and price are text that the cart parses; shopId,
         * shopName and shopImg are filled from the shop group when the line is settled.
         * Serializable because the settled lines travel to the order screen as an intent extra.
         */
        public static class GooddetailBean implements Serializable {

            /**
             * Fixed so that adding or removing fields does not change the stream class id.
             * Changing this value makes objects written earlier fail to read back with
             * InvalidClassException.
             */
            private static final long serialVersionUID = 1L;


            private String id;
            private String gid;
            private String name;
            private String pic;
            private String price;
            /**
             * Integer.parseInt throws NumberFormatException on a null, empty or non-numeric count,
             * so guard the value before doing arithmetic.
             */
            private String count;
            private String spec;
            private String specs;
            /**
             * These are plain copies, so they do not follow later changes to the group they came
             * from.
             */
            private String shopId;
            private String shopName;
            private String shopImg;
            /**
             * Both flags start false and, being instance fields of a Serializable class, travel
             * with the line when it is passed on.
             */
            private boolean isselected;
            private boolean isedit;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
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

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public boolean isselected() {
                return isselected;
            }

            public void setIsselected(boolean isselected) {
                this.isselected = isselected;
            }

            public boolean isedit() {
                return isedit;
            }

            public void setIsedit(boolean isedit) {
                this.isedit = isedit;
            }
        }
    }
}

package com.valravex.wowo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped headline entry (api/index/news, Content/MapNewList) and the car-wash price reply
 * (order/carMallPrice), whose service list feeds the service dialog.
 */
public class HeadlineBean {

    private String id;
    private String title;
    /**
     * Only the car-wash price reply sends service. For headline entries it stays null, not empty.
     */
    private List<ServiceBean> service;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    /**
     * One car-wash service with its price. The JSON key "id" lands in idX; isok is "1" while the
     * service is ticked in the dialog.
     */
    public static class ServiceBean {

        /**
         * The JSON key comes from the annotation, so the field can be renamed freely, but changing
         * "id" in the annotation breaks the mapping.
         */
        @SerializedName("id")
        private String idX;
        private String name;
        private String price;
        /**
         * It starts as whatever the reply sends, and null if the reply does not send it. The
         * dialog then changes it in place on this object.
         */
        private String isok;

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsok() {
            return isok;
        }

        public void setIsok(String isok) {
            this.isok = isok;
        }
    }
}

package com.valravex.wowo.bean;

import java.util.List;

/**
 * Gson-mapped spec level of a goods item (shop/GoodsSpecs): the level name and its options.
 */
public class SpecBean {

    private String name;
    /**
     * Options in reply order; null when the reply gives the level none.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One option of a spec level; its id is sent to shop/GoodsSpecPrice.
     */
    public static class ListBean {

        /**
         * Text id; sent as is, never parsed.
         */
        private String id;
        private String name;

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
    }
}

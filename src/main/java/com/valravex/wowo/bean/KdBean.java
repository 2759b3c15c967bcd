package com.valravex.wowo.bean;

import java.util.List;

/**
 * Gson-mapped logistics reply (Shop_Ping/GetGoodsKdiList): the carrier's name, the waybill number,
 * the parcel's state as text and its trace, newest step first.
 */
public class KdBean {

    private String name;
    private String number;
    /**
     * Free text from the server, not a code, so compare it as a string only if it must be.
     */
    private String state;
    /**
     * Steps in the order the reply gives them; null when the reply carries no trace.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One step of the trace: when it happened and what happened.
     */
    public static class ListBean {

        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}

package com.valravex.wowo.bean;

import java.util.List;

/**
 * Gson-mapped points record (user/ScoreLog): the log lines and the paid-out and earned totals.
 */
public class JfBean {

    /**
     * Null when the reply does not send logList, not an empty list, so check for null before
     * iterating.
     */
    private List<LogListBean> logList;
    private TotalBean total;

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * One points movement: mold 1 is income, any other value an outlay; type is the points kind
     * code "1" to "6".
     */
    public static class LogListBean {

        /**
         * mold is an int, so a line without the key reads as 0. That is not 1, so such a line
         * counts as an outlay.
         */
        private int mold;
        private String type;
        private String money;
        private String time;
        private String note;

        public int getMold() {
            return mold;
        }

        public void setMold(int mold) {
            this.mold = mold;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * Sums over the log: pay is paid out, income is earned.
     */
    public static class TotalBean {

        /**
         * Both totals are text and stay null when the key is missing, so check before parsing.
         */
        private String pay;
        private String income;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}

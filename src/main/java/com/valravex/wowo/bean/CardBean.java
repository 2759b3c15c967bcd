package com.valravex.wowo.bean;

/**
 * Gson-mapped bank record: the bank list (index/GetBankList: id, name) and the user's bound cards
 * (user/bankList: id_bank, bank_id, bank_img, bank_name). Also the EventBus message of the car-
 * service dialog, carrying the picked service ids, names and summed price ("" with null name and
 * price when cleared).
 */
public class CardBean {

    /**
     * A bank-list record fills only id and name. A bound-card record fills only the four bank_
     * fields. Everything else stays null.
     */
    private String id;
    private String name;
    private String id_bank;
    private String bank_id;
    private String bank_img;
    private String bank_name;
    /**
     * Summed price of the picked services; set only by the service-dialog event.
     */
    private String price;

    /**
     * For Gson.
     */
    public CardBean() {
    }

    /**
     * Service-dialog event: comma-separated service ids and names and their summed price.
     */
    public CardBean(String id, String name, String price) {
        // The bank fields stay null here. For a cleared choice, id is "" while name and price are
        // null, so test them for null before parsing the price.
        this.id = id;
        this.name = name;
        this.price = price;
    }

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

    public String getId_bank() {
        return id_bank;
    }

    public void setId_bank(String id_bank) {
        this.id_bank = id_bank;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_img() {
        return bank_img;
    }

    public void setBank_img(String bank_img) {
        this.bank_img = bank_img;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

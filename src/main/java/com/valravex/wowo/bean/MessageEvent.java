/*
 * Multi-purpose event payload whose meaning depends on which constructor built it: a plain
 * message, a vehicle-info update, a title/idname/id triple, an id with an amount, or bank-card
 * details. Each constructor fills only its own fields and leaves every other field null, so
 * receivers must read only the getters that match the variant sent. The overloads differ only in
 * how many String arguments they take, so the argument count alone selects the variant.
 */
package com.valravex.wowo.bean;

public class MessageEvent {
    private String msg;
    private String title;
    private String idname;
    private String id;
    private String money;
    private String id_bank;

    public String getRatio() {
        return ratio;
    }

    private String ratio;

    public String getTips() {
        return tips;
    }

    private String tips;

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    private String type;

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    private String address;
    private String location;

    public String getArea() {
        return area;
    }

    public String getMark() {
        return mark;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_id() {
        return car_id;
    }

    //车辆信息
    private String area;
    private String mark;
    private String color_name;
    private String car_name;
    private String car_id;

    //银行卡信息
    public String getBank_img() {
        return bank_img;
    }

    public String getBank_name() {
        return bank_name;
    }

    private String bank_img;
    private String bank_name;
    public String getId_bank() {
        return id_bank;
    }

    public String getNumber_bank() {
        return number_bank;
    }

    private String number_bank;



    public String getMsg() {
        return msg;
    }


    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getIdname() {
        return idname;
    }



    /**
     * Only msg is set; every other getter returns null for this variant.
     */
    public MessageEvent(String msg) {
        this.msg = msg;
    }

    //更新车辆信息的MESSAGE
    public MessageEvent(String area, String mark, String color_name, String car_name, String car_id, String id) {

        this.area = area;
        this.mark = mark;
        this.color_name = color_name;
        this.car_name = car_name;
        this.car_id = car_id;
        // Vehicle updates also fill id, the same field the triple and amount variants use, so a
        // non-null id alone does not tell a receiver which variant arrived.
        this.id = id;
    }

    /**
     * Three arguments select this variant; area, mark and the other vehicle fields stay null.
     */
    public MessageEvent(String title, String idname, String id){
        this.title = title;
        this.idname = idname;
        this.id = id;
    }

    /**
     * Two arguments select this variant: the second is stored as money, not as title or idname.
     */
    public MessageEvent(String id, String money){
        this.id = id;
        this.money = money;
    }


    //更新银行卡相关信息
    public MessageEvent(String id_bank, String number_bank, String bank_img, String bank_name){

        // The bank variant keeps its own id_bank and leaves id null, unlike the other id-carrying
        // variants.
        this.id_bank = id_bank;
        this.number_bank = number_bank;
        this.bank_img = bank_img;
        this.bank_name = bank_name;
    }
}

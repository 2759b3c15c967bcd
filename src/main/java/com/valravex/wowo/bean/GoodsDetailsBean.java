/*
 * Carries one goods record between screens as text fields plus a list of banner image URLs, all
 * filled by Gson and read back through getters. Price, sum, raw, count and number are Strings, so
 * any total or comparison needs parsing first. A key missing from a reply leaves its field null.
 */
package com.valravex.wowo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped goods detail (shop/goodsDetails) and spec price (shop/GoodsSpecPrice, which brings
 * the spec id, price and stock). Serializable because it travels to the order screen as the intent
 * extra "bean". icon holds the banner image URLs; specs is "1" when the goods have specs.
 */
public class GoodsDetailsBean implements Serializable {

    /**
     * Pinned so that field changes keep the stream class id stable. Changing it breaks reading any
     * instance serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String did;
    private String title;
    private String name;
    private String img;
    /**
     * The whole object serializes only if the list held here is serializable too, as the ArrayList
     * Gson builds for a List field is. Setting a non-serializable list makes writing the extra
     * fail with NotSerializableException.
     */
    private List<String> icon;
    private String price;
    private String sum;
    private String raw;
    private String count;
    private String specs;
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getIcon() {
        return icon;
    }

    public void setIcon(List<String> icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

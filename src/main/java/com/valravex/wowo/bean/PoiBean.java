package com.valravex.wowo.bean;

/**
 * Local row of the address search (PoiAdapter): place title, city, district (ad) and street
 * (snippet), its coordinates, whether it is the current location (loc rows show the title only) and
 * whether it is the picked row.
 */
public class PoiBean {

    private String titleName;
    private String cityName;
    private String ad;
    private String snippet;
    /**
     * Plain doubles: an unset coordinate reads 0.0, not null, so a missing place cannot be told
     * apart by its numbers.
     */
    private double latitude;
    private double longitude;
    /**
     * Defaults to false, so a row is a search result unless set.
     */
    private boolean loc;
    /**
     * Defaults to false; a new row starts unpicked.
     */
    private boolean selected;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isLoc() {
        return loc;
    }

    public void setLoc(boolean loc) {
        this.loc = loc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

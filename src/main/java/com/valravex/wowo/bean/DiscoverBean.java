/*
 * Holds one discover news item as plain text fields that Gson fills from a reply and that the list
 * reads back through getters for display.
 */
package com.valravex.wowo.bean;

/**
 * Gson-mapped news entry of the discover lists (Content/newsList, Content/sort): title, thumbnail
 * and the favourite, like and comment counts, all as text.
 */
public class DiscoverBean {

    private String id;
    private String title;
    private String thumb;
    /**
     * The three counts stay Strings, so any arithmetic on them needs parsing first, and a key
     * missing from the reply leaves the field null rather than zero.
     */
    private String favorites;
    private String zan;
    private String comments;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}

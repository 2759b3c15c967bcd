/*
 * Immutable event payload carrying a title, an idname and an id; the constructor sets each value
 * once and getters only read it back.
 */
package com.valravex.wowo.bean;

public class CarMesEvent {
    private String title;
    private String idname;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getIdname() {
        return idname;
    }

    public String getId() {
        return id;
    }

    public CarMesEvent(String title, String idname, String id) {
        this.title = title;
        this.idname = idname;
        this.id = id;
    }

}

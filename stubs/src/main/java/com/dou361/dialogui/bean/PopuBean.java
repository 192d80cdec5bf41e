// Stands in for dialogui's PopuBean (the library is not served here): one row of the popup list.
package com.dou361.dialogui.bean;

public class PopuBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

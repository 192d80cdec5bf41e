// Stands in for dialogui's PopuBean (the library is not served here): one row of the popup list.
package com.dou361.dialogui.bean;

public class PopuBean {

    private String title;

    /** The popup lists the rows in order, so the id is not read. */
    public void setId(int id) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

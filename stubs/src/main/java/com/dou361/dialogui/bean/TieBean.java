// Stands in for dialogui's TieBean (the library is not served here): one row of the bottom sheet.
package com.dou361.dialogui.bean;

public class TieBean {

    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

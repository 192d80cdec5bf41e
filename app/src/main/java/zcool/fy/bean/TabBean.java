/*
 * Groups a theme type id, a list of item strings and a change flag behind plain accessors, with no
 * logic between the fields.
 */
package zcool.fy.bean;

import java.util.List;

public class TabBean {

    private List<String> items;
    private boolean change;
    private String themeTypeId;

    /**
     * Arguments come in the order themeTypeId, items, change, which differs from the field order;
     * the list is kept as passed, so later edits by the caller show through getItems.
     */
    public TabBean(String themeTypeId,List<String> items, boolean change) {
        this.items = items;
        this.change = change;
        this.themeTypeId=themeTypeId;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getThemeTypeId() {
        return themeTypeId;
    }

    public void setThemeTypeId(String themeTypeId) {
        this.themeTypeId = themeTypeId;
    }
}

package zcool.fy.bean;

/**
 * Posted when the selection of an editable list changes: how many rows are selected and whether
 * all of them are.
 */
public class EventRecordCount {

    private int isadd;
    private boolean all;

    /**
     * isadd is the number of selected rows; all is true only when every row is selected.
     */
    public EventRecordCount(int isadd, boolean all) {
        this.isadd = isadd;
        this.all = all;
    }

    public int getIsadd() {
        return isadd;
    }

    public boolean isAll() {
        return all;
    }
}

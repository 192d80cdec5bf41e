package zcool.fy.activity;

/**
 * Posted on every bottom tab switch; a true flag asks a short-video list to put a floating small
 * video back into its row.
 */
public class ShortSmallVideoHide {

    /**
     * Fixed at construction. There is no setter.
     */
    private boolean isshow;

    public ShortSmallVideoHide(boolean isshow) {
        this.isshow = isshow;
    }

    public boolean isshow() {
        return isshow;
    }
}

/*
 * Holds one boolean flag; because the only constructor takes that flag, no instance can be made
 * without giving a value.
 */
package zcool.fy.bean;

public class SubmitFeedBack {
    private boolean submitFeedBack;

    public boolean isSubmitFeedBack() {
        return submitFeedBack;
    }

    public void setSubmitFeedBack(boolean submitFeedBack) {
        this.submitFeedBack = submitFeedBack;
    }

    public SubmitFeedBack(boolean submitFeedBack) {
        this.submitFeedBack = submitFeedBack;
    }
}

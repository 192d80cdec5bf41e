/*
 * A write-only holder: the five fields are set through setters, and with no getters they are read
 * only by serialization.
 */
package zcool.fy.model;

/**
 * Body posted to mblUser/opinion.
 */
public class FeedbackModel {

    private String userId;
    /**
     * An int, so a type that is never set stays 0.
     */
    private int opinType;
    private String phone;
    private String content;
    private String description;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpinType(int opinType) {
        this.opinType = opinType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

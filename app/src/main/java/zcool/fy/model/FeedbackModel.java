package zcool.fy.model;

/**
 * Body posted to mblUser/opinion.
 */
public class FeedbackModel {

    private String userId;
    private int opinType;
    private String phone;
    private String content;
    private String description;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOpinType() {
        return opinType;
    }

    public void setOpinType(int opinType) {
        this.opinType = opinType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

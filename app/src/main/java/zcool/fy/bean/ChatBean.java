package zcool.fy.bean;

/**
 * One chat-room message: its text and the avatar path of the sender (null for none).
 */
public class ChatBean {

    private String value;
    private String icon;

    /**
     * value is the text shown; icon may be null when the sender has no avatar.
     */
    public ChatBean(String value, String icon) {
        this.value = value;
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public String getIcon() {
        return icon;
    }
}

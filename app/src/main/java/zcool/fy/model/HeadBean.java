package zcool.fy.model;

/**
 * Status part of a reply; rspCode "0" means success.
 */
public class HeadBean {

    /**
     * Kept as text, so compare it with "0" as a string, not as a number.
     */
    private String rspCode;

    public String getRspCode() {
        return rspCode;
    }
}

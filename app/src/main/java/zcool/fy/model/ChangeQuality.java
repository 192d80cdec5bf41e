/*
 * Holds a numeric quality level and its label as final fields, while the url stays reassignable.
 */
package zcool.fy.model;

public class ChangeQuality {
    public final int message;
    public final String qname;

    public String url;

    public ChangeQuality(int message, String qname, String url) {
        this.message = message;
        this.qname = qname;
        this.url = url;
    }
}

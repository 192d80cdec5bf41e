/*
 * Immutable carrier of one message string, fixed at construction and read straight from the field.
 */
package zcool.fy.bean;

public class Showvipss {
    public final String message;
    public Showvipss(String message) {
        this.message = message;
    }
}

/*
 * Carries one final string message, fixed when the object is built.
 */
package zcool.fy.model;

public class ShowVip {
    public final String message;


    public ShowVip(String message) {
        this.message = message;
    }


}

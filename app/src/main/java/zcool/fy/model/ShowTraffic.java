/*
 * Carries one final string message, fixed when the object is built.
 */
package zcool.fy.model;

public class ShowTraffic {
    public final String message;


    public ShowTraffic(String message) {
        this.message = message;
    }


}

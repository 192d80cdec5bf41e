/*
 * Carries one final string message, fixed at construction.
 */
package zcool.fy.model;

public class GoneShare {
    public final String message;


    public GoneShare(String message) {
        this.message = message;
    }


}

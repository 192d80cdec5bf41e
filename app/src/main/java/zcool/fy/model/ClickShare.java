/*
 * Carries one final string message, set once in the constructor.
 */
package zcool.fy.model;

public class ClickShare {
    public final String message;


    public ClickShare(String message) {
        this.message = message;
    }


}

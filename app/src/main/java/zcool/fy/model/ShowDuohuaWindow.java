/*
 * Carries one final string message, set once in the constructor.
 */
package zcool.fy.model;

public class ShowDuohuaWindow {
    public final String message;


    public ShowDuohuaWindow(String message) {
        this.message = message;
    }


}

/*
 * Carries one final string message, set once in the constructor.
 */
package zcool.fy.model;

public class ShowJujiHWindow {
    public final String message;


    public ShowJujiHWindow(String message) {
        this.message = message;
    }


}

/*
 * Immutable holder for one string message, set once at construction.
 */
package zcool.fy.model;

public class ChangSeek {
    public final String message;


    public ChangSeek(String message) {
        this.message = message;
    }


}

/*
 * Immutable pair of a message and a URL, set once in the constructor.
 */
package zcool.fy.model;

public class Touping {
    public final String message;
    public final String url;

    public Touping(String message, String url) {
        this.message = message;
        this.url = url;
    }
}

/*
 * Holds one final string message; toString prints it quoted inside the class name.
 */
package zcool.fy.model;

public class ShowIsVip   {
    public final String message;

    @Override
    public String toString() {
        return "ShowIsVip{" +
                "message='" + message + '\'' +
                '}';
    }

    public ShowIsVip(String message) {
        this.message = message;
    }

}

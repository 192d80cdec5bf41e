/*
 * Holds one final string message; toString prints it quoted inside the class name.
 */
package zcool.fy.model;

public class ShowLogin  {
    public final String message;

    @Override
    public String toString() {
        return "ShowLogin{" +
                "message='" + message + '\'' +
                '}';
    }

    public ShowLogin(String message) {
        this.message = message;
    }

}

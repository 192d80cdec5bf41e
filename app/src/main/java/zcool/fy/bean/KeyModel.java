package zcool.fy.bean;

/**
 * Posted to ask the search page to hide the soft keyboard.
 */
public class KeyModel {

    /**
     * Final and public: it is set once by the poster and read directly by subscribers.
     */
    public final String message;

    public KeyModel(String message) {
        this.message = message;
    }
}

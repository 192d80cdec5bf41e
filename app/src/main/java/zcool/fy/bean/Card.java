package zcool.fy.bean;

/**
 * One card of the swipe-card module: the image path and the title shown on it.
 */
public class Card {

    /**
     * Holds a path, not a resource id, as the class notes.
     */
    public String imageId;
    public String name;
}

package zcool.fy.bean;

/**
 * Posted when a short video is marked "not interested"; carries the position of its row.
 */
public class ShortVideoEvent {

    /**
     * Fixed at construction, so every subscriber sees the row position the event was posted with.
     */
    private int position;

    public ShortVideoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

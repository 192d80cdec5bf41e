package zcool.fy.bean;

/**
 * Posted when a feedback category is tapped; carries the position of that category in the list.
 */
public class EventFeedInfo {

    private int position;

    /**
     * The index of the tapped category in its list.
     */
    public EventFeedInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

package zcool.fy.bean;

/**
 * Posted when the play history should be reloaded.
 */
public class RefreshRecord {

    public final boolean refresh;

    public RefreshRecord(boolean refresh) {
        this.refresh = refresh;
    }
}

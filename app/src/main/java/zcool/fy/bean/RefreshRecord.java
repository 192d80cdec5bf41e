package zcool.fy.bean;

/**
 * Posted when the play history should be reloaded. The flag the senders give is not read.
 */
public class RefreshRecord {

    /**
     * The argument is dropped, so every instance means the same reload.
     */
    public RefreshRecord(boolean refresh) {
    }
}

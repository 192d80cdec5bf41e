package zcool.fy.model;

/**
 * Download states carrying stable int codes 0 to 4, used to store or restore a state as a number.
 */
public enum DowmStatus{
    WAIT(   0),
    PAUSE(    1),
    LOGDING( 2),
    ERROR(   3),
    FINISH(  4);

    /**
     * Holds the value of the enum option.
     */
    private int value = 0;

    /**
     * Associates an int value with the enum option above.
     *
     * @param value
     */
    private DowmStatus(int value) {
        this.value = value;
    }

    /**
     * Maps an int value to its status; unknown values map to ERROR.
     *
     * @return DowmStatus
     */
    public static DowmStatus valueOf(int value) {
        DowmStatus downStatus = null;
        switch (value){
            case 0:
                downStatus = WAIT;
                break;
            case 1:
                downStatus = PAUSE;
                break;
            case 2:
                downStatus = LOGDING;
                break;
            case 3:
                downStatus = ERROR;
                break;
            case 4:
                downStatus = FINISH;
                break;
            // Any unknown code, including negatives, falls back to ERROR, so the result is never
            // null.
            default:
                downStatus = ERROR;
                break;
        }
        return downStatus;
    }
}

/*
 * Holds the production app ID as a compile-time constant, inlined into callers.
 */
package zcool.fy.utils;

public class Constants {
    /*正式*/
     public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}

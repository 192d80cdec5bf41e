// Stands in for the NetEase NIM UI kit's StringUtil (the UI kit is not published).
package com.netease.nim.uikit.common.util.string;

public class StringUtil {

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}

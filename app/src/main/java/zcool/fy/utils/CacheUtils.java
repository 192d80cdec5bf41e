/*
 * Reports and clears the app's internal cache folder. Both walk the folder recursively: the size
 * sums the length of every file beneath it, and the clear deletes children before their parent.
 * The size in bytes is then turned into a short text with two decimals in the largest unit that is
 * at least one.
 */
package zcool.fy.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folder. The external cache folder holds the downloads
 * (DetailActivity saves them there), so it is left out.
 */
public class CacheUtils {

    /** The size of the cache folder, formatted like "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        return getFormatSize(size);
    }

    /** Deletes the contents of the cache folder. */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    /**
     * Removes the folder itself as well as its contents; clearAllCache ignores the result, so a
     * failure is silent.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        // Stops at the first child that cannot be deleted, leaving the remaining
                        // entries in place.
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * A null or missing file counts as 0, and an unlistable folder adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as "0K" rather than a byte count.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Each step divides by 1024 and rounds half up to two places: 1310720 bytes give 1280
            // KB, which is 1.25 MB, so the text is "1.25MB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}

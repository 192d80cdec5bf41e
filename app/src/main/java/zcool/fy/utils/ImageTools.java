/*
 * Returns the unicom.changshi folder under external storage when it is mounted, otherwise under
 * the system root directory. The folder is created if missing, and the same File is returned even
 * if mkdirs fails.
 */
package zcool.fy.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ImageTools {

    public static File getPath() {
        File filePath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory() :
                Environment.getRootDirectory();
        String path = filePath + "/unicom.changshi/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

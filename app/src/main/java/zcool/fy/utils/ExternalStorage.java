package zcool.fy.utils;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the storage locations: "sdCard" is the primary external storage when mounted, and
 * "externalSdCard" the first removable card the system names in SECONDARY_STORAGE.
 */
public class ExternalStorage {

    public static final String SD_CARD = "sdCard";
    public static final String EXTERNAL_SD_CARD = "externalSdCard";

    public static Map<String, File> getAllStorageLocations() {
        Map<String, File> map = new HashMap<>();
        // "sdCard" is present only while the storage is mounted, so callers must cope with the key
        // being absent.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            map.put(SD_CARD, Environment.getExternalStorageDirectory());
        }
        // When the variable is unset, the map holds at most the primary entry and may be empty.
        // The value is colon-separated, and the first readable folder in it wins.
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (secondary != null) {
            for (String path : secondary.split(":")) {
                File dir = new File(path);
                if (dir.isDirectory() && dir.canRead()) {
                    map.put(EXTERNAL_SD_CARD, dir);
                    break;
                }
            }
        }
        return map;
    }
}

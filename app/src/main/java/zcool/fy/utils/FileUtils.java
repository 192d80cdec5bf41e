package zcool.fy.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads small text files from the root of the external storage.
 */
public class FileUtils {

    /**
     * Returns the trimmed text of the named file on the external storage, or "" when the file is
     * missing or cannot be read.
     */
    public static String read(String fileName) {
        // fileName is relative to the root of the external storage.
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        if (!file.isFile()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Lines are joined with no separator, so "a\nb" reads as "ab". A read error gives "", the
        // same as a missing file.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString().trim();
    }
}

package zcool.fy.utils;

import java.util.regex.Pattern;

/**
 * E-mail address check.
 */
public class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        // A null address returns false instead of reaching the matcher.
        return email != null && EMAIL.matcher(email).matches();
    }
}

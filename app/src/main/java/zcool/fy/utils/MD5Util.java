package zcool.fy.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a password before it is sent.
 */
public class MD5Util {

    /** The MD5 of the UTF-8 bytes of the text, as 32 lower-case hex digits. */
    public static String md5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps every byte to two digits; without it, -1 would format as
                // "ffffffff" instead of "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // A null text throws NullPointerException before this point. MD5 and UTF-8 are
            // standard on Java platforms.
            throw new IllegalStateException(e);
        }
    }
}

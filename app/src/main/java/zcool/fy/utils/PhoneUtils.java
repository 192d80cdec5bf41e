package zcool.fy.utils;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Mobile number checks, and a random number used as a temporary user for stream look-ups.
 */
public class PhoneUtils {

    /** Any mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The China Unicom number blocks. */
    private static final Pattern UNICOM = Pattern.compile("^(13[0-2]|14[56]|15[56]|16[67]|17[156]|18[56])\\d{8}$");

    /**
     * Every prefix lies in a UNICOM block, so getRandomPhoneNo always passes both isPhoneNum and
     * isChinaUnicomPhoneNum.
     */
    private static final String[] PREFIXES = {"130", "131", "132", "155", "156", "185", "186"};

    private static final Random RANDOM = new Random();

    public static boolean isPhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** True only for an 11-digit number in a China Unicom block. */
    public static boolean isChinaUnicomPhoneNum(String phone) {
        return phone != null && UNICOM.matcher(phone).matches();
    }

    /** A random 11-digit mobile number. */
    public static String getRandomPhoneNo() {
        // A three-digit prefix plus eight random digits gives 11 digits, for example "185" +
        // "12345678".
        StringBuilder sb = new StringBuilder(PREFIXES[RANDOM.nextInt(PREFIXES.length)]);
        for (int i = 0; i < 8; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}

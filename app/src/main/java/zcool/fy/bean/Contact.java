package zcool.fy.bean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * One row of the friends list: the friend's id, shown name, avatar and the index letter of the
 * side bar (A-Z by the pinyin of the first character, "#" for anything else).
 */
public class Contact {

    /**
     * GBK codes where the pinyin sections of the level-1 hanzi start, one per letter of LETTERS;
     * the last value is the end of level 1.
     */
    private static final int[] SECTIONS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698,
            52980, 53689, 54481, 55290};
    /**
     * 23 letters with no I, U or V. Letter i covers codes from SECTIONS[i] up to, but not
     * including, SECTIONS[i + 1].
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private String muserid;
    private String name;
    private String headImg;
    private String index;

    public Contact(String muserid, String name, String headImg) {
        this.muserid = muserid;
        this.name = name;
        this.headImg = headImg;
        // Never null: a null or empty name gets "#".
        this.index = indexOf(name);
    }

    public String getMuserid() {
        return muserid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Turns the friend list of the reply into contacts grouped by index letter, "#" last; a null
     * list gives an empty one.
     */
    public static List<Contact> getChineseContacts(List<MyFriendBean.BodyBean> friends) {
        List<Contact> contacts = new ArrayList<>();
        if (friends == null) {
            return contacts;
        }
        for (MyFriendBean.BodyBean friend : friends) {
            // Only the first character of the nick name decides the letter.
            contacts.add(new Contact(friend.getId(), friend.getNickName(), friend.getHeadImg()));
        }
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact a, Contact b) {
                // Equal letters compare as 0, and Collections.sort is stable, so friends keep
                // their reply order within a letter.
                if (a.index.equals(b.index)) {
                    return 0;
                }
                // "#" sorts after every letter.
                if ("#".equals(a.index)) {
                    return 1;
                }
                if ("#".equals(b.index)) {
                    return -1;
                }
                return a.index.compareTo(b.index);
            }
        });
        return contacts;
    }

    private static String indexOf(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        char c = name.charAt(0);
        // ASCII: letters map to their upper case, digits and signs to "#".
        if (c < 128) {
            String s = String.valueOf(c).toUpperCase(Locale.US);
            return s.charAt(0) >= 'A' && s.charAt(0) <= 'Z' ? s : "#";
        }
        // A character GBK cannot encode comes back as a single replacement byte, so it fails the
        // length check.
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GBK"));
        if (bytes.length != 2) {
            return "#";
        }
        // & 0xff undoes Java's signed bytes: 0xC4 and 0xE3 give 0xC4E3 = 50403, not a negative
        // number.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= SECTIONS[i] && code < SECTIONS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        // GBK codes outside every section, such as symbols, also get "#".
        return "#";
    }
}

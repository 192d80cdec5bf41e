package zcool.fy.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Packs a custom message attachment as the JSON text {"type": subtype, "data": {...}}; the
 * subtypes are those of CustomAttachmentType.
 */
public class CustomAttachParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data leaves the key out, so packData(3, null) gives {"type":3}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}

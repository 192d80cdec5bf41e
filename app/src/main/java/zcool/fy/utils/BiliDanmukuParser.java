package zcool.fy.utils;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parser for danmaku files in the bili format. The player shows no danmaku layer, so the parsed
 * set is always empty.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        // The source data is never read; each call returns a fresh empty set.
        return new Danmakus();
    }
}

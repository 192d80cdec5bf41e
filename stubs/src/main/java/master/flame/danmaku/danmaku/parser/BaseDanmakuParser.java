// Stands in for DanmakuFlameMaster's BaseDanmakuParser (the library is not served here): a subclass's parse()
// makes the Danmakus. No danmaku is drawn, so the data source it is given is not kept.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {

    public BaseDanmakuParser load(IDataSource<?> source) {
        return this;
    }

    protected abstract Danmakus parse();
}

// Stands in for DanmakuFlameMaster's BaseDanmakuParser (the library is not served here): it keeps the data source
// it is given, and a subclass's parse() turns it into Danmakus.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {

    protected IDataSource<?> mDataSource;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    protected abstract Danmakus parse();
}

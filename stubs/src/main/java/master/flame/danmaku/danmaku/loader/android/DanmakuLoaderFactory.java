// Stands in for DanmakuFlameMaster's DanmakuLoaderFactory (the library is not served here). Its loader takes a
// stream and gives a data source for the parser; no danmaku is drawn, so nothing is read from the stream.
package master.flame.danmaku.danmaku.loader.android;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {

    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            return new StreamLoader();
        }
        // Any tag but bili gives null; the library also serves acfun.
        return null;
    }

    private static class StreamLoader implements ILoader {

        private IDataSource<InputStream> dataSource;

        @Override
        public IDataSource<?> getDataSource() {
            return dataSource;
        }

        @Override
        public void load(InputStream in) throws IllegalDataException {
            if (in == null) {
                throw new IllegalDataException("no stream");
            }
            dataSource = new IDataSource<InputStream>() {
            };
        }
    }
}

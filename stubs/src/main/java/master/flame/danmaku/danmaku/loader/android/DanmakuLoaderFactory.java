// Stands in for DanmakuFlameMaster's DanmakuLoaderFactory (the library is not served here). Its loader reads the
// whole stream into memory; the data source gives the bytes back as a stream for the parser.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalDataException(e);
            }
            final byte[] bytes = out.toByteArray();
            dataSource = new IDataSource<InputStream>() {
                @Override
                public InputStream data() {
                    return new ByteArrayInputStream(bytes);
                }

                @Override
                public void release() {
                }
            };
        }
    }
}

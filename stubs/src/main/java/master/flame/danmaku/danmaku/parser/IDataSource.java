// Stands in for DanmakuFlameMaster's IDataSource (the library is not served here).
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {

    T data();

    void release();
}

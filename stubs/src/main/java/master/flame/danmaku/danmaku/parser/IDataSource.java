// Stands in for DanmakuFlameMaster's IDataSource (the library is not served here). The app only hands it from the
// loader to the parser; nothing reads it, since no danmaku is drawn.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
}

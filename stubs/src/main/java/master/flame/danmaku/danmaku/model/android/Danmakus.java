// Stands in for DanmakuFlameMaster's Danmakus (the library is not served here). The app only makes empty ones;
// no danmaku is drawn.
package master.flame.danmaku.danmaku.model.android;

public class Danmakus {
}

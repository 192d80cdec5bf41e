// Stands in for DanmakuFlameMaster's DanmakuContext (the library is not served here). The app uses it only as a
// field type.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
}

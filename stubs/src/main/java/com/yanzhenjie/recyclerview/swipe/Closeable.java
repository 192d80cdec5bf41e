// Stand-in for the 1.0.x recyclerview-swipe API (com.yanzhenjie.recyclerview.swipe.Closeable):
// a row whose swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}

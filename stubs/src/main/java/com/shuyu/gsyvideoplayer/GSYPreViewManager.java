// Stands in for GSYVideoPlayer's GSYPreViewManager (the library is not served here). The stand-in makes no
// seek-preview player, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYPreViewManager {

    private static GSYPreViewManager sInstance;

    public static synchronized GSYPreViewManager instance() {
        if (sInstance == null) {
            sInstance = new GSYPreViewManager();
        }
        return sInstance;
    }

    public void releaseMediaPlayer() {
    }
}

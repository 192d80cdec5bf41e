// Stands in for GSYVideoPlayer's player manager type (the library is not served here): what the app asks the
// current media player through GSYVideoManager.instance().getCurPlayerManager().
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {

    /** Milliseconds. */
    long getCurrentPosition();

    /** Milliseconds. */
    long getDuration();

    boolean isPlaying();

    void seekTo(long time);
}

// Stands in for GSYVideoPlayer's GSYVideoProgressListener (the library is not served here).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    /**
     * progress is in percent of the duration; currentPosition and duration are in milliseconds.
     */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}

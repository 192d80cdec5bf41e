// Stands in for GSYVideoPlayer's GSYVideoManager (the library is not served here). Nothing is decoded: it keeps the
// address that was prepared, whether it plays, and a position on a fake clock that moves only when the code seeks.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager implements IPlayerManager {

    /**
     * The length every prepared video reports, in milliseconds: nothing is decoded, so the real one is unknown.
     */
    public static final long FAKE_DURATION = 10 * 60 * 1000L;

    private static GSYVideoManager sInstance;

    private GSYVideoPlayer mListener;
    private String mUrl;
    private boolean mPlaying;
    private long mPosition;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public IPlayerManager getCurPlayerManager() {
        return this;
    }

    /**
     * The player that shows the prepared video and hears of seeks and its end.
     */
    public GSYVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYVideoPlayer listener) {
        mListener = listener;
    }

    public void prepare(String url, GSYVideoPlayer listener) {
        mListener = listener;
        mUrl = url;
        mPlaying = false;
        mPosition = 0;
    }

    public void start() {
        if (mUrl != null) {
            mPlaying = true;
        }
    }

    public void pause() {
        mPlaying = false;
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public long getDuration() {
        return mUrl != null ? FAKE_DURATION : 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Moves the position (kept within the video), tells the listener the seek is done, and ends the video when
     * the seek reaches its end.
     */
    @Override
    public void seekTo(long time) {
        if (mUrl == null) {
            return;
        }
        mPosition = Math.max(0, Math.min(time, FAKE_DURATION));
        GSYVideoPlayer listener = mListener;
        if (listener != null) {
            listener.onSeekComplete();
        }
        if (mPosition >= FAKE_DURATION && mUrl != null) {
            mPlaying = false;
            if (listener != null && listener == mListener) {
                listener.onAutoCompletion();
            }
        }
    }

    public void releaseMediaPlayer() {
        mListener = null;
        mUrl = null;
        mPlaying = false;
        mPosition = 0;
    }

    /**
     * Stops the video: its player goes back to the normal state.
     */
    public static void releaseAllVideos() {
        GSYVideoPlayer listener = instance().mListener;
        if (listener != null) {
            listener.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    /**
     * Closes the fullscreen player shown over the activity's content, if there is one.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}

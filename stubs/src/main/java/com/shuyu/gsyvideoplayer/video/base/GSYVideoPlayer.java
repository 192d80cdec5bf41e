// Stands in for GSYVideoPlayer's GSYVideoPlayer (plain stand-in: no video is decoded). It holds the address and
// the play state, drives GSYVideoManager's fake player, and calls the hooks and callbacks that preparing,
// starting, pausing, resuming, seeking and the end of a video would. Preparing finishes at once, so the player is
// stopped, playing or paused.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final int STOPPED = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private int mState;
    /** In a fullscreen copy: the player it was opened from. */
    protected GSYVideoPlayer mNormalPlayer;
    /** In a normal player: its fullscreen copy while one is shown. */
    protected GSYVideoPlayer mFullPlayer;
    /** In a fullscreen copy: whether opening it hid the status bar. */
    protected boolean mHideStatusBar;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        updateStateUi();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * Sets the address and title. Returns false, changing nothing, when this player already plays that address.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (mState == PLAYING && url != null && url.equals(mOriginUrl)) {
            return false;
        }
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mOriginUrl = url;
        mTitle = title;
        mState = STOPPED;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        updateStateUi();
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.mSeekOnStart = seekOnStart;
    }

    /**
     * Prepares the address and starts it: onStartPrepared, then onPrepared.
     */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYVideoPlayer previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        if (TextUtils.isEmpty(mOriginUrl)) {
            manager.releaseMediaPlayer();
            mState = STOPPED;
            updateStateUi();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        manager.prepare(mOriginUrl, this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        // Here onPrepared runs inside startPlayLogic itself, while GSYVideoPlayer calls it later,
        // once the media player reports it is prepared.
        onPrepared();
    }

    public void onPrepared() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.start();
        mState = PLAYING;
        updateStateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (mSeekOnStart > 0 && manager.listener() == this) {
            long seekOnStart = mSeekOnStart;
            mSeekOnStart = 0;
            manager.seekTo(seekOnStart);
        } else {
            setProgressAndTime();
        }
    }

    public void onVideoPause() {
        if (mState == PLAYING) {
            GSYVideoManager.instance().pause();
            mState = PAUSED;
            updateStateUi();
        }
    }

    public void onVideoResume() {
        if (mState == PAUSED) {
            GSYVideoManager.instance().start();
            mState = PLAYING;
            updateStateUi();
            setProgressAndTime();
        }
    }

    /**
     * Stops the video; the address stays set.
     */
    public void onVideoReset() {
        onCompletion();
    }

    /**
     * The video was released: the player stops.
     */
    public void onCompletion() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mState = STOPPED;
        updateStateUi();
    }

    /**
     * The video played to its end.
     */
    public void onAutoCompletion() {
        onCompletion();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    public void onSeekComplete() {
        setProgressAndTime();
    }

    public int getDuration() {
        return (int) GSYVideoManager.instance().getDuration();
    }

    public int getCurrentPositionWhenPlaying() {
        if (mState != STOPPED) {
            return (int) GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    /**
     * Tells the progress listener the position.
     */
    protected void setProgressAndTime() {
        if (mGSYVideoProgressListener != null) {
            int duration = getDuration();
            int position = getCurrentPositionWhenPlaying();
            // Buffering is not imitated, so the second progress value is always 0, where
            // GSYVideoPlayer passes the buffered share.
            mGSYVideoProgressListener.onProgress(percent(position, duration), 0, position, duration);
        }
    }

    protected void updateStateUi() {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(mState == STOPPED ? VISIBLE : INVISIBLE);
        }
        if (mStartButton != null) {
            // A selector in the layout can draw play and pause from this.
            mStartButton.setSelected(mState == PLAYING);
        }
    }

    private static int percent(int position, int duration) {
        return duration > 0 ? (int) (position * 100L / duration) : 0;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            }
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), false, false);
            }
        }
    }

    private void clickStartIcon() {
        if (mState == PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mState == PAUSED) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            onVideoResume();
        } else {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            startPlayLogic();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The seek bar runs from 0 to 100; letting go of it seeks to that share of the video.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (mState != STOPPED) {
            GSYVideoManager.instance().seekTo((long) getDuration() * seekBar.getProgress() / 100);
        }
    }

    /**
     * Shows a fullscreen copy of this player (a new instance of the same class, made with its (Context, Boolean)
     * constructor) over the activity's content, hands it the address, state and callbacks, and returns it. While
     * a copy is shown, it is returned again.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            return this;
        }
        if (mFullPlayer != null && mFullPlayer.getParent() != null) {
            return mFullPlayer;
        }
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context, Boolean) constructor", e);
        }
        full.mNormalPlayer = this;
        full.mOriginUrl = mOriginUrl;
        full.mTitle = mTitle;
        full.mState = mState;
        full.mSeekOnStart = mSeekOnStart;
        full.mVideoAllCallBack = mVideoAllCallBack;
        if (full.mTitleTextView != null) {
            full.mTitleTextView.setText(mTitle);
        }
        // actionBar is ignored here; GSYVideoPlayer hides the action bar when it is true.
        if (statusBar) {
            full.mHideStatusBar = true;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        full.setBackgroundColor(Color.BLACK);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(full);
        }
        full.updateStateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /**
     * In a fullscreen copy: takes it off the screen and hands the video back to the player it came from.
     */
    public void clearFullscreenLayout() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (mHideStatusBar) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (mNormalPlayer != null) {
            mNormalPlayer.resolveNormalVideoShow(this, parent, this);
        }
    }

    /**
     * Back from fullscreen: takes over the copy's address and state, and calls onQuitFullscreen.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        mFullPlayer = null;
        if (gsyVideoPlayer != null) {
            mOriginUrl = gsyVideoPlayer.mOriginUrl;
            mTitle = gsyVideoPlayer.mTitle;
            mState = gsyVideoPlayer.mState;
            mSeekOnStart = gsyVideoPlayer.mSeekOnStart;
            if (GSYVideoManager.instance().listener() == gsyVideoPlayer) {
                GSYVideoManager.instance().setListener(this);
            }
        }
        updateStateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }
}

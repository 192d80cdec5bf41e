// Stands in for GSYVideoPlayer's GSYBaseVideoPlayer (plain stand-in: no video is decoded). A FrameLayout that
// inflates the subclass's getLayoutId() layout and finds the views it owns by id name in the app's resources
// (start, title, back, fullscreen, progress, thumb); a view the layout lacks stays null.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    // No field here or in a subclass of this package has an initializer: init() runs inside the constructor, and
    // an initializer would overwrite what it set.
    protected Context mContext;
    protected boolean mIfCurrentIsFullscreen;

    protected String mOriginUrl;
    protected String mTitle;
    protected long mSeekOnStart;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected View mFullscreenButton;
    protected SeekBar mProgressBar;
    protected ViewGroup mThumbImageViewLayout;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        mStartButton = findByName("start", View.class);
        mTitleTextView = findByName("title", TextView.class);
        mBackButton = findByName("back", ImageView.class);
        mFullscreenButton = findByName("fullscreen", View.class);
        mProgressBar = findByName("progress", SeekBar.class);
        mThumbImageViewLayout = findByName("thumb", ViewGroup.class);
    }

    private <T extends View> T findByName(String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        View view = findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public Context getActivityContext() {
        Context activity = CommonUtil.scanForActivity(getContext());
        return activity != null ? activity : getContext();
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        this.mGSYVideoProgressListener = videoProgressListener;
    }

    // The options below steer the lock button, touch gestures, animations, rotation and the mobile-data tip.
    // The stand-in has none of these, so they change nothing.

    public void setLockClickListener(LockClickListener lockClickListener) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }
}

package zcool.fy.utils.holder;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One player shared by the rows of a video list. The row at the play position (and tag) gets the
 * player in its container; the other rows show their cover and play button. The player can float
 * as a small window, or fill the full-view container, both inside the container given by
 * setFullViewContainer.
 */
public class ListVideoUtils {
    /**
     * Paired with playPosition -1, this means no row plays; releaseVideoPlayer restores both.
     */
    private static final String NO_TAG = "NULL";

    private final StandardGSYVideoPlayer player;
    private ViewGroup fullViewContainer;
    /** The container of the playing row while that row is bound. */
    private ViewGroup playContainer;
    private int playPosition = -1;
    private String playTAG = NO_TAG;
    private boolean isSmall;
    private boolean isFull;

    public ListVideoUtils(Context context) {
        player = new StandardGSYVideoPlayer(context);
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFull) {
                        fullToNormal();
                    } else {
                        normalToFull();
                    }
                }
            });
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFull) {
                        fullToNormal();
                    }
                }
            });
        }
    }

    public void setFullViewContainer(ViewGroup fullViewContainer) {
        this.fullViewContainer = fullViewContainer;
    }

    /**
     * Called when a row is bound: the playing row gets the player (unless it floats or fills the
     * screen), any other row its cover and a visible play button.
     */
    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        // A match needs both position and tag, so lists that share this helper under different
        // tags never claim each other's rows.
        if (position == playPosition && tag.equals(playTAG)) {
            playContainer = container;
            playBtn.setVisibility(View.INVISIBLE);
            // While small or full, the player stays in the full-view container, so the row shows
            // its cover but keeps playContainer for the way back.
            if (!isSmall && !isFull) {
                attach(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return;
            }
        } else {
            // A recycled row that held the player now shows another item; clearing it makes
            // backToRow release instead of filling the wrong row.
            if (playContainer == container) {
                playContainer = null;
            }
            playBtn.setVisibility(View.VISIBLE);
        }
        // Empties the row (an old cover or the player) so exactly one cover shows; detach first,
        // since a view with a parent cannot be added again.
        container.removeAllViews();
        detach(cover);
        container.addView(cover);
    }

    /** Marks the row that plays next; a different row stops the current video. */
    public void setPlayPositionAndTag(int position, String tag) {
        // Release runs before the new values are stored, because it resets position and tag to -1
        // and NO_TAG.
        if (position != playPosition || !tag.equals(playTAG)) {
            releaseVideoPlayer();
        }
        playPosition = position;
        playTAG = tag;
    }

    /** Plays the address in the shared player. */
    public void startPlay(String url) {
        // The row is still bound but the player was taken out, for example by a release, so it
        // goes back before playing.
        if (playContainer != null && player.getParent() == null) {
            attach(playContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        player.setUp(url, false, "");
        player.startPlayLogic();
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public boolean isFull() {
        return isFull;
    }

    /**
     * Floats the player in the bottom-right corner of the full-view container, at the given size
     * in pixels. The bar flags do not matter here: the container already sits below both bars.
     */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // No floating window while full screen. The size is in pixels: Point(400, 225) gives a 400
        // x 225 window in the bottom-end corner.
        if (fullViewContainer == null || isFull) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END);
        attach(fullViewContainer, params);
        fullViewContainer.setVisibility(View.VISIBLE);
        isSmall = true;
    }

    /** Puts the floating player back into its row. */
    public void smallVideoToNormal() {
        if (!isSmall) {
            return;
        }
        isSmall = false;
        backToRow();
    }

    private void normalToFull() {
        if (fullViewContainer == null) {
            return;
        }
        // Full screen replaces the floating window; attach moves the same player view, so no
        // second window is left behind.
        isSmall = false;
        attach(fullViewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullViewContainer.setVisibility(View.VISIBLE);
        isFull = true;
    }

    private void fullToNormal() {
        isFull = false;
        backToRow();
    }

    private void backToRow() {
        // The container is hidden only when the player is in it.
        if (fullViewContainer != null && player.getParent() == fullViewContainer) {
            fullViewContainer.setVisibility(View.GONE);
        }
        detach(player);
        if (playContainer != null) {
            playContainer.removeAllViews();
            playContainer.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The playing row has scrolled away and been reused, so there is nowhere to return to.
            releaseVideoPlayer();
        }
    }

    /** Stops the video and takes the player off the screen. */
    public void releaseVideoPlayer() {
        // Stops playback in the player manager before the view is taken down.
        GSYVideoManager.releaseAllVideos();
        if (fullViewContainer != null && player.getParent() == fullViewContainer) {
            fullViewContainer.setVisibility(View.GONE);
        }
        detach(player);
        playPosition = -1;
        playTAG = NO_TAG;
        playContainer = null;
        isSmall = false;
        isFull = false;
    }

    private void attach(ViewGroup parent, ViewGroup.LayoutParams params) {
        detach(player);
        // The full-view container keeps its other children; a row container is emptied so the
        // player replaces the cover.
        if (parent != fullViewContainer) {
            parent.removeAllViews();
        }
        parent.addView(player, params);
    }

    /**
     * No-op when the view has no parent or its parent is not a ViewGroup.
     */
    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

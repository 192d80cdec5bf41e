/*
 * Plays a list row's short video in a single player owned by this manager. Each play request first
 * stops any current playback, then fetches the playable address over HTTP and, only if the reply
 * still belongs to the latest request, builds a new player inside the row's holder view. A cancel
 * event or release() tears the player down. The pendingRequest token is what ties an asynchronous
 * reply to the request that started it.
 */
package zcool.fy.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.listplay.RxBus;

/**
 * Plays short videos inside list rows. A PlayInViewEvent resolves the item's address through the
 * CDN service and plays it in one shared player placed in the row's holder view; a
 * PlayCancleEvent stops it and takes the player out of the row. Listens from construction until
 * release().
 */
public class VideoPlayManager {
    private static final String TAG = "VideoPlayManager";

    /** Asks for the item to be played inside the given holder view. */
    public static class PlayInViewEvent {
        private final View view;
        private final MoudleDicTypeBean.RecommendationBean item;
        /**
         * When false the player is set up with the address but waits for the user to start it.
         */
        private final boolean autoPlay;

        public PlayInViewEvent(View view, MoudleDicTypeBean.RecommendationBean item, boolean autoPlay) {
            this.view = view;
            this.item = item;
            this.autoPlay = autoPlay;
        }

        public View getView() {
            return view;
        }

        public MoudleDicTypeBean.RecommendationBean getItem() {
            return item;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }
    }

    /** Stops whatever plays in a list row. */
    public static class PlayCancleEvent {
    }

    private final Context context;
    private StandardGSYVideoPlayer player;
    /**
     * Identity token of the latest address request; a reply counts only if this still holds the
     * object made for it, and stop() clears it so late replies are dropped.
     */
    private Object pendingRequest;

    private final RxBus.Subscriber<PlayInViewEvent> playSubscriber = new RxBus.Subscriber<PlayInViewEvent>() {
        @Override
        public void onEvent(PlayInViewEvent event) {
            playInView(event);
        }
    };

    private final RxBus.Subscriber<PlayCancleEvent> cancelSubscriber = new RxBus.Subscriber<PlayCancleEvent>() {
        @Override
        public void onEvent(PlayCancleEvent event) {
            stop();
        }
    };

    public VideoPlayManager(Context context) {
        this.context = context;
        // Registration happens in the constructor, so the manager reacts to events until release()
        // unregisters both subscribers.
        RxBus.getDefault().register(PlayInViewEvent.class, playSubscriber);
        RxBus.getDefault().register(PlayCancleEvent.class, cancelSubscriber);
    }

    /** Stops playback and stops listening. */
    public void release() {
        RxBus.getDefault().unregister(playSubscriber);
        RxBus.getDefault().unregister(cancelSubscriber);
        stop();
    }

    private void playInView(final PlayInViewEvent event) {
        // Stopping first clears the token and removes any old player, so two rows never show a
        // player at once.
        stop();
        final String source = event.getItem().getShortVideoUrl();
        // The holder must be a ViewGroup because the player is added to it as a child; an empty
        // source or any other view ends the request with a toast.
        if (TextUtils.isEmpty(source) || !(event.getView() instanceof ViewGroup)) {
            Toast.makeText(context, "获取地址失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = HttpConstants.GET_CDN_URL + "?cellphone=13000000000&freetag=1&videoSourceURL=" + source;
        // A fresh object per request makes each reply comparable by identity, without ids or
        // counters.
        final Object request = new Object();
        pendingRequest = request;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "获取地址失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // A newer request or a stop() since this one was sent has replaced or cleared the
                // token, so this reply is ignored.
                if (pendingRequest != request) {
                    return;
                }
                Log.e(TAG, "获取地址: " + response);
                CdnUrlRspModel model = CdnUrlRspModel.fromJson(response);
                if (model == null || model.getBody() == null || TextUtils.isEmpty(model.getBody().getUrl())) {
                    Toast.makeText(context, "获取地址失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new player is made for every successful reply and filled to the holder's size.
                player = new StandardGSYVideoPlayer(context);
                ((ViewGroup) event.getView()).addView(player, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                player.setUp(model.getBody().getUrl(), false, event.getItem().getName());
                if (event.isAutoPlay()) {
                    player.startPlayLogic();
                }
            }
        });
    }

    private void stop() {
        // Cleared even when no player exists, so a reply still in flight cannot attach a player
        // after the stop.
        pendingRequest = null;
        if (player == null) {
            return;
        }
        // Releases the library's playback globally before the view is detached, then drops the
        // reference so the next play starts clean.
        GSYVideoManager.releaseAllVideos();
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        player = null;
    }
}

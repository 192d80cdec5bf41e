package zcool.fy.fragment.hot;

import android.view.View;

import zcool.fy.bean.HotDataBean;

/**
 * Play requests of the hot list (MyHotAdapter rows); the hot-list counterpart of
 * VideoPlayManager's event.
 */
public class HotVideoPlayManager {

    /**
     * Asks for the item to be played inside the given holder view; the row also keeps the item as
     * the view's tag.
     */
    public static class PlayInViewEvent {
        /**
         * The holder view the player is placed into. item must be the one bound to that view.
         */
        public final View view;
        public final HotDataBean.BodyBean.MoudleDicTypeBean.RecommendationBean item;
        /**
         * All three fields are final, so an event cannot change after it is posted.
         */
        public final boolean autoPlay;

        public PlayInViewEvent(View view, HotDataBean.BodyBean.MoudleDicTypeBean.RecommendationBean item, boolean autoPlay) {
            this.view = view;
            this.item = item;
            this.autoPlay = autoPlay;
        }
    }
}

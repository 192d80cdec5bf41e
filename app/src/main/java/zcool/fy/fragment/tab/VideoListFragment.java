/*
 * Loads a list of modules from the home-tab endpoint and shows them through a VideoAdapter in a
 * pull-to-refresh list. Pulling reloads the list, and load-more only reports that nothing is left.
 * A static counter shared by all instances creates the play manager when the first view is built
 * and releases it when the last view is destroyed, so initView and onDestroyView must come in
 * pairs. EventBus registration lasts from onCreate to onDestroy, so notLike can arrive while no
 * view exists; the adapter null check covers that case.
 */
package zcool.fy.fragment.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.VideoAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.ShortVideoEvent;
import zcool.fy.player.VideoPlayManager;
import zcool.fy.utils.HttpConstants;

/**
 * The short-video feed (bottom tab 1 and the home tab 短视频): the modules of dicTypeId 30, one
 * VideoAdapter row each. A row plays inline through the VideoPlayManager, which a tab switch stops
 * with a PlayCancleEvent.
 */
public class VideoListFragment extends BaseFragment {
    private static final String TAG = "VideoListFragment";
    @BindView(R.id.rv_video_list)
    XRecyclerView videoList;
    /**
     * One manager for both pages of this feed (bottom tab and home tab), so a play request reaches
     * one player; it lives while any of the pages has a view.
     */
    private static VideoPlayManager videoPlayManager;
    /**
     * Counts instances whose view exists and is shared like videoPlayManager. For example, the
     * bottom tab and then the home tab give 1 and then 2, and the manager is released only when
     * both views are gone and the count falls back to 0.
     */
    private static int pages;
    /**
     * Created by the first accepted reply and nulled in onDestroyView, so a rebuilt view gets a
     * fresh adapter. notLike reads null as "nothing shown".
     */
    private VideoAdapter videoAdapter;
    /**
     * The last list received. notLike edits it in place and hands it back to the adapter.
     */
    private List<MoudleDicTypeBean> moudleDicType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in initView, so the subscription survives the view being
        // rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public int createView() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initView() {
        videoList.setLayoutManager(new LinearLayoutManager(mContext));
        videoList.setRefreshProgressStyle(7);
        videoList.setLoadingMoreProgressStyle(7);
        videoList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
                // The whole feed comes in one request, so load-more only tells the list there is
                // nothing further.
                videoList.setNoMore(true);
            }
        });
        // Post-increment tests the old value, so only the instance that sees 0 creates the
        // manager.
        if (pages++ == 0) {
            videoPlayManager = new VideoPlayManager(mContext);
        }
        initData();
    }

    private void initData() {
        // The request runs asynchronously and its callbacks run later. The appended "30" is the
        // type suffix of this feed's URL.
        OkHttpUtils.get()
                .url(HttpConstants.HOME_TAB_URL + "30")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e);
                        // The refresh indicator is stopped on failure too, otherwise it would keep
                        // spinning.
                        videoList.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stopped before parsing, so a rejected reply still ends the refresh.
                        videoList.refreshComplete();
                        HomeDataBean homeDataBean = new Gson().fromJson(response, HomeDataBean.class);
                        // Only rspCode "0" is accepted. Any other reply returns early and leaves
                        // the previous list on screen.
                        if (homeDataBean == null || homeDataBean.getBody() == null
                                || !"0".equals(homeDataBean.getHead().getRspCode())) {
                            return;
                        }
                        moudleDicType = homeDataBean.getBody().getMoudleDicType();
                        // The first accepted reply creates and attaches the adapter. Later replies
                        // from pull-to-refresh swap their data into the same adapter.
                        if (videoAdapter == null) {
                            videoAdapter = new VideoAdapter(getActivity(), moudleDicType);
                            videoList.setAdapter(videoAdapter);
                        } else {
                            videoAdapter.setListData(moudleDicType);
                        }
                    }
                });
    }

    @Subscribe
    public void notLike(ShortVideoEvent event) {
        // The row is dropped only from this page's copy; the next load brings it back.
        if (videoAdapter != null && event.getPosition() >= 0 && event.getPosition() < moudleDicType.size()) {
            // The bounds check above ignores stale positions: with 3 rows, position 3 or -1 does
            // nothing. remove shifts every later row up by one.
            moudleDicType.remove(event.getPosition());
            videoAdapter.setListData(moudleDicType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pre-decrement tests the new value, so the shared manager is released only when the last
        // view of the two pages is destroyed.
        if (--pages == 0) {
            videoPlayManager.release();
            videoPlayManager = null;
        }
        videoAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop only when the fragment itself is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Fetches a fixed category of short videos (dicTypeId=30), shows them in a list played through a
 * shared ListVideoUtils, and shrinks the playing video to a small floating window when its row
 * scrolls out of view. initView sets the layout manager and starts the fetch. The reply then
 * builds the adapter, the player helper and the scroll listener together, so none of them exist
 * before it arrives. EventBus events remove a disliked row or return the small window to normal,
 * and the fragment is subscribed from onCreate or onResume until onPause.
 */
package zcool.fy.fragment.tab;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.ShortSmallVideoHide;
import zcool.fy.adapter.ShortVideoAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.ShortVideoEvent;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.holder.ListVideoUtils;

public class ShortVideoFragment extends BaseFragment {

    @BindView(R.id.rv_short_video)
    XRecyclerView shortVideo;
    @BindView(R.id.video_full_container_short)
    FrameLayout fullContainer;
    private ShortVideoAdapter recyclerBaseAdapter;

    /**
     * Null until the first reply; lifecycle methods check for that, and the scroll listener is
     * only added once it is set.
     */
    private ListVideoUtils listVideoUtil;
    /**
     * Adapter positions, updated on every scroll callback.
     */
    private int firstVisibleItem, lastVisibleItem;
    private LinearLayoutManager linearLayoutManager;
    private List<MoudleDicTypeBean> moudleDicType;
    private static final String TAG = "ShortVideoFragment";

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        shortVideo.setLayoutManager(linearLayoutManager);

        initdate();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onPause; onResume registers again after a
        // pause.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate has already registered on the first resume, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Brings a floating small window back into the list before leaving the screen.
        if (listVideoUtil != null && listVideoUtil.isSmall()) {
            listVideoUtil.smallVideoToNormal();
        }
        super.onPause();
        Log.e(TAG, "onPause: ");
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        // Frees the player only if a reply ever created it.
        if (listVideoUtil != null) {
            listVideoUtil.releaseVideoPlayer();
        }

    }

    @Override
    public int createView() {
        return R.layout.shorter_video;
    }


    /**
     * 添加数据
     */
    private void initdate() {
        // On error nothing is built: no adapter, no player helper, no scroll listener.
        OkHttpUtils.get()
                .url(HttpConstants.FY_BASE_URL + "mblVf/getVfListByType/v2?dicTypeId=30")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        HomeDataBean homeDataBean = new Gson().fromJson(response, HomeDataBean.class);
                        moudleDicType = homeDataBean.getBody().getMoudleDicType();

                        // The adapter receives the same list object that notLike later removes
                        // rows from.
                        recyclerBaseAdapter = new ShortVideoAdapter(getActivity(), moudleDicType);
                        shortVideo.setRefreshProgressStyle(7);
                        shortVideo.setLoadingMoreProgressStyle(7);
                        shortVideo.setLoadingListener(new XRecyclerView.LoadingListener() {
                            @Override
                            public void onRefresh() {
                                // Refresh ends at once without reloading, and load-more is
                                // immediately marked as having no more.
                                shortVideo.refreshComplete();

                            }

                            @Override
                            public void onLoadMore() {
                                shortVideo.setNoMore(true);
                            }
                        });
                        shortVideo.setAdapter(recyclerBaseAdapter);
                        // The helper gets the layout's full container and is shared with the
                        // adapter, which starts playback through it.
                        listVideoUtil = new ListVideoUtils(mContext);
                        listVideoUtil.setFullViewContainer(fullContainer);
                        recyclerBaseAdapter.setListVideoUtil(listVideoUtil);
                        smallWin();
                    }
                });

    }

    /**
     * 滑动时判断当前视频是否要小窗口
     */
    private void smallWin() {
        shortVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: playing position 2, and after a scroll first = 4 and last = 8; 2 < 4,
                // so a small window opens unless one is already small or full screen. When the
                // view scrolls back so 2 falls within the range, it returns to normal.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于等于0说明有播放
                if (listVideoUtil.getPlayPosition() >= 0) {
                    //当前播放的位置
                    int groupKey = listVideoUtil.getPlayPosition();
                    //对应的播放列表TAG 是否是"RecyclerView2List"
                    if (listVideoUtil.getPlayTAG().equals("RecyclerView2List")) {
                        //当前播放的位置 是否在 最后面的可视 与 第一个可视之间
                        if (groupKey < firstVisibleItem || groupKey > lastVisibleItem) {
                            if (!listVideoUtil.isSmall() && !listVideoUtil.isFull()) {
                                //小窗口
                                int size = CommonUtil.dip2px(mContext, 150);
                                listVideoUtil.showSmallVideo(new Point(size, size), true, true);
                            }
                        } else {
                            //滑动之后还在显示中,需要改会正常状态，也就是回到普通状态
                            if (listVideoUtil.isSmall()) {
                                listVideoUtil.smallVideoToNormal();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the row at the event's position from the shared list and passes the list back to the
     * adapter; expects a reply to have loaded the list and the position to lie inside it.
     */
    @Subscribe
    public void notLike(ShortVideoEvent event) {
        Log.e(TAG, "notLike: " + event.getPosition());
        moudleDicType.remove(event.getPosition());
        recyclerBaseAdapter.setListData(moudleDicType);
    }
    @Subscribe
    public void isShow(ShortSmallVideoHide event) {
        if(event.isshow()){
            if (listVideoUtil != null && listVideoUtil.isSmall()) {
                listVideoUtil.smallVideoToNormal();
            }
        }
    }
}

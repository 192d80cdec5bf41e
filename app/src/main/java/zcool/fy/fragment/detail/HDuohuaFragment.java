/*
 * Live-channel fragment that loads a channel list over HTTP and shows it in a three-column grid.
 * onCreateView binds the views and requests the channels for the current category value in
 * property, which starts at 0. Each tap on one of the four filter labels highlights that label,
 * turns the other three white, and re-requests. Each successful response is parsed with Gson and
 * replaces the list's layout manager and adapter. The context passed to the two-argument
 * constructor is what the adapter and layout manager use.
 */
package zcool.fy.fragment.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailHLiveChannelAdapter;
import zcool.fy.listener.DuohuaSelectListener;
import zcool.fy.model.TestLiveChannelModel;
import zcool.fy.utils.HttpConstants;

public class HDuohuaFragment extends Fragment {
    @BindView(R.id.all_live_h)
    TextView allLiveH;
    @BindView(R.id.yangshi_live_h)
    TextView yangshiLiveH;
    @BindView(R.id.weishi_live_h)
    TextView weishiLiveH;
    @BindView(R.id.difang_live_h)
    TextView difangLiveH;
    @BindView(R.id.h_channel_list)
    XRecyclerView hChannelList;
    Unbinder unbinder;
    /**
     * Category code appended to the request URL: 0, 1 or 2 as set by the filter taps.
     */
    private int property = 0;
    private DetailHLiveChannelAdapter liveChannelAdapter;
    private TestLiveChannelModel liveChannelModel;
    /**
     * Assigned only by the two-argument constructor; the no-argument constructor leaves it null.
     */
    private Context mContext;
    private DuohuaSelectListener mDuohuaSelectListener;

    @SuppressLint("ValidFragment")
    public HDuohuaFragment(Context context, DuohuaSelectListener duohuaSelectListener) {
        mContext = context;
        mDuohuaSelectListener = duohuaSelectListener;
    }

    public HDuohuaFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hduohua, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initData(property);
    }

    /**
     * The property argument is appended directly after GET_LIVE_CHANNEL, and when a user is logged
     * in the phone number is added as a cellphone query parameter; e.g. property 1 with a user
     * gives GET_LIVE_CHANNEL + "1&cellphone=" + phoneNo.
     */
    private void initData(int property) {
        String url;
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + property;
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + property + "&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        }
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    // A failed request is ignored, so the list keeps whatever it last showed.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("duohua-----央视直播频道", response);
                        Gson gson = new Gson();
                        // The model is stored even if the view has gone, before the null check
                        // below.
                        liveChannelModel = gson.fromJson(response, TestLiveChannelModel.class);
                        // ButterKnife's unbind nulls hChannelList, so a response that arrives
                        // after onDestroyView stops here instead of touching a destroyed view.
                        if (hChannelList == null) {
                            return;
                        }
                        setChannelAdapter(liveChannelModel.getBody());
                    }
                });
    }

    /**
     * Each call builds a new adapter and layout manager, so every response fully replaces the
     * previous grid rather than appending to it.
     */
    private void setChannelAdapter(List<TestLiveChannelModel.BodyBean> body) {
        liveChannelAdapter = new DetailHLiveChannelAdapter(mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        hChannelList.setLayoutManager(layoutManager);
        // Pull-to-refresh is turned off; fresh data comes only from the filter taps.
        hChannelList.setPullRefreshEnabled(false);
        liveChannelAdapter.setData(body, true);
        hChannelList.setAdapter(liveChannelAdapter);
        liveChannelAdapter.setOnChannelClickListener(new DetailHLiveChannelAdapter.onChannelClickListener() {
            @Override
            public void pipBtnCallBack(ArrayList<String> pipList) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.all_live_h, R.id.yangshi_live_h, R.id.weishi_live_h, R.id.difang_live_h})
    public void onClick(View view) {
        switch (view.getId()) {
            // This branch does not change property, so it re-requests the last chosen category;
            // e.g. after the weishi tap sets 1, this tap requests category 1 again.
            case R.id.all_live_h:
                // setTextColor expects a colour value, so the resource id is resolved to its
                // colour first.
                allLiveH.setTextColor(getResources().getColor(R.color.live_color));
                yangshiLiveH.setTextColor(getResources().getColor(R.color.white));
                weishiLiveH.setTextColor(getResources().getColor(R.color.white));
                difangLiveH.setTextColor(getResources().getColor(R.color.white));
                initData(property);
                break;
            case R.id.yangshi_live_h:
                yangshiLiveH.setTextColor(getResources().getColor(R.color.live_color));
                allLiveH.setTextColor(getResources().getColor(R.color.white));
                weishiLiveH.setTextColor(getResources().getColor(R.color.white));
                difangLiveH.setTextColor(getResources().getColor(R.color.white));
                // Each of the remaining branches stores its code before requesting, so a later tap
                // on the first label reuses it.
                property = 0;
                initData(property);
                break;
            case R.id.weishi_live_h:
                weishiLiveH.setTextColor(getResources().getColor(R.color.live_color));
                yangshiLiveH.setTextColor(getResources().getColor(R.color.white));
                allLiveH.setTextColor(getResources().getColor(R.color.white));
                difangLiveH.setTextColor(getResources().getColor(R.color.white));
                property = 1;
                initData(property);
                break;
            case R.id.difang_live_h:
                difangLiveH.setTextColor(getResources().getColor(R.color.live_color));
                yangshiLiveH.setTextColor(getResources().getColor(R.color.white));
                weishiLiveH.setTextColor(getResources().getColor(R.color.white));
                allLiveH.setTextColor(getResources().getColor(R.color.white));
                property = 2;
                initData(property);
                break;
        }
    }
}

/*
 * Loads two lists through a chain of requests. onCreateView binds the views and calls initData for
 * the channel list. Only when that list arrives non-empty is the first channel's id stored in
 * liveTvId and the programme guide fetched for day code 0. Each response is parsed with Gson and
 * handed to a newly built adapter on its XRecyclerView, with pull-to-refresh off. liveTvId is the
 * one piece of state the two requests share, so it must be written before initJiemudan reads it
 * into the URL.
 */
package zcool.fy.fragment.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.livedetail.ChannelAdapter;
import zcool.fy.adapter.livedetail.ScheduleAdapter;
import zcool.fy.listener.ChangeChannelCallBack;
import zcool.fy.model.JiemudanModel;
import zcool.fy.model.TestLiveChannelModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

/**
 * Live channel list next to today's programme guide, as in the live tab's channel fragments but
 * without the day buttons. Channel picks and replay taps go to the ChangeChannelCallBack.
 */
public class LiveDetailJiemudanFragment extends Fragment {
    @BindView(R.id.live_channel_list)
    XRecyclerView liveChannelList;
    @BindView(R.id.jiemudan_list)
    XRecyclerView jiemudanList;
    Unbinder unbinder;
    private ChannelAdapter channelAdapter;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Receives every channel pick and schedule tap; only the second constructor sets it, and the
     * no-argument one leaves it null.
     */
    private ChangeChannelCallBack changeChannelCallBack;
    /**
     * Channel id sent as liveTvId; set from the channel list before the guide is asked for.
     */
    private int liveTvId;

    public LiveDetailJiemudanFragment() {
    }

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument instead
     * of a Bundle.
     */
    @SuppressLint("ValidFragment")
    public LiveDetailJiemudanFragment(ChangeChannelCallBack changeChannelCallBack) {
        this.changeChannelCallBack = changeChannelCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_detail_jiemudan, container, false);
        // Binding comes before initData so that both lists exist by the time the responses fill
        // them.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /*根据dayCode筛选节目单*/
    private void initJiemudan(int daycode) {
        // Parameters are appended with '&', so the base URL must already carry a query string; for
        // a guest, day code 0 and channel 12 the tail is '&dayCode=0&liveTvId=12', and a logged-in
        // user gets '&userId=' before it.
        String url = HttpConstants.GET_LIVE_JIEMUDAN;
        String userId = Preferences.INSTANCE.getUserId();
        if (userId != null) {
            url = url + "&userId=" + userId;
        }
        url = url + "&dayCode=" + daycode + "&liveTvId=" + liveTvId;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JiemudanModel jiemudanModel = new Gson().fromJson(response, JiemudanModel.class);
                // A null body means no guide came back; the head's rspMsg is shown as a toast and
                // the list keeps what it showed.
                if (jiemudanModel.getBody() != null) {
                    setScheduleAdapter(jiemudanModel.getBody());
                } else {
                    Toast.makeText(getActivity(), jiemudanModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*电视台频道列表请求地址*/
    private void initData() {
        String url;
        // A guest sends only the trailing '0'; a logged-in user also sends phone number and id,
        // read through CURRENT_USER's body and user.
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "0";
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "0&cellphone=" + HttpConstants.
                    CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" + HttpConstants
                    .CURRENT_USER.getBody().getUser().getId();
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("e", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                TestLiveChannelModel liveChannelModel = new Gson().fromJson(response, TestLiveChannelModel.class);
                // A null or empty list is dropped without a message, and then no guide is
                // requested at all.
                if (liveChannelModel.getBody() != null && !liveChannelModel.getBody().isEmpty()) {
                    setChannelAdapter(liveChannelModel.getBody());
                    // Index 0 matches setDefSelect(0) in setChannelAdapter, so the highlighted
                    // channel and the guide's channel agree.
                    liveTvId = liveChannelModel.getBody().get(0).getId();
                    // The guide is asked for once the first channel's id is known.
                    initJiemudan(0);
                }
            }
        });
    }

    /*节目单列表Adapter*/
    private void setScheduleAdapter(List<JiemudanModel.BodyBean> body) {
        // A new adapter and layout manager are built on every response, replacing whatever the
        // list showed before.
        scheduleAdapter = new ScheduleAdapter(getActivity());
        jiemudanList.setLayoutManager(new LinearLayoutManager(getActivity()));
        jiemudanList.setPullRefreshEnabled(false);
        scheduleAdapter.setData(body, true);
        jiemudanList.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnChannelClickListener(new ScheduleAdapter.onScheduleClickListener() {
            @Override
            public void clickState(JiemudanModel.BodyBean bean, int position) {
                // Both handlers pass the tapped programme on, to backPlay and to yuyuePlay;
                // position is not used.
                changeChannelCallBack.backPlay(bean);
            }

            @Override
            public void clickYuyueState(JiemudanModel.BodyBean bean, int position) {
                changeChannelCallBack.yuyuePlay(bean);
            }
        });
    }

    /*频道列表Adapter*/
    private void setChannelAdapter(List<TestLiveChannelModel.BodyBean> list) {
        channelAdapter = new ChannelAdapter(getActivity());
        liveChannelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveChannelList.setPullRefreshEnabled(false);
        channelAdapter.setData(list, true);
        liveChannelList.setAdapter(channelAdapter);
        channelAdapter.setDefSelect(0);
        channelAdapter.setOnChannelClickListener(new ChannelAdapter.onChannelClickListener() {
            @Override
            public void clickChannel(TestLiveChannelModel.BodyBean bean, int position) {
                // A tap moves the highlight and reports the channel upward; it does not call
                // initJiemudan, so liveTvId and the guide stay on the first channel.
                channelAdapter.setCurrent(position);
                changeChannelCallBack.changeChannel(bean);
            }
        });
    }
}

/*
 * Shows a TV channel list next to the programme schedule for one channel and one day, and passes
 * the user's picks to a ChangeChannelCallBack. onCreateView binds the views, then initView labels
 * the seven day buttons and calls initData. initData fetches the channels over HTTP; its response
 * fills the channel list, takes the first channel and calls initJiemudan. initJiemudan fetches the
 * schedule for the fields id2 (channel) and daycode (day offset) and rebuilds the schedule list. A
 * day-button change or a channel click updates one of those two fields and calls initJiemudan
 * again, so the other choice is kept.
 */
package zcool.fy.fragment.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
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

public class YangshiFragment extends Fragment {
    @BindView(R.id.yangshi_channel_list)
    XRecyclerView yangshiChannelList;
    @BindView(R.id.yangshi_jiemudan_list)
    XRecyclerView yangshiJiemudanList;
    @BindView(R.id.q_day)
    RadioButton qDay;
    @BindView(R.id.z_day)
    RadioButton zDay;
    @BindView(R.id.j_day)
    RadioButton jDay;
    @BindView(R.id.m_day)
    RadioButton mDay;
    @BindView(R.id.h_day)
    RadioButton hDay;
    @BindView(R.id.day_select)
    RadioGroup daySelect;
    @BindView(R.id.dq_day)
    RadioButton dqDay;
    @BindView(R.id.dh_day)
    RadioButton dhDay;
    private TestLiveChannelModel liveChannelModel;
    private ChannelAdapter channelAdapter;
    private ScheduleAdapter scheduleAdapter;
    Unbinder unbinder;
    /**
     * Set from ChannelAdapter.setCurrent when the user clicks a channel.
     */
    private TestLiveChannelModel.BodyBean mCurrentChannel;
    private int id1;
    /**
     * Channel id sent as liveTvId in schedule requests; it stays 0 until the channel response or a
     * channel click sets it.
     */
    private int id2;
    /**
     * May be null when the empty constructor is used, so every use is null-checked.
     */
    private ChangeChannelCallBack changeChannelCallBack;
    /**
     * Day offset from today, from -3 to 3, set by the day buttons and reused when the channel
     * changes; the start value 0 matches the "today" button checked in onCreateView.
     */
    private int daycode = 0;
    private JiemudanModel jiemudanModel;

    public YangshiFragment() {
    }

    /**
     * A fragment that the framework recreates through the empty constructor has no callback, so
     * its clicks only update this fragment.
     */
    @SuppressLint("ValidFragment")
    public YangshiFragment(ChangeChannelCallBack changeChannelCallBack) {
        this.changeChannelCallBack = changeChannelCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_yangshi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This is checked before the listener is attached in initView, so it fires no request. The
        // first schedule load is started once the channel list has set id2.
        jDay.setChecked(true);
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * Labels the day buttons relative to today, wires their changes to schedule reloads, and then
     * starts the channel request.
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        // Three weeks of weekday names starting on Sunday, so an index from 7 to 13 can be shifted
        // by three either way and stay inside the 21 entries.
        String[] date = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日", "周一", "周二", "周三", "周四", "周五", "周六",
                "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so i becomes 7 to 13. For example, on Wednesday
        // (4), i = 10: yesterday is date[9] (Tuesday), three days back is date[7] (Sunday), and
        // three days ahead is date[13] (Saturday).
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        i = i + 7;
        jDay.setText("今日");
        zDay.setText(date[i - 1]);
        qDay.setText(date[i - 2]);
        dqDay.setText(date[i - 3]);
        mDay.setText(date[i + 1]);
        hDay.setText(date[i + 2]);
        dhDay.setText(date[i + 3]);

        // Each button maps to a fixed offset, from dq_day at -3 to dh_day at +3, which is stored
        // in daycode and then requested.
        daySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.dq_day:
                        daycode = -3;
                        initJiemudan(daycode);
                        break;
                    case R.id.q_day:
                        daycode = -2;
                        initJiemudan(daycode);
                        break;
                    case R.id.z_day:
                        daycode = -1;
                        initJiemudan(daycode);
                        break;
                    case R.id.j_day:
                        daycode = 0;
                        initJiemudan(daycode);
                        break;
                    case R.id.m_day:
                        daycode = 1;
                        initJiemudan(daycode);
                        break;
                    case R.id.h_day:
                        daycode = 2;
                        initJiemudan(daycode);
                        break;
                    case R.id.dh_day:
                        daycode = 3;
                        initJiemudan(daycode);
                        break;
                }
            }
        });
        initData();
    }

    /*根据dayCode筛选节目单*/
    private void initJiemudan(int daycode) {
        // The schedule query always carries dayCode and liveTvId (id2), and adds userId only when
        // Preferences holds one.
        String url = HttpConstants.GET_LIVE_JIEMUDAN;
        String userId = Preferences.INSTANCE.getUserId();

        if (userId != null) {
            url = url + "&userId=" + userId + "&dayCode=" + daycode + "&liveTvId=" + id2;
            url = url + "&userId=" + userId;
            Log.e("url_dayCode+userId", url);
        } else {
            url = url + "&dayCode=" + daycode + "&liveTvId=" + id2;
            Log.e("url_dayCode", url);
        }

        // The request runs asynchronously; a failure is ignored, so the schedule list keeps
        // whatever it showed before.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("央视节目单信息", response.toString());
                Gson gson = new Gson();
                jiemudanModel = gson.fromJson(response, JiemudanModel.class);
                // A response with no body shows the server's head message as a toast instead of
                // changing the list.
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
        // With no logged-in user, only the base channel query is sent; otherwise the phone number
        // and user id from CURRENT_USER are appended.
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "0";
            Log.e("url=0", url);
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "0&cellphone=" + HttpConstants.
                    CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" + HttpConstants
                    .CURRENT_USER.getBody().getUser().getId();
            Log.e("url=id", url);
        }
        // On an empty or missing body nothing is shown and no schedule is requested; a failure is
        // only logged.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("e", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("央视直播频道", response);
                Gson gson = new Gson();
                liveChannelModel = gson.fromJson(response, TestLiveChannelModel.class);
                // With a body present, the channel list is shown and id2 is taken from a body
                // entry; the schedule is then loaded for that channel.
                if (liveChannelModel.getBody() != null && !liveChannelModel.getBody().isEmpty()) {
                    int size = liveChannelModel.getBody().size();
                    String cdnSmoothUrl = liveChannelModel.getBody().get(0).getCdnSmoothUrl();
                    Log.e("cdnSmoothUrl", String.valueOf(cdnSmoothUrl));
                    setChannelAdapter(liveChannelModel.getBody());//电视台列表
                    id2 = liveChannelModel.getBody().get(0).getId();
                    initJiemudan(daycode);
                }
            }
        });
    }

    /*节目单列表Adapter*/
    private void setScheduleAdapter(List<JiemudanModel.BodyBean> body) {
        // Each response builds a fresh adapter and layout manager, replacing the previous list
        // contents completely.
        scheduleAdapter = new ScheduleAdapter(getActivity());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        yangshiJiemudanList.setLayoutManager(linearLayoutManager1);
        yangshiJiemudanList.setPullRefreshEnabled(false);
        scheduleAdapter.setData(body, true);
        yangshiJiemudanList.setAdapter(scheduleAdapter);
        if (scheduleAdapter != null) {
            // Item clicks are forwarded to the callback: clickState goes to backPlay, and
            // clickYuyueState goes to yuyuePlay.
            scheduleAdapter.setOnChannelClickListener(new ScheduleAdapter.onScheduleClickListener() {
                @Override
                public void clickState(JiemudanModel.BodyBean bean, int position) {
                    if (changeChannelCallBack != null) {
                        changeChannelCallBack.backPlay(bean);
                    }
                }

                @Override
                public void clickYuyueState(JiemudanModel.BodyBean bean, int position) {
                    if (changeChannelCallBack != null) {
                        changeChannelCallBack.yuyuePlay(bean);
                    }
                }
            });
        }
    }

    /*央视频道列表Adapter*/
    private void setChannelAdapter(final List<TestLiveChannelModel.BodyBean> list) {
        // Rebuilds the channel list from the response and marks index 0 as selected, which matches
        // initData taking id2 from the first entry.
        channelAdapter = new ChannelAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        yangshiChannelList.setLayoutManager(linearLayoutManager);
        yangshiChannelList.setPullRefreshEnabled(false);
        channelAdapter.setData(list, true);
        yangshiChannelList.setAdapter(channelAdapter);
        yangshiChannelList.getLayoutManager().smoothScrollToPosition(yangshiChannelList, null, 1);
        channelAdapter.setDefSelect(0);

        channelAdapter.setOnChannelClickListener(new ChannelAdapter.onChannelClickListener() {
            @Override
            public void clickChannel(TestLiveChannelModel.BodyBean bean, int position) {
                Log.e("clickChannel", "" + position);
                Log.e("clickChannelbean", bean.toString());

                // Moves the adapter's highlight to the clicked row; the schedule is then reloaded
                // for the new channel with the day choice unchanged before the host is notified.
                mCurrentChannel = channelAdapter.setCurrent(position);
                id2 = bean.getId();
                initJiemudan(daycode);
                if (changeChannelCallBack != null) {
                    changeChannelCallBack.changeChannel(bean);
                }
            }
        });
    }
}

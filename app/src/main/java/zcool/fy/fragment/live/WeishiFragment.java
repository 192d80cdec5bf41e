/*
 * Shows a list of satellite-TV live channels beside a program schedule for the selected channel
 * and day, with seven day buttons from three days before today to three days after. onCreateView
 * binds the views and checks today's button, then initView labels the buttons, installs the day
 * listener and starts initData. The channel response fills the channel list, stores the first
 * channel's id in id2 and calls initJiemudan. initJiemudan fetches the schedule for the shared
 * daycode and id2 and rebuilds the schedule list, so a day change or a channel tap re-runs it and
 * keeps the other value. Channel and schedule taps are passed to the ChangeChannelCallBack.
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

public class WeishiFragment extends Fragment {
    @BindView(R.id.weishi_channel_list)
    XRecyclerView weishiChannelList;
    @BindView(R.id.weishi_jiemudan_list)
    XRecyclerView weishiJiemudanList;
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
    Unbinder unbinder;
    @BindView(R.id.dq_day)
    RadioButton dqDay;
    @BindView(R.id.dh_day)
    RadioButton dhDay;
    private TestLiveChannelModel liveChannelModel;
    private JiemudanModel jiemudanModel;
    private ChannelAdapter channelAdapter;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Day offset from today, -3 to 3, sent as dayCode; kept in a field so a channel tap reloads
     * the day already chosen.
     */
    private int daycode = 0;
    /**
     * Channel id sent as liveTvId; it is 0 until the channel response stores the first entry's id.
     */
    private int id2;
    private TestLiveChannelModel.BodyBean mCurrentChannel;
    private ChangeChannelCallBack changeChannelCallBack;


    /**
     * Android recreates fragments through a public no-argument constructor; an instance made this
     * way has no callback.
     */
    public WeishiFragment() {

    }

    /**
     * Lint's check on non-default fragment constructors is suppressed; the callback given here is
     * not restored if the system recreates the fragment.
     */
    @SuppressLint("ValidFragment")
    public WeishiFragment(ChangeChannelCallBack changeChannelCallBack) {
        this.changeChannelCallBack = changeChannelCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weishi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Checked before the listener exists, so no request is made here; today's schedule loads
        // after the channel list arrives.
        jDay.setChecked(true);
        initView();
        return view;
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.MONTH);
        int i1 = i + 1;
        int i2 = calendar.get(Calendar.DATE);
        // Three copies of the seven weekday labels, Sunday first, so today's index plus or minus
        // three stays inside the array.
        String[] str = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        int DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so this lands at 7 to 13. Example: on a
        // Saturday 7 becomes 13, dq_day gets str[10] (Wednesday), m_day str[14] (Sunday) and
        // dh_day str[16] (Tuesday).
        int DayOfWeek1 = DayOfWeek - 1 + 7;
        jDay.setText("今日");
        zDay.setText(str[DayOfWeek1 - 1]);
        qDay.setText(str[DayOfWeek1 - 2]);
        dqDay.setText(str[DayOfWeek1 - 3]);
        mDay.setText(str[DayOfWeek1 + 1]);
        hDay.setText(str[DayOfWeek1 + 2]);
        dhDay.setText(str[DayOfWeek1 + 3]);
        // The outer dq_day and dh_day buttons reload the schedule for three days before and after.
        daySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.q_day://前天
                        daycode = -2;
                        initJiemudan(daycode);
                        break;
                    case R.id.z_day://昨天
                        daycode = -1;
                        initJiemudan(daycode);
                        break;
                    case R.id.j_day://今天
                        daycode = 0;
                        initJiemudan(daycode);
                        break;
                    case R.id.m_day://明天
                        daycode = 1;
                        initJiemudan(daycode);
                        break;
                    case R.id.h_day://后天
                        daycode = 2;
                        initJiemudan(daycode);
                        break;
                    case R.id.dq_day:
                        daycode = -3;
                        initJiemudan(daycode);
                        break;
                    case R.id.dh_day:
                        daycode = 3;
                        initJiemudan(daycode);
                        break;
                }
            }
        });

        // Started after the listener is set; its response makes the first schedule request.
        initData();

    }

    /**
     * Puts dayCode and liveTvId into the query first and adds userId from
     * HttpConstants.CURRENT_USER only when a user is logged in. The empty onError leaves the list
     * unchanged when a request fails.
     */
    private void initJiemudan(int daycode) {
        String url = HttpConstants.GET_LIVE_JIEMUDAN + "&dayCode=" + daycode + "&liveTvId=" + id2;
        if (HttpConstants.CURRENT_USER != null) {
            url = url + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                if (weishiJiemudanList == null) {
                    return;
                }
                Log.e("卫视节目单信息", s);
                Gson gson = new Gson();
                jiemudanModel = gson.fromJson(s, JiemudanModel.class);
                // A response without a body leaves the previous schedule on screen.
                if (jiemudanModel.getBody() != null) {
                    setScheduleAdapter(jiemudanModel.getBody());
                }

            }
        });
    }


    private void initData() {
        String url;
        // Without a logged-in user the query ends at the value 1; otherwise the user's phone
        // number and id are appended.
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "1";
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "1&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        }
        Log.e("----weishiurl",url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                if (weishiChannelList == null) {
                    return;
                }
                Log.e("卫视直播频道", s);
                Gson gson = new Gson();
                liveChannelModel = gson.fromJson(s, TestLiveChannelModel.class);
                // When the body is missing no channel list is built, and the head's rspMsg is
                // shown in a short toast instead.
                if (liveChannelModel.getBody() != null) {
                    setChannelAdapter(liveChannelModel.getBody());
                    // The first channel in the list is selected initially.
                    if (!liveChannelModel.getBody().isEmpty()) {
                        id2 = liveChannelModel.getBody().get(0).getId();
                        initJiemudan(daycode);
                    }
                } else {
                    Toast.makeText(getActivity(), liveChannelModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Runs on each channel response, building a new adapter and layout manager every time. A tap
     * moves the selection, switches id2, reloads the schedule for the current daycode and reports
     * the channel to the callback.
     */
    private void setChannelAdapter(List<TestLiveChannelModel.BodyBean> body) {
        channelAdapter = new ChannelAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        weishiChannelList.setLayoutManager(linearLayoutManager);
        weishiChannelList.setPullRefreshEnabled(false);
        channelAdapter.setData(body, true);
        weishiChannelList.setAdapter(channelAdapter);
        channelAdapter.setOnChannelClickListener(new ChannelAdapter.onChannelClickListener() {
            @Override
            public void clickChannel(TestLiveChannelModel.BodyBean bean, int position) {
                Log.e("clickChannel", "" + position);
                mCurrentChannel = channelAdapter.setCurrent(position);
                // id2 must change before initJiemudan, which reads it to build liveTvId.
                id2 = bean.getId();
                initJiemudan(daycode);
                if (changeChannelCallBack != null) {
                    changeChannelCallBack.changeChannel(bean);
                }
            }
        });
    }

    /**
     * Replaces the adapter on each schedule response, so with several requests in flight the list
     * shows whichever answer arrived last.
     */
    private void setScheduleAdapter(List<JiemudanModel.BodyBean> body) {
        scheduleAdapter = new ScheduleAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        weishiJiemudanList.setLayoutManager(linearLayoutManager);
        weishiJiemudanList.setPullRefreshEnabled(false);
        scheduleAdapter.setData(body, true);
        weishiJiemudanList.setAdapter(scheduleAdapter);
        if (scheduleAdapter != null) {
            // clickState is forwarded to backPlay and clickYuyueState to yuyuePlay on the
            // callback.
            scheduleAdapter.setOnChannelClickListener(new ScheduleAdapter.onScheduleClickListener() {
                @Override
                public void clickState(JiemudanModel.BodyBean bean, int position) {
                    changeChannelCallBack.backPlay(bean);
                }

                @Override
                public void clickYuyueState(JiemudanModel.BodyBean bean, int position) {
                    changeChannelCallBack.yuyuePlay(bean);
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; network callbacks still arriving check for that and
        // skip.
        unbinder.unbind();
    }


}

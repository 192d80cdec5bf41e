/*
 * Shows a list of local live channels beside a program schedule for the selected channel and day,
 * with seven day buttons running from three days before today to three days after. onCreateView
 * binds the views and checks today's button, then initView labels the buttons, installs the day
 * listener and starts initData. The channel response fills the channel list, stores the first
 * channel's id in id2 and calls initJiemudan. initJiemudan fetches the schedule for the shared
 * daycode and id2 and rebuilds the schedule list, so a day change or a channel tap re-runs it and
 * keeps the other value. Channel and schedule taps go to the ChangeChannelCallBack when one was
 * given.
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

public class DifangFragment extends Fragment {
    @BindView(R.id.difang_channel_list)
    XRecyclerView difangChannelList;
    @BindView(R.id.difang_jiemudan_list)
    XRecyclerView difangJiemudanList;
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
     * Day offset from today, -3 to 3, sent as dayCode. It lives in a field so that a channel tap
     * reloads the schedule for the day already chosen rather than for today.
     */
    private int daycode = 0;
    /**
     * Id of the channel whose schedule is shown, sent as liveTvId. It stays 0 until the channel
     * response stores the first channel's id, so a day tapped before then requests liveTvId=0.
     */
    private int id2;
    private TestLiveChannelModel.BodyBean mCurrentChannel;
    private ChangeChannelCallBack changeChannelCallBack;


    /**
     * Android recreates fragments through a public no-argument constructor; an instance made this
     * way has no callback and forwards no clicks.
     */
    public DifangFragment() {

    }

    /**
     * The ValidFragment suppression silences lint's check on non-default fragment constructors.
     * The callback given here is held only by this instance and is not restored when the system
     * recreates the fragment.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public DifangFragment(ChangeChannelCallBack changeChannelCallBack) {
        this.changeChannelCallBack = changeChannelCallBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_difang, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Checked before initView installs the listener, so it triggers no request; today's
        // schedule loads once the channel list arrives and initJiemudan is called with daycode 0.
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
        // three never leaves the array.
        String[] str = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        int DayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this index falls in the middle copy
        // at 7 to 13, and the offsets -3 to +3 reach 4 to 16. Example: on a Wednesday 4 becomes
        // 10, z_day gets str[9] (Tuesday) and dh_day gets str[13] (Saturday).
        int DayOfWeek1 = DayOfWeek - 1 + 7;
        jDay.setText("今日");
        zDay.setText(str[DayOfWeek1 - 1]);
        qDay.setText(str[DayOfWeek1 - 2]);
        dqDay.setText(str[DayOfWeek1 - 3]);
        mDay.setText(str[DayOfWeek1 + 1]);
        hDay.setText(str[DayOfWeek1 + 2]);
        dhDay.setText(str[DayOfWeek1 + 3]);
        // Each of the seven buttons has a case here, from three days back to three days ahead.
        daySelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.dq_day:
                        daycode = -3;
                        initJiemudan(daycode);
                        break;
                    case R.id.dh_day:
                        daycode = 3;
                        initJiemudan(daycode);
                        break;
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
                }
            }
        });

        // Started after the listener is set; its response makes the first schedule request.
        initData();

    }

    /**
     * Requests the schedule for the given offset and the current id2 and, on success, rebuilds the
     * schedule list from the parsed body. onError is empty, so a failed request leaves the list as
     * it was.
     */
    private void initJiemudan(int daycode) {
        String url = HttpConstants.GET_LIVE_JIEMUDAN;
        String userId = Preferences.INSTANCE.getUserId();
        // The user id is read from Preferences; without one the query carries only dayCode and
        // liveTvId.
        if (userId != null) {
            url = url + "&userId=" + userId + "&dayCode=" + daycode + "&liveTvId=" + id2;
            url = url + "&userId=" + userId;
            Log.e("url_dayCode+userId", url);
        } else {
            url = url + "&dayCode=" + daycode + "&liveTvId=" + id2;
            Log.e("url_dayCode", url);
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("地方节目单信息", s);
                if (difangJiemudanList == null) {
                    return;
                }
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
        // Without a logged-in user the query ends at the value 2; otherwise the phone number and
        // id of HttpConstants.CURRENT_USER are appended.
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "2";
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "2&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("地方直播频道", s);
                if (difangChannelList == null) {
                    return;
                }
                Gson gson = new Gson();
                liveChannelModel = gson.fromJson(s, TestLiveChannelModel.class);
                setChannelAdapter(liveChannelModel.getBody());
                // The first channel in the list is selected initially.
                if (!liveChannelModel.getBody().isEmpty()) {
                    id2 = liveChannelModel.getBody().get(0).getId();
                    initJiemudan(daycode);
                }
            }
        });
    }

    /**
     * Runs on each channel response and builds a new adapter and layout manager every time, with
     * pull-to-refresh turned off. A tap moves the adapter's selection, switches id2, reloads the
     * schedule for the current daycode and reports the channel.
     */
    private void setChannelAdapter(List<TestLiveChannelModel.BodyBean> body) {
        channelAdapter = new ChannelAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        difangChannelList.setLayoutManager(linearLayoutManager);
        difangChannelList.setPullRefreshEnabled(false);
        channelAdapter.setData(body, true);
        difangChannelList.setAdapter(channelAdapter);
        channelAdapter.setOnChannelClickListener(new ChannelAdapter.onChannelClickListener() {
            @Override
            public void clickChannel(TestLiveChannelModel.BodyBean bean, int position) {
                Log.e("clickChannel", "" + position);
                mCurrentChannel = channelAdapter.setCurrent(position);
                // id2 must change before initJiemudan, which reads it to build liveTvId.
                id2 = bean.getId();
                initJiemudan(daycode);
                // changeChannelCallBack is only set by the one-argument constructor; a fragment
                // built with the no-argument constructor has null here, so the call is skipped.
                if (changeChannelCallBack != null) {
                    changeChannelCallBack.changeChannel(bean);
                }
            }
        });
    }

    /**
     * Replaces the adapter and layout manager on each schedule response, so when several requests
     * are in flight the list shows whichever answer arrived last.
     */
    private void setScheduleAdapter(List<JiemudanModel.BodyBean> body) {
        scheduleAdapter = new ScheduleAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        difangJiemudanList.setLayoutManager(linearLayoutManager);
        difangJiemudanList.setPullRefreshEnabled(false);
        if (scheduleAdapter != null) {
            scheduleAdapter.setData(body, true);
            difangJiemudanList.setAdapter(scheduleAdapter);
            // Schedule taps are not handled here: clickState goes to backPlay and clickYuyueState
            // goes to yuyuePlay on the callback, when one exists.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Network callbacks that arrive after this find the list fields
        // null and return without using them.
        unbinder.unbind();
    }


}

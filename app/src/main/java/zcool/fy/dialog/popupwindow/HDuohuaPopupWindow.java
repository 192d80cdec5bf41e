/*
 * Shows a side panel of live channels in a three-column grid, fetched from the server by category,
 * and hands the URLs from the channel adapter to the caller when the confirm button is pressed.
 * The property field holds the active category: -1 for the first label, then 0, 1 and 2 for the
 * other three. Each label click recolors the labels, stores the new value and calls initData. The
 * response callback in initData builds a fresh adapter through setChannelAdapter. The same
 * selectMap instance is given to every adapter built and is cleared after confirm. The window
 * takes 60% of the screen width and its full height.
 */
package zcool.fy.dialog.popupwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailHLiveChannelAdapter;
import zcool.fy.adapter.detail.TabFragmentPagerAdapter;
import zcool.fy.listener.DuohuaSelectListener;
import zcool.fy.model.TestLiveChannelModel;
import zcool.fy.utils.HttpConstants;

public class HDuohuaPopupWindow extends PopupWindow implements DuohuaSelectListener {
    private View mduohuaPopView;
    private TextView queding ;
    private ViewPager popPager;
    private TabLayout popTab;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment zhibo;
    private Fragment empty;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Holds the last parsed response; it is replaced on each successful fetch.
     */
    private TestLiveChannelModel liveChannelModel;
    /**
     * Handed to each adapter built in setChannelAdapter, and cleared right after the URLs go to
     * the caller.
     */
    private Map<String, String> selectMap = new HashMap<>();

    TextView allLiveH,yangshiLiveH,weishiLiveH,difangLiveH ;

    /**
     * Category code appended to the request URL. It starts at -1 to match the initial fetch, and
     * each label listener compares against it, so clicking the active label does nothing.
     */
    private int property = -1;
    /**
     * Null until the first response arrives, which is why the confirm listener checks it first.
     */
    private DetailHLiveChannelAdapter liveChannelAdapter;
    XRecyclerView hChannelList;

    private Context mContext;
    private DetailHLiveChannelAdapter.onChannelClickListener monChannelClickListener;

    public HDuohuaPopupWindow(final Context context, DetailHLiveChannelAdapter.onChannelClickListener onChannelClickListener) {
        super(context);
        mContext = context;
        monChannelClickListener = onChannelClickListener;
        init(context);
        setPopupWindow(context);
    }

    private void init(final Context context) {
        mduohuaPopView = LayoutInflater.from(context).inflate(R.layout.h_duohua_window, null);
        queding = (TextView)mduohuaPopView.findViewById(R.id.duohua_queding);
        hChannelList = (XRecyclerView)mduohuaPopView.findViewById(R.id.h_channel_list);

        allLiveH = (TextView)mduohuaPopView.findViewById(R.id.all_live_h);
        yangshiLiveH = (TextView)mduohuaPopView.findViewById(R.id.yangshi_live_h);
        weishiLiveH = (TextView)mduohuaPopView.findViewById(R.id.weishi_live_h);
        difangLiveH = (TextView)mduohuaPopView.findViewById(R.id.difang_live_h);
        //获取全部频道
        initData(property);

        allLiveH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this label is not already active, it becomes the only one in the highlight
                // color, the others are set back to white, and the list reloads for -1.
                if(property !=-1) {
                    allLiveH.setTextColor(Color.parseColor("#f44444"));
                    yangshiLiveH.setTextColor(Color.parseColor("#ffffff"));
                    weishiLiveH.setTextColor(Color.parseColor("#ffffff"));
                    difangLiveH.setTextColor(Color.parseColor("#ffffff"));
                    property = -1;
                    initData(property);
                }
            }
        });

        yangshiLiveH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the label above, with category 0; the next two listeners do the
                // same with 1 and 2.
                if(property !=0) {
                    yangshiLiveH.setTextColor(Color.parseColor("#f44444"));
                    allLiveH.setTextColor(Color.parseColor("#ffffff"));
                    weishiLiveH.setTextColor(Color.parseColor("#ffffff"));
                    difangLiveH.setTextColor(Color.parseColor("#ffffff"));
                    property = 0;
                    initData(property);
                }
            }
        });

        weishiLiveH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(property !=1) {
                    weishiLiveH.setTextColor(Color.parseColor("#f44444"));
                    yangshiLiveH.setTextColor(Color.parseColor("#ffffff"));
                    allLiveH.setTextColor(Color.parseColor("#ffffff"));
                    difangLiveH.setTextColor(Color.parseColor("#ffffff"));
                    property = 1;
                    initData(property);
                }
            }
        });

        difangLiveH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(property !=2) {
                    difangLiveH.setTextColor(Color.parseColor("#f44444"));
                    yangshiLiveH.setTextColor(Color.parseColor("#ffffff"));
                    weishiLiveH.setTextColor(Color.parseColor("#ffffff"));
                    allLiveH.setTextColor(Color.parseColor("#ffffff"));
                    property = 2;
                    initData(property);
                }
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把选中频道的地址交给回调
                if (liveChannelAdapter == null) {
                    return;
                }
                liveChannelAdapter.getUrls();
                Log.e("/*/*duohua",liveChannelAdapter.getUrls().toString());
                // The adapter's URL list goes to the listener passed into the constructor, and
                // only after that is selectMap cleared.
                monChannelClickListener.pipBtnCallBack(liveChannelAdapter.getUrls());
                selectMap.clear();
            }
        });
    }

    private void initData(int proterty) {

        String url = "";
        // Without a logged-in user only the category code is appended. With a user, the phone
        // number follows as a cellphone parameter, so category 1 gives GET_LIVE_CHANNEL +
        // "1&cellphone=" + phone.
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + proterty;
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + proterty +"&cellphone="+HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        }
        // The request runs asynchronously and each response builds a new adapter, so the grid
        // shows whichever response is handled last.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("duohua-----央视直播频道",response);
                Gson gson =new Gson();
                // Parses the raw text into the model, then rebuilds the grid from its body list.
                liveChannelModel = gson.fromJson(response,TestLiveChannelModel.class);

                setChannelAdapter(liveChannelModel.getBody());
            }
        });
    }

    private void setChannelAdapter(List<TestLiveChannelModel.BodyBean> body) {
        // A new adapter is made for each response, but the same selectMap instance is passed in
        // each time.
        liveChannelAdapter = new DetailHLiveChannelAdapter(mContext);
        liveChannelAdapter.setSelectMap(selectMap);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        hChannelList.setLayoutManager(layoutManager);
        hChannelList.setPullRefreshEnabled(false);
        liveChannelAdapter.setData(body, true);
        hChannelList.setAdapter(liveChannelAdapter);

        liveChannelAdapter.setOnChannelClickListener(new DetailHLiveChannelAdapter.onChannelClickListener() {
            @Override
            public void pipBtnCallBack(ArrayList<String> urls) {
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(final Context context) {
        this.setContentView(mduohuaPopView);// 设置View
        Activity activity = (Activity) context;
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        Point point = new Point();
        d.getSize(point);
        int width = point.x;
        int height = point.y;
        // Width is 60% of the screen width, truncated: 1080 pixels gives 648. The height fills the
        // screen.
        this.setWidth((int) (width * 0.6));// 设置宽
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);// 设置弹出窗体可点击
        this.setAnimationStyle(R.style.AnimationRightFade);// 设置动画
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击内容区域上方的空白处时关闭
        mduohuaPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Uses the same release-above-content dismiss rule as the other panels, measured
                // against the duohua_pop block.
                int heightss = mduohuaPopView.findViewById(R.id.duohua_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < heightss) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
    @Override
    public void selectChannel(TestLiveChannelModel.BodyBean channelModelBody) {
    }
}

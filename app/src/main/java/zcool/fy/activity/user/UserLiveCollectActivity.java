/*
 * Shows the live-stream favorites of the user held in HttpConstants.CURRENT_USER in a vertical
 * list. onCreate starts one GET for the first page of ten entries. Gson parses the JSON reply, and
 * when the response code is "0" and the list is not empty, a new adapter is built and attached to
 * the list. No other path fills the list, so it stays empty on error or when there are no results.
 */
package zcool.fy.activity.user;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.UserLiveCollectAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.LiveCollectModel;
import zcool.fy.utils.HttpConstants;

/**
 * 我的直播收藏页面
 */

public class UserLiveCollectActivity extends BaseActivity {

    @BindView(R.id.iv_lc_back)
    ImageView ivLcBack;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.lc_list)
    XRecyclerView lcList;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.toolbar_live_collect)
    Toolbar toolbarLiveCollect;


    private UserLiveCollectAdapter collectAdapter;
    private LiveCollectModel liveCollectModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate; the reply arrives later through the callback, which writes to
        // lcList.
        initData();
    }

    @Override
    public void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this).transparentBar().statusBarColor(R.color.main_bg_color).statusBarDarkFont(true).init();



    }

    @Override
    protected int createView() {
        return R.layout.activity_user_live_collect;
    }

    private void initData() {
        OkHttpUtils
                .get()
                .url(HttpConstants.LIVE_COLLECT + "userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId()
                        + "&pageNum=1&numPerPage=10&type=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("直播收藏", response);
                        Gson gson = new Gson();
                        liveCollectModel = gson.fromJson(response, LiveCollectModel.class);
                        // Both conditions must hold: a code other than "0" or an empty list leaves
                        // lcList without an adapter.
                        if (liveCollectModel.getHead().getRspCode().equals("0") && liveCollectModel.getBody().getCollList().size() > 0) {
                            setLiveCollectAdapter(liveCollectModel.getBody().getCollList());
                        }

                    }
                });

    }

    private void setLiveCollectAdapter(List<LiveCollectModel.BodyBean.CollListBean> collList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lcList.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, as nothing here reloads after the first request.
        lcList.setPullRefreshEnabled(false);
        Log.e("直播收藏几个", collList.size() + "");
        // A fresh adapter is made on each call; the false flag and the true passed to setData keep
        // their meanings inside UserLiveCollectAdapter.
        collectAdapter = new UserLiveCollectAdapter(this,false);

        collectAdapter.setData(collList, true);
        lcList.setAdapter(collectAdapter);
    }

    @OnClick(R.id.iv_lc_back)
    public void onClick() {
        onBackPressed();
    }


}

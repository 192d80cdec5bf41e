/*
 * Shows a recommendation list parsed from a JSON string passed in the arguments under "RECOMMEND".
 * If the string is missing or yields no rows, only an empty-state text is shown. No request is
 * made: pulling to refresh ends immediately and loading more is off.
 */
package zcool.fy.fragment.tab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.MyRecycleViewTabAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.MoudleDicTypeBean;

/**
 * 推荐
 */

public class TabRecommend extends BaseFragment {
    private static final String TAG = "TabRecommend";
    @BindView(R.id.home_tab_recommend_ry)
    XRecyclerView mRecommend;
    @BindView(R.id.tv_recommend_empty)
    TextView empty;
    private MyRecycleViewTabAdapter adapter;

    @Override
    public void initView() {
        // Arguments must be set, or getString fails on null; a missing key gives a null string,
        // Gson then returns null, and the chain below ends in the empty view.
        Bundle arguments = getArguments();
        String s = arguments.getString("RECOMMEND");
        HomeDataBean homeTabData = new Gson().fromJson(s, HomeDataBean.class);
        HomeDataBean.BodyBean body = homeTabData != null ? homeTabData.getBody() : null;
        List<MoudleDicTypeBean> data = body != null ? body.getMoudleDicType() : null;
        // s != null is already implied by data != null, since a null string never parses into
        // rows.
        if (s != null && data != null && data.size() > 0) {
            empty.setVisibility(View.GONE);
            mRecommend.setLayoutManager(new LinearLayoutManager(mContext));
            Log.e("***-***",
                    data.toString());
            adapter = new MyRecycleViewTabAdapter(mContext, data, "7");
            mRecommend.setRefreshProgressStyle(7);
            mRecommend.setLoadingMoreEnabled(false);
            mRecommend.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Ends the refresh animation without reloading, since the data came only from
                    // the arguments.
                    mRecommend.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                }
            });
            mRecommend.setAdapter(adapter);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int createView() {
        return R.layout.tab_recommend_fragment;
    }

}

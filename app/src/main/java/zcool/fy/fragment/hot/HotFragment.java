/*
 * Fragment that loads a hot-content list over HTTP and lets events remove entries from it.
 * initView fires an async GET to HOT_DATA_URL, parses the JSON with Gson and appends the module
 * entries to list, which MyHotAdapter then shows. nLike edits the same list when a ShortVideoEvent
 * arrives, so both paths change what the adapter renders. The EventBus subscription lasts from
 * onCreate to onDestroy, while view bindings last only from onCreateView to onDestroyView, so
 * callbacks can run while the view fields are null.
 */
package zcool.fy.fragment.hot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.MyHotAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HotDataBean;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.ShortVideoEvent;
import zcool.fy.utils.HttpConstants;

public class HotFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.home_search)
    TextView homeSearch;

    Unbinder unbinder;


    @BindView(R.id.home_download)
    ImageView homeDownload;
    @BindView(R.id.home_history)
    ImageView homeHistory;
    @BindView(R.id.toolbar_home)
    Toolbar toolbarHome;
    @BindView(R.id.hot_recyc)
    XRecyclerView hotRecyc;
    private View bt;

    List<HotDataBean.BodyBean.MoudleDicTypeBean> list;
    List<MoudleDicTypeBean> moudlelist = new ArrayList<>();
    int b = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because registration outlives the view, events can arrive after onDestroyView has
        // cleared the bound fields.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {
        list = new ArrayList<>();

        // Inflates the hot_food layout without a parent and keeps its btn view in bt.
        View textView = View.inflate(getActivity(), R.layout.hot_food, null);
        bt = textView.findViewById(R.id.btn);
        OkHttpUtils.get().url(HttpConstants.HOT_DATA_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                HotDataBean hotDataBean = gson.fromJson(response, HotDataBean.class);
                Log.e("***re*", hotDataBean.toString());
                List<HotDataBean.BodyBean.MoudleDicTypeBean> moudleDicType = hotDataBean.getBody().getMoudleDicType();
                list.addAll(moudleDicType);
                Log.e("**", list.toString());
                // The response arrives asynchronously; if the view was unbound meanwhile, hotRecyc
                // is null, so the data stays in list but no adapter is set.
                if (hotRecyc == null) {
                    return;
                }
                hotRecyc.setLayoutManager(new LinearLayoutManager(getContext()));
                myHotAdapter = new MyHotAdapter(list, getActivity());
                hotRecyc.setAdapter(myHotAdapter);
            }

            private MyHotAdapter myHotAdapter;
        });

    }


    @Override
    public int createView() {
        return R.layout.fragment_hot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what the checks in the HTTP callback and nLike
        // test for.
        unbinder1.unbind();

    }

    @Override
    public void onClick(View view) {

    }

    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class built, so it happens after
        // super.onCreateView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void nLike(ShortVideoEvent addressProEvent) {
        list.remove(addressProEvent.getPosition());
        // The adapter exists only after a response reached a live view, so an earlier event just
        // edits list.
        if (hotRecyc != null && hotRecyc.getAdapter() != null) {
            hotRecyc.getAdapter().notifyDataSetChanged();
        }


    }


}

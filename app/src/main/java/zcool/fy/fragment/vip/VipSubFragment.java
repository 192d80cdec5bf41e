/*
 * Shows one VIP tab's content as a vertical list. The tab id arrives in the arguments under "id",
 * and initView passes it to loadData. loadData requests HOME_TAB_URL plus that id only for ids 95,
 * 96 and 97, and appends the response's module entries to list. onActivityCreated builds
 * SubVipAdapter over that same list, so addAll followed by notifyDataSetChanged shows the new
 * rows. Any other id sends no request and leaves the list empty.
 */
package zcool.fy.fragment.vip;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.MyVipSubAdapter;
import zcool.fy.adapter.vip.SubVipAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.vip.VipRecommendedBean;
import zcool.fy.utils.HttpConstants;

public class VipSubFragment extends BaseFragment {


    @BindView(R.id.sub_recyc)
    RecyclerView subRecyc;
    Unbinder unbinder;
    /**
     * Set from the "id" argument in onActivityCreated and passed to SubVipAdapter; the response
     * callbacks overwrite it.
     */
    int tab;
    SubVipAdapter subVipAdapter;
    Fragment fragment;
    /**
     * Backing list shared with SubVipAdapter; responses only append to it.
     */
    List<MoudleDicTypeBean> list;
    List<MoudleDicTypeBean.UpBannerBean> upBanner;


    private MyVipSubAdapter myVipSubAdapter;

    @Override
    public void initView() {

        list = new ArrayList<>();


            // Arguments must be present; a missing "id" reads as 0, which loadData's default case
            // ignores.
            Bundle arguments = getArguments();
            String tableTitle = arguments.getString("TAB");
            int id = arguments.getInt("id");
         loadData(id);

        Log.e("id++++++",id + "");
    }

    private void loadData(int id) {
        // All three cases install the same callback; the id only decides whether a request is sent
        // and which URL it uses.
        switch (id) {
            case 95:
                getData(id, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // This id is the callback's own request-id parameter, which shadows
                        // loadData's id, so tab receives that value and not the tab id.
                        tab = id;
                        Gson gson = new Gson();
                        VipRecommendedBean vipRecommendedBean = gson.fromJson(response, VipRecommendedBean.class);
                        List<MoudleDicTypeBean> moudleDicType = vipRecommendedBean.getBody().getMoudleDicType();
                        list.addAll(moudleDicType);
                        // list is the adapter's backing list, so notifying after addAll redraws it
                        // with the new modules.
                        subVipAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 96:
                getData(id, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        tab = id;
                        Gson gson = new Gson();
                        VipRecommendedBean vipRecommendedBean = gson.fromJson(response, VipRecommendedBean.class);
                        List<MoudleDicTypeBean> moudleDicType = vipRecommendedBean.getBody().getMoudleDicType();
                        list.addAll(moudleDicType);
                        subVipAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 97:
                getData(id, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        tab = id;
                        Gson gson = new Gson();
                        VipRecommendedBean vipRecommendedBean = gson.fromJson(response, VipRecommendedBean.class);
                        List<MoudleDicTypeBean> moudleDicType = vipRecommendedBean.getBody().getMoudleDicType();
                        list.addAll(moudleDicType);
                        subVipAdapter.notifyDataSetChanged();
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Appends the id to HOME_TAB_URL, e.g. 96 gives HOME_TAB_URL + "96", and runs the GET
     * asynchronously with the given callback.
     */
    private void getData(int tab, StringCallback stringCallback) {
        OkHttpUtils.get().url(HttpConstants.HOME_TAB_URL + tab)
                .build().execute(stringCallback);
    }


    @Override
    public int createView() {
        return R.layout.fragment_vip_sub;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound subRecyc; the adapter receives list, the context, the
        // argument id and false.
        subRecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        tab = getArguments().getInt("id");
        subVipAdapter = new SubVipAdapter(list, getContext(), tab, false);
        subRecyc.setAdapter(subVipAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}

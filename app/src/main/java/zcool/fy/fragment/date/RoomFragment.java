/*
 * Loads page 1, ten per page, of BaoJian entries for videoId 9 and type 1, and shows them in a
 * vertical RecyclerView. BaoJianAdapter receives the whole parsed bean rather than a list.
 * createView supplies the layout, and initView issues the request.
 */
package zcool.fy.fragment.date;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.BaoJianAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.BaoJianBean;
import zcool.fy.utils.HttpConstants;

public class RoomFragment extends BaseFragment {


    @BindView(R.id.rv_room)
    RecyclerView mBaoJian;

    @Override
    public int createView() {
        return R.layout.room_fragment;
    }

    @Override
    public void initView() {
        OkHttpUtils.get().url(HttpConstants.BAOJIAN_URL + "videoId=9&type=1&pageNum=1&numPerPage=10").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The layout manager and adapter are attached only after a response parses, so the
                // list stays empty until then.
                BaoJianBean baoJianBean = new Gson().fromJson(response, BaoJianBean.class);
                BaoJianAdapter baoJianAdapter = new BaoJianAdapter(mContext, baoJianBean);
                mBaoJian.setLayoutManager(new LinearLayoutManager(mContext));
                mBaoJian.setAdapter(baoJianAdapter);
            }
        });
    }
}

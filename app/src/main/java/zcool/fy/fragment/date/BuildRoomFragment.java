/*
 * Requests a room list from the build-room endpoint with property=-1. When the response head's
 * rspCode is "0", the list is shown in a vertical RecyclerView through BuildRoomAdapter. Tapping
 * an item's build_room_item child opens DialogBuildRoomFragment for that entry. createView returns
 * the layout id, and initView starts the request.
 */
package zcool.fy.fragment.date;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.BuildRoomAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.BuildRoomBean;
import zcool.fy.fragment.dialog.DialogBuildRoomFragment;
import zcool.fy.utils.HttpConstants;

public class BuildRoomFragment extends BaseFragment {


    /**
     * Touched only inside the response callback, so it must still be bound when the response
     * arrives.
     */
    @BindView(R.id.build_room_xrv)
    RecyclerView mBuild;

    @Override
    public int createView() {

        return R.layout.build_romm_fragment;
    }

    @Override
    public void initView() {
        // The query string is appended directly to BUILD_ROOM_URL, so that constant has to end
        // where a parameter can follow.
        OkHttpUtils.get().url(HttpConstants.BUILD_ROOM_URL+"property=-1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                BuildRoomBean buildRoomBean = new Gson().fromJson(response,BuildRoomBean.class);
                // For any other rspCode the RecyclerView gets no layout manager and no adapter, so
                // it shows nothing.
                if (buildRoomBean.getHead().getRspCode().equals("0")){
                    // Declared final so the click listener can look entries up by position. The
                    // adapter and the listener read this same list.
                    final List<BuildRoomBean.BodyBean> body = buildRoomBean.getBody();
                    mBuild.setLayoutManager(new LinearLayoutManager(getActivity()));
                    final BuildRoomAdapter buildRoomAdapter = new BuildRoomAdapter(R.layout.build_room_item,body);
                    mBuild.setAdapter(buildRoomAdapter);
                    buildRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()){
                                case R.id.build_room_item:
                                    // Passes three values to the dialog: the entry's tvName, its
                                    // numeric id converted to a string, and the fixed value "1".
                                    // The position given by the adapter is used directly as the
                                    // index into body.
                                    DialogBuildRoomFragment dialogBuildRoomFragment = DialogBuildRoomFragment.newInstance(body.get(position).getTvName(),String.valueOf(body.get(position).getId()),"1");
                                    // Shows the dialog through the hosting activity's fragment
                                    // manager under the tag "dialogbuildroomFragment".
                                    dialogBuildRoomFragment.show(getActivity().getSupportFragmentManager(),"dialogbuildroomFragment");
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }
}

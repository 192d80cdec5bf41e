/*
 * Lists brand zones in a three-column grid and opens PpqDataListActivity for the zone tapped.
 * initView sets up the grid and its spacing decoration first, then fetches the zone list from a
 * fixed service URL. The response replaces items and installs a PpqRecyAdapter, whose click
 * listener reads the tapped view's tag to build the next intent.
 */
package zcool.fy.activity.ppq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.PpqRecyAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.listener.OnRecyclerviewItemClickListener;
import zcool.fy.model.PpqListModel;
import zcool.fy.utils.AppUtil;
import zcool.fy.utils.ThemeUtils;

public class PpqListActivity extends BaseActivity {


    private RecyclerView ppqRecyView;
    private static final String TAG = "PpqListActivity";

    /**
     * Replaced as a whole by the parsed response, not filled in place.
     */
    private List<PpqListModel.RecordListBean> items = new ArrayList<>();

    @Override
    protected void initView() {

            ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
            Sofia.with(this)
                    .statusBarDarkFont()
                    .statusBarBackground(ContextCompat.getColor(this,R.color.white));
        ppqRecyView = (RecyclerView)findViewById(R.id.rv_ppq_activity);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        ppqRecyView.setLayoutManager(manager);
        // The decoration is added before any adapter exists; it reads the adapter only when items
        // are laid out.
        setRecyclerViewItem();
        getPpqListData();
    }

    private void getPpqListData(){
        // On failure the error is only logged, and the grid stays empty.
        OkHttpUtils.get().url("http://203.0.113.10:8080/service/quecp.do").build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("错误原因：",e.toString());

                            }
                            @Override
                            public void onResponse(String response, int id) {
                                Log.i("请求数据：",response);
                                // getDatas becomes the adapter's data directly; the response has
                                // to parse into a PpqListModel.
                                PpqListModel model = new Gson().fromJson(response,PpqListModel.class);
                                items = model.getDatas();
                                // The adapter gets the base context, while the click handler holds
                                // the activity itself so it can start the next screen.
                                ppqRecyView.setAdapter(new PpqRecyAdapter(getBaseContext(),items,new OnRecyclerviewItemClick(PpqListActivity.this)));
                            }
                        }
                );

    }

    private void setRecyclerViewItem(){
        int screenWidth = AppUtil.getWidth(this);
        int itemWidth = AppUtil.dip2px(this,108);
        // Spreads the width left over by three items across four gaps; e.g. with a screen width of
        // 1080 and an item width of 324, 1080 − 972 = 108, so space is 27.
        final int space = (screenWidth-itemWidth*3)/4;
        ppqRecyView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets the same left offset; the right offset is never set.
                outRect.left = space;
                // Positions 0 to 2 form the first row and get no top gap; later rows are separated
                // by the 6 dp value.
                if (parent.getChildAdapterPosition(view)>=3){
                    outRect.top = AppUtil.dip2px(getBaseContext(),6);
                }else{
                    outRect.top = AppUtil.dip2px(getBaseContext(),0);
                }
                // count/3*3 uses integer division to find the first index of an incomplete last
                // row, whose items get the larger bottom gap. With 7 items the threshold is 6, so
                // only position 6 gets 12; with 6 items the threshold is also 6, so every item
                // gets 6.
                if (parent.getChildAdapterPosition(view)>=parent.getAdapter().getItemCount()/3*3){
                    outRect.bottom = AppUtil.dip2px(getBaseContext(),12);
                }else{
                    outRect.bottom = AppUtil.dip2px(getBaseContext(),6);
                }

            }
        });
    }

    @Override
    protected int createView() {
        return R.layout.activity_ppq;
    }

    /**
     * Click handler handed to PpqRecyAdapter; it relies on each item view carrying its
     * RecordListBean as the tag.
     */
    class OnRecyclerviewItemClick implements OnRecyclerviewItemClickListener{

        private Activity mActivity;

        public OnRecyclerviewItemClick(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void onItemClickListener(View v, int position) {
            PpqListModel.RecordListBean tag = (PpqListModel.RecordListBean)v.getTag();
            Intent intent = new Intent(mActivity,PpqDataListActivity.class);
            // The type id is sent as a String, matching the getStringExtra call in
            // PpqDataListActivity.
            intent.putExtra("cpDicTypeid",String.valueOf(tag.getCp_dic_typeid()));
            intent.putExtra("cpName",tag.getCp_name());
            mActivity.startActivity(intent);
        }
    }

    @OnClick(R.id.user_drag_back)
    void dragBack(){
        finish();
    }
}

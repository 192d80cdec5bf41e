/*
 * Shows the content list of one brand zone whose dictionary type id and name arrive as intent
 * extras. initView titles the screen with the name, starts a GET to HOME_TAB_URL with the id
 * appended, and shows a loading dialog. The shared stringCallback then either fills a vertical
 * RecyclerView or shows a message in the empty view, and it dismisses the dialog on every path.
 */
package zcool.fy.activity.ppq;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.MyRecycleViewTabAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.home.TVBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.LoadingDialog;

public class PpqDataListActivity extends BaseActivity {

    /**
     * Holds the module types from the last successful, non-empty response.
     */
    List<MoudleDicTypeBean> list;
    @BindView(R.id.tv_ppq_data)
    TextView tv;
    @BindView(R.id.xv_ppq_data_activity)
    RecyclerView xv;
    @BindView(R.id.tv_empty_value)
    TextView tvEmpty;
    @BindView(R.id.tv_bottom_info)
    TextView tvInfo;


    private LoadingDialog loadingDialog;
    private static final String TAG = "PpqDataListActivity";

    /**
     * Appended as-is to HOME_TAB_URL and passed on to the list adapter.
     */
    String cpDicTypeid;

    @Override
    protected int createView() {
        return R.layout.activity_ppq_data;
    }

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this,R.color.white));

        //接收传递数据
        Intent intent = getIntent();
        cpDicTypeid = intent.getStringExtra("cpDicTypeid");
        String cpName = intent.getStringExtra("cpName");
        // Removes CRLF pairs from the name; the cpName extra must be present.
        cpName = cpName.replaceAll("\r\n","");
        tv.setText("品牌区 > "+cpName);
        getData();
        // The dialog is created after the request is started; every callback branch dismisses it,
        // so it has to exist before any of them runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void getData() {
        OkHttpUtils.get().url(HttpConstants.HOME_TAB_URL+cpDicTypeid).build().execute(stringCallback);
    }

    @OnClick(R.id.user_drag_back)
    void dragBack(){
        finish();
    }

    /**
     * Field-initialised callback used for this activity's request; it writes to the bound views
     * tvEmpty, xv and tvInfo.
     */
    private StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // On a network error the empty view appears with the layout's own text, which is not
            // replaced here.
            tvEmpty.setVisibility(View.VISIBLE);
            loadingDialog.dismiss();
        }
        @Override
        public void onResponse(String response, int id) {
            Log.i(TAG, "response:" + response);
            Gson gson = new Gson();
            TVBean tvBean = gson.fromJson(response, TVBean.class);
            if (tvBean.getHead().getRspCode().equals("0")) {
                // Data is shown only when the body, its module type list and at least one entry
                // all exist; a null body or an empty list counts as no data.
                if (tvBean.getBody() != null && tvBean.getBody().getMoudleDicType() != null && !tvBean.getBody().getMoudleDicType().isEmpty()) {
                    list = tvBean.getBody().getMoudleDicType();
                    tvEmpty.setVisibility(View.GONE);
                    xv.setLayoutManager(new LinearLayoutManager(PpqDataListActivity.this));
                    // String.valueOf leaves a String id unchanged; the trailing true is passed
                    // through to MyRecycleViewTabAdapter.
                    xv.setAdapter(new MyRecycleViewTabAdapter(PpqDataListActivity.this, list,String.valueOf(cpDicTypeid),true));
                    tvInfo.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                }else{
                    tvEmpty.setText("暂时没有数据！");
                    tvEmpty.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                }
            }
            else{
                // Any rspCode other than "0" is reported as a failed request.
                tvEmpty.setText("网络请求失败！");
                tvEmpty.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        }
    };
}

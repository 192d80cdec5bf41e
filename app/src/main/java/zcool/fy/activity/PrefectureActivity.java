/*
 * Lists the videos of one category zone in a three-column grid, filtered by one of three radio
 * buttons: all, hot or featured. createIntent puts the zone type and data source into the intent,
 * and initView reads them back. The zone type also chooses the page title. The first load and each
 * filter change build a request for the first page of up to 100 items, with the filter value sent
 * as keyword, and each successful reply installs a new adapter.
 */
package zcool.fy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.PrefectureAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.ZhuanQuModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;

public class PrefectureActivity extends BaseActivity {


    @BindView(R.id.vip_back)
    ImageView vipBack;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_search)
    ImageView pageSearch;
    @BindView(R.id.toolbar_vip)
    Toolbar toolbarVip;
    @BindView(R.id.vip_top)
    RelativeLayout vipTop;
    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.hot)
    RadioButton hot;
    @BindView(R.id.good)
    RadioButton good;
    @BindView(R.id.zhuanqu_list)
    XRecyclerView zhuanquList;
    private PrefectureAdapter prefectureAdapter;
    private ZhuanQuModel zhuanQuModel;

    //1 电影，2电视剧，3 综艺4体育，5短剧 6 动漫
    private int zqtype = -1;
    /**
     * Placed right after the ZHUANGQU_DATA prefix as the first query value, ahead of typeId.
     */
    private int DataSource = -1;
    //视频类型 0:全部, 1:热门, 2:精选
    private int videotype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        zqtype = getIntent().getIntExtra("zq_Type", -1);
        DataSource = getIntent().getIntExtra("data_Source", -1);
        // Checked before its listener is attached, so this does not start a request; the first
        // load is the explicit call at the end of initView.
        all.setChecked(true);
        all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking "all" reloads with keyword 0. This listener does not touch hot or
                    // featured.
                    videotype = 0;
                    initData(videotype);
                }
            }
        });

        hot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Hot and featured uncheck "all" and each other.
                    all.setChecked(false);
                    good.setChecked(false);
                    // Unchecking the other two fires their listeners with false, which do nothing,
                    // so each choice sends one request.
                    videotype = 1;
                    initData(videotype);
                }
            }
        });
        good.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    all.setChecked(false);
                    hot.setChecked(false);
                    videotype = 2;
                    initData(videotype);
                }
            }
        });

        // Only the title depends on the zone type here; the type itself goes into the request as
        // typeId.
        switch (zqtype) {
            case 0:
                pageTitle.setText("");
                break;
            case 1:
                pageTitle.setText("电影");
                break;
            case 2:
                pageTitle.setText("电视剧");
                break;
            case 3:
                pageTitle.setText("综艺");
                break;
            case 4:
                pageTitle.setText("体育");
                break;
            case 5:
                pageTitle.setText("短剧");
                break;
            case 6:
                pageTitle.setText("动漫");
                break;
        }
        // First load with the default filter, all (0).
        initData(videotype);

    }

    @Override
    protected int createView() {

        return R.layout.activity_prefecture;
    }

    private void initData(int videotype) {
        // Example: DataSource 2, zqtype 1 and videotype 1 give ZHUANGQU_DATA +
        // "2&typeId=1&keyword=1&pageNum=1&numPerPage=100". Only the first page is ever requested.
        String url = HttpConstants.ZHUANGQU_DATA + DataSource + "&typeId=" + zqtype + "&keyword=" + videotype + "&pageNum=1&numPerPage=100";
        Log.e("专区地址", url);
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("专区页数据", response);
                Gson gson = new Gson();
                zhuanQuModel = gson.fromJson(response, ZhuanQuModel.class);
                // Any code other than "0" also leaves the grid unchanged.
                if (zhuanQuModel.getHead().getRspCode().equals("0")) {
                    //启动专区列表
                    setAdapter(zhuanQuModel.getBody().getPb().getRecordList());
                }
            }
        });
    }

    private void setAdapter(List<ZhuanQuModel.BodyBean.PbBean.RecordListBean> recordList) {
        // Each reply replaces both the layout manager and the adapter instead of updating the
        // current ones, so the grid starts again from the top.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        zhuanquList.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so the filter buttons are the only way to reload.
        zhuanquList.setPullRefreshEnabled(false);
        prefectureAdapter = new PrefectureAdapter(this);
        prefectureAdapter.setData(recordList, true);
        zhuanquList.setAdapter(prefectureAdapter);
    }

    /**
     * The extra keys must match the ones read in initView. type becomes the title and typeId, and
     * datasource becomes the first query value.
     */
    public static Intent createIntent(Context mContext, int type, int datasource) {
        Intent intent = new Intent(mContext, PrefectureActivity.class);
        intent.putExtra("zq_Type", type);
        intent.putExtra("data_Source", datasource);

        return intent;
    }

    @OnClick({R.id.vip_back, R.id.page_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_back:
                onBackPressed();
                break;
            case R.id.page_search:
                // The search icon opens the shared search screen through Navigator.
                Navigator.getInstance().startSearchActivity(this);
                break;
        }
    }
}

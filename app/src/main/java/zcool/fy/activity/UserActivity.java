/*
 * Shows a list of activity covers loaded from the activity-center endpoint. initView styles the
 * status bar, installs the toolbar and sends the request. The response builds
 * MyUserActivityAdapter over the body list and attaches a child-click listener. Tapping a cover
 * opens PullNewActivity with that item's URL when the user is logged in, and LoginActivity
 * otherwise.
 */
package zcool.fy.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.UserActivityBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.widget.RoundImageView;

public class UserActivity extends BaseActivity {
    @BindView(R.id.rv_activity)
    RecyclerView rv;
    @BindView(R.id.toolbar_activity)
    Toolbar toolbar;

    @Override
    protected void initView() {
        // Sofia, ImmersionBar and ThemeUtils each configure the status bar, applied in this order.
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.main_bg_color)
                .statusBarDarkFont(true)
                .init();
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Request errors are ignored, so a failed load leaves the list with no adapter.
        OkHttpUtils.get()
                .url(HttpConstants.ACTIVITY_CENTAL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("活动中心", response);
                        // Declared final so the click listener reads the same body list the
                        // adapter holds; list positions therefore map one to one onto adapter
                        // positions.
                        final UserActivityBean userActivityBean = new Gson().fromJson(response, UserActivityBean.class);
                        MyUserActivityAdapter adapter = new MyUserActivityAdapter(R.layout.activity_item,userActivityBean.getBody());
                        rv.setAdapter(adapter);

                        // BaseQuickAdapter calls this only for child views registered with
                        // addOnClickListener in convert, which here is the cover image.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Login is checked at tap time, so a user who logs in and comes
                                // back can open an item without reloading the list.
                                if (Preferences.INSTANCE.getIsLogin()) {
                                    if (view.getId() == R.id.iv_activity_cover){
                                        Preferences.INSTANCE.getUserId();
                                        Intent intent = new Intent();
                                        intent.setClass(UserActivity.this,PullNewActivity.class);
                                        // The item's URL goes under the key avtivityurl, spelled
                                        // as it stands, along with flag 2; any receiver must use
                                        // the same keys.
                                        intent.putExtra("avtivityurl",userActivityBean.getBody().get(position).getUrl());
                                        intent.putExtra("flag",2);
                                        startActivity(intent);
                                    }
                                } else {
                                    startActivity(new Intent(UserActivity.this,LoginActivity.class));
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected int createView() {
        return R.layout.activity_user;
    }

    /**
     * 跳转
     */
    public static Intent createIntent(Activity mActivity) {
        // Explicit intent with no extras; the caller starts it.
        Intent intent = new Intent(mActivity, UserActivity.class);
        return intent;
    }

    @OnClick(R.id.iv_user_activity_back)
    void back() {
        finish();
    }

    /**
     * Binds each body item to the activity_item layout and loads its cover through xUtils into the
     * RoundImageView.
     */
    private class MyUserActivityAdapter extends BaseQuickAdapter<UserActivityBean.BodyBean, BaseViewHolder> {
        /**
         * Shared by all rows: home_banner shows while an image loads and when it fails, and
         * decoded images are kept in the memory cache.
         */
        private ImageOptions options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.home_banner)
                .setFailureDrawableId(R.mipmap.home_banner)
                .setUseMemCache(true)
                .build();

        public MyUserActivityAdapter(@LayoutRes int layoutResId, @Nullable List<UserActivityBean.BodyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserActivityBean.BodyBean item) {
            x.image()
                    .bind((RoundImageView) helper.getView(R.id.iv_activity_cover), HttpConstants.getRealImgUrl(item.getImg()), options);
           // Registering the cover here is what makes the child-click listener in initView fire
           // for it.
           helper.addOnClickListener(R.id.iv_activity_cover);
        }
    }

}

/*
 * Lists the user's appointments and a set of recommended items, each loaded by its own GET request
 * keyed by the stored user id. The first response fills a swipeable list whose right-side menu has
 * a single delete action; it sends a cancel request and drops the row locally. The second response
 * fills a plain list of recommendations, each row with a toggle to book or cancel. The two
 * requests run independently, so either list may appear first or not at all. Both JSON bodies are
 * parsed with Gson into bean classes whose getBody lists back the adapters.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.adapter.AppointAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.AppointBean;
import zcool.fy.bean.AppointTuiJian;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.widget.RoundImageView;

public class AppointActivity extends BaseActivity {
  private static final String TAG = "AppointActivity";

  @BindView(R.id.toolbar_name) TextView name;
  @BindView(R.id.appoint_a) SwipeMenuRecyclerView mAppointA;
  @BindView(R.id.appoint_b) RecyclerView mAppointB;
  @BindView(R.id.ll_appoint_b) LinearLayout ll;
  /**
   * Created only when the first request succeeds. The delete handler uses it, and that handler can
   * only fire afterward because the swipe menu is attached in the same callback.
   */
  private AppointAdapter appointAdapter;

  /**
   * Backing list shared by appointAdapter and the delete handler. Every removal must be followed
   * by setData and a notify to keep the visible list in step.
   */
  private List<AppointBean.BodyBean> bodyA;
  /**
   * Stays empty until initView reads it from Preferences. It is appended directly to both request
   * URLs.
   */
  private String userId = "";

  @Override public void initView() {

    Sofia.with(this)
        .statusBarDarkFont()
        .statusBarBackground(ContextCompat.getColor(this, R.color.white));
    ImmersionBar.with(this).transparentBar().init();

    name.setText("我的预约");
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_a);
    setSupportActionBar(toolbar);
    ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
    userId = Preferences.INSTANCE.getUserId();

    // Errors are ignored here, so a failed request leaves the appointment list empty with no
    // message.
    OkHttpUtils.get().url(HttpConstants.APPOINT_URL + userId).build().execute(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {

      }

      @Override public void onResponse(String s, int id) {
        Log.e(TAG, "onResponse: " + s);
        Gson gson = new Gson();
        AppointBean appointBean = gson.fromJson(s, AppointBean.class);
        // The layout manager, swipe creator, menu listener and adapter are all set only in this
        // callback. swipeMenuCreator and menuItemClickListener are instance field initializers, so
        // they are already assigned by the time initView runs.
        mAppointA.setLayoutManager(new LinearLayoutManager(AppointActivity.this));
        bodyA = appointBean.getBody();
        appointAdapter = new AppointAdapter(AppointActivity.this, bodyA);
        mAppointA.setSwipeMenuCreator(swipeMenuCreator);
        mAppointA.setSwipeMenuItemClickListener(menuItemClickListener);
        mAppointA.setAdapter(appointAdapter);
      }
    });

    // Keeps the recommendation section hidden until its request succeeds, and hides it again on
    // error.
    ll.setVisibility(View.GONE);
    OkHttpUtils.get().url(HttpConstants.APPOINT_TUIJIAN + userId).build().execute(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        ll.setVisibility(View.GONE);
      }

      @Override public void onResponse(String s, int id) {
        ll.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        AppointTuiJian appointTuiJian = gson.fromJson(s, AppointTuiJian.class);
        mAppointB.setLayoutManager(new LinearLayoutManager(AppointActivity.this));
        List<AppointTuiJian.BodyBean> body = appointTuiJian.getBody();
        AppointBAdapter appointBAdapter = new AppointBAdapter(R.layout.item_live_order, body);
        mAppointB.setAdapter(appointBAdapter);
      }
    });
  }

  /**
   * Binds each recommendation row: an image, two lines of text, and a booking label whose text and
   * color follow the item's isOrder flag.
   */
  private class AppointBAdapter extends BaseQuickAdapter<AppointTuiJian.BodyBean, BaseViewHolder> {


    /**
     * Shared by all rows. The same drawable shows while loading and on failure, and loaded images
     * are cached in memory.
     */
    private ImageOptions options = (new ImageOptions.Builder()).setLoadingDrawableId(
        zcool.fy.R.mipmap.loading_a)
        .setFailureDrawableId(zcool.fy.R.mipmap.loading_a)
        .setUseMemCache(true)
        .build();

    public AppointBAdapter(int layoutResId, List<AppointTuiJian.BodyBean> body) {
      super(layoutResId, body);
    }

    @Override protected void convert(BaseViewHolder helper, final AppointTuiJian.BodyBean item) {

      x.image().bind((RoundImageView) helper.getView(R.id.iv_live), HttpConstants.getRealImgUrl(item.getImg()),
          options);
      helper.setText(R.id.live_name1, item.getName());
      helper.setText(R.id.live_name2, item.getSubtitle());
      // Handles only 0 and 1. For any other isOrder value the label keeps whatever text and color
      // the recycled row view last had.
      if (item.getIsOrder() == 0) {
        helper.setText(R.id.tv_live_appoint, "预约");
        helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#FF6700"));
      } else if (item.getIsOrder() == 1) {
        helper.setText(R.id.tv_live_appoint, "已预约");
        helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#ffffff"));
      }
      // A tap flips the label and the item's isOrder at once, then fires the booking request with
      // opt=1 to book or opt=0 to cancel. The reply is ignored, so the shown state follows the
      // tap, not the server. For example, an item with isOrder 0 becomes "已预约", sends opt=1 and is
      // stored as 1, so a later rebind shows the same label.
      helper.getView(R.id.tv_live_appoint).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (item.getIsOrder() == 0) {
            helper.setText(R.id.tv_live_appoint, "已预约");
            helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#ffffff"));
            OkHttpUtils.get()
                .url(HttpConstants.IS_APPOINT
                    + "epgId="
                    + item.getEpgId()
                    + "&userId="
                    + Preferences.INSTANCE.getUserId()
                    + "&opt="
                    + 1)
                .build()
                .execute(new StringCallback() {
                  @Override public void onError(Call call, Exception e, int id) {

                  }

                  @Override public void onResponse(String s, int id) {

                  }
                });
            item.setIsOrder(1);
          } else {
            helper.setText(R.id.tv_live_appoint, "预约");
            helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#FF6700"));
            OkHttpUtils.get()
                .url(HttpConstants.IS_APPOINT
                    + "epgId="
                    + item.getEpgId()
                    + "&userId="
                    + Preferences.INSTANCE.getUserId()
                    + "&opt="
                    + 0)
                .build()
                .execute(new StringCallback() {
                  @Override public void onError(Call call, Exception e, int id) {

                  }

                  @Override public void onResponse(String s, int id) {

                  }
                });
            item.setIsOrder(0);
          }
        }
      });
    }
  }

  @Override protected int createView() {
    return R.layout.activity_appoint;
  }

  /**
   * Launch intent for this screen. It carries no extras because the user id comes from
   * Preferences.
   */
  public static Intent creatIntent(Context mContext) {
    return new Intent(mContext, AppointActivity.class);
  }

  //侧滑菜单
  private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
      // Makes the menu item as wide as the item_height dimension and as tall as the row.
      int width = getResources().getDimensionPixelSize(R.dimen.item_height);
      int height = ViewGroup.LayoutParams.MATCH_PARENT;
      SwipeMenuItem deleteItem = new SwipeMenuItem(AppointActivity.this).setBackgroundDrawable(
          R.drawable.selector_red).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(height);
      swipeRightMenu.addMenuItem(deleteItem);
    }
  };
  //点击事件
  private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
      // Closes the swiped menu first, whichever item was tapped.
      closeable.smoothCloseMenu();
      if (menuPosition == 0) {
        // Cancels the appointment by sending the row's id as epgId with opt=0. This is the same
        // endpoint and parameter the recommendation toggle uses to cancel, and the reply is
        // ignored.
        OkHttpUtils.get()
            .url(HttpConstants.IS_APPOINT
                + "epgId="
                + bodyA.get(adapterPosition).getId()
                + "&userId="
                + Preferences.INSTANCE.getUserId()
                + "&opt="
                + 0)
            .build()
            .execute(new StringCallback() {
              @Override public void onError(Call call, Exception e, int id) {

              }

              @Override public void onResponse(String s, int id) {

              }
            });
        // Drops the row locally right away without waiting for the server. Removing position 2
        // from a four-row list shifts the old row 3 to 2, and the whole list then redraws.
        bodyA.remove(adapterPosition);
        appointAdapter.setData(bodyA);
        appointAdapter.notifyDataSetChanged();
      }
    }
  };

  /**
   * The toolbar back button finishes this screen.
   */
  @OnClick(R.id.iv_toolbar_back) void appointBack() {
    finish();
  }
}

/*
 * Fetches the user's collection list of a given type from the server into a swipeable list. Items
 * can be removed one at a time by swiping, or several at once in an edit mode. initView reads the
 * type from the launching intent and requests page 1 with up to 10 items. On a non-empty success
 * response it builds the adapter and attaches the swipe menu. In edit mode, EventRecordCount
 * events carry the selection count that drives the delete and select-all labels. Delete sends
 * either a delete-all request or an id-list request, then refetches the list.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.CollectAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.CollectBean;
import zcool.fy.bean.EventRecordCount;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;

public class CollectActivity extends BaseActivity {
    private static final String TAG = "CollectActivity";
    /**
     * True when the next tap on the edit label enters edit mode; flipped after every tap that
     * finds a non-empty list.
     */
    private boolean edit = true;
    /**
     * True when the next tap on the select-all button selects everything; also reset by selection
     * events and after a delete.
     */
    private boolean all = true;
    /**
     * Number of selected items, set from EventRecordCount events.
     */
    private int currentcount=0;
    @BindView(R.id.toolbar_collect)
    Toolbar toolbar;
    @BindView(R.id.collect_edit)
    TextView editcontent;//编辑
    @BindView(R.id.tv_play_delete)
    Button deletecontent;//删除
    @BindView(R.id.tv_play_record_all)
    Button allcontent;//全选
    @BindView(R.id.collect_list)
    SwipeMenuRecyclerView mContainer;//列表容器
    private CollectAdapter collectAdapter;
    @BindView(R.id.ll_play_bottom)
    LinearLayout bottom;
    private List<CollectBean.BodyBean.CollListBean> collList;
    private String vfid = "";
    private String userId = "";
    /**
     * Replaced in initView by the intent's TYPE_COLLECT extra, which is null if the caller set
     * none.
     */
    private String type = "0";

    @Override
    public void initView() {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.main_bg_color)
                .statusBarDarkFont(true)
                .init();
        //注册
        EventBus.getDefault().register(this);
        userId = Preferences.INSTANCE.getUserId();
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        type = this.getIntent().getStringExtra("TYPE_COLLECT");
        OkHttpUtils
                .get()
                .url(HttpConstants.PLAY_COLLECT + "userId=" + userId + "&pageNum=1&numPerPage=10&type=" + type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CollectBean bean = new Gson().fromJson(response, CollectBean.class);
                        // The adapter and swipe menu are set only on rspCode "0" with a non-empty
                        // list. Otherwise collList and collectAdapter stay null, and taps on the
                        // edit label do nothing.
                        if (bean.getHead().getRspCode().equals("0") && null != bean.getBody().getCollList() && bean.getBody().getCollList().size() > 0) {
                            collList = bean.getBody().getCollList();
                            collectAdapter = new CollectAdapter(CollectActivity.this, collList, R.layout.record_item);
                            mContainer.setLayoutManager(new LinearLayoutManager(CollectActivity.this));
                            mContainer.setSwipeMenuCreator(swipeMenuCreator);
                            mContainer.setSwipeMenuItemClickListener(menuItemClickListener);
                            mContainer.setAdapter(collectAdapter);
                        } else {
                            Log.e(TAG, "onResponse: ");
                        }
                    }
                });
    }

    @Override
    protected int createView() {
        return R.layout.activity_collect;
    }


    @OnClick({R.id.iv_collect_back, R.id.collect_edit, R.id.tv_play_delete, R.id.tv_play_record_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect_back:
                onBackPressed();
                break;
            case R.id.collect_edit:
                if (collList != null && collList.size() > 0) {
                    if (edit) {
                        bottom.setVisibility(View.VISIBLE);
                        editcontent.setText("取消");
                        // Entering edit mode starts with nothing selected.
                        collectAdapter.setSeleteAll(false);
                    } else {
                        bottom.setVisibility(View.GONE);
                        editcontent.setText("编辑");
                    }
                    // The adapter gets the mode being entered, since edit is read before it is
                    // flipped.
                    collectAdapter.setSeleteState(edit);
                    edit = !edit;
                }
                break;
            case R.id.tv_play_delete:
                String url;
                // When the selection count equals the list size, the request deletes everything
                // for the user with type=0 instead of listing ids. For example, 3 of 3 selected
                // hides the bottom bar and resets the edit label.
                if (currentcount == collList.size()) {
                    bottom.setVisibility(View.GONE);
                    editcontent.setText("编辑");
                    Log.e(TAG, "全部");
                    url = HttpConstants.PLAY_COLLECT_DELETE + "userId=" + userId + "&type=0";
                } else {
                    // comma-separated list of the selected ids
                    vfid = "";
                    // Each id gets a trailing comma, so ids "a" and "b" become "a,b,".
                    for (String id : collectAdapter.getIds()) {
                        vfid += id + ",";
                    }
                    url = HttpConstants.PLAY_COLLECT_DELETE + "userId=" + userId + "&vfids=" + vfid + "&type=1";
                }
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The list is refetched only in the success callback; an error
                                // leaves the shown list as it was.
                                refreshCollect();
                            }
                        });
                // The selection is cleared as soon as the request is sent, without waiting for the
                // response.
                allcontent.setText("全选");
                collectAdapter.setSeleteAll(false);
                all = true;
                break;
            case R.id.tv_play_record_all:
                if (all) {
                    allcontent.setText("取消全选");
                } else {
                    allcontent.setText("全选");
                }
                // The adapter receives the value of all before it is flipped.
                collectAdapter.setSeleteAll(all);
                all = !all;
                break;
        }
    }

    /**
     * 获取收藏列表
     */
    private void refreshCollect() {
        OkHttpUtils
                .get()
                .url(HttpConstants.PLAY_COLLECT + "userId=" + userId + "&pageNum=1&numPerPage=10&type=" + type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CollectBean bean = new Gson().fromJson(response, CollectBean.class);
                        // The old list is emptied, then the field is pointed at the newly parsed
                        // list, which the adapter receives.
                        collList.clear();
                        collList=bean.getBody().getCollList();
                        collectAdapter.setNewData(collList);
                    }
                });
    }

    /**
     * Every row gets one right-swipe item: a red delete button as wide as the item_height
     * dimension and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(CollectActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red).setText("删除")
                    .setTextColor(Color.WHITE).setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            // Position 0 is the delete item, the only one swipeMenuCreator adds.
            if (menuPosition == 0) {
                Log.e(TAG, "onItemClick: ");
                // The server request is sent before the row is removed locally. Its result is only
                // logged, so the row disappears even if the request fails.
                refreshItem(collList.get(adapterPosition).getIid());
                collList.remove(adapterPosition);
                collectAdapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    /**
     * 单个item解除收藏
     *
     * @param iid
     */
    private void refreshItem(String iid) {
        // Uses the same delete endpoint as the batch delete with type=1, here with a single iid
        // and no trailing comma.
        String durl = HttpConstants.PLAY_COLLECT_DELETE + "userId=" + userId + "&vfids=" + iid + "&type=1";
        Log.e(TAG, "refreshItem: " + durl);
        OkHttpUtils
                .get()
                .url(durl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: " + response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Selection events posted while the screen is paused are not received.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void iadd(EventRecordCount count) {
        int isadd = count.getIsadd();
        currentcount = isadd;
        if (isadd == 0) {
            deletecontent.setText("删除");
        } else {
            currentcount=isadd;
            deletecontent.setText("删除(" + isadd + ")");
        }
        if (count.isAll()) {
            allcontent.setText("取消全选");
        } else {
            allcontent.setText("全选");
        }
        all = !count.isAll();
    }
    /**
     * type is stored as the TYPE_COLLECT extra, which initView puts into the list and refresh
     * requests.
     */
    public static Intent createIntent(Context mContext,String type) {
        Intent intent=new Intent(mContext,CollectActivity.class);
        intent.putExtra("TYPE_COLLECT",type);
        return intent;
    }
}

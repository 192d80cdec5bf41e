/*
 * Lists the download manager's tasks in a swipeable list and lets the user delete them, either one
 * row at a time with a right-swipe delete item or in a batch through an edit mode. initView
 * registers with EventBus and then builds the list in initData, so the manager, the task list and
 * the adapter exist before any click or swipe handler runs. The edit and all flags drive the
 * bottom action bar and the select-all label. iadd receives count events and keeps the delete
 * label and the all flag in step with the adapter's selection. After any deletion the task list is
 * reloaded from the manager and a new adapter replaces the old one.
 */
package zcool.fy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.sofia.Sofia;

import git.dzc.downloadmanagerlib.download.DownloadManager;
import git.dzc.downloadmanagerlib.download.DownloadTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.DownloadAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.EventRecordCount;

public class CacheActivity extends BaseActivity {

    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.toolbar_cache)
    Toolbar toolbarCache;
    @BindView(R.id.cache_list)
    SwipeMenuRecyclerView cacheList;
    @BindView(R.id.tv_cache_delete)
    Button tvCacheDelete;
    @BindView(R.id.tv_play_cache_all)
    Button tvPlayCacheAll;
    @BindView(R.id.ll_play_bottom)
    LinearLayout llPlayBottom;
    @BindView(R.id.iv_cache_back)
    ImageView ivCacheBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.cache_list_finish)
    SwipeMenuRecyclerView cacheListFinish;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.wancheng)
    TextView wancheng;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    /**
     * True means the next tap on page_edit enters edit mode; false means it leaves it. The flag
     * flips after every toggle and is forced back to true after a batch delete.
     */
    private boolean edit = true;
    /**
     * True means the next tap on the select-all button selects every row. iadd overwrites it with
     * the inverse of the event's isAll, so the button always offers the opposite of the current
     * selection.
     */
    private boolean all = true;
    /**
     * Holds the last nonzero count received by iadd; a zero count leaves it unchanged.
     */
    private int currentcount = 0;
    private int type = 1;
    private String videoId = "";

    private DownloadAdapter adapter, adapterfinish;
    private DownloadManager downloadManager;
    /**
     * Both delete paths index downloadTaskList by adapter position, so the list must stay in the
     * same order as the adapter's rows until it is reloaded.
     */
    List<DownloadTask> downloadTaskList, downloadTaskListfinish;

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // Registration is what lets iadd receive EventRecordCount posts.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected int createView() {
        return R.layout.activity_cache;
    }


    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cacheList.setLayoutManager(layoutManager);
        cacheList.setSwipeMenuCreator(swipeMenuCreator);
        cacheList.setSwipeMenuItemClickListener(menuItemClickListener);
        // The manager instance is obtained with the application context rather than with this
        // activity.
        downloadManager = DownloadManager.getInstance(getApplicationContext());
        downloadTaskList = downloadManager.loadAllTask();
        adapter = new DownloadAdapter(this);
        adapter.setData(downloadTaskList, true);
        cacheList.setAdapter(adapter);
    }

    public static Intent createCacheActivity(Context mContext) {
        return new Intent(mContext, CacheActivity.class);
    }

    @OnClick({R.id.page_edit, R.id.iv_cache_back, R.id.tv_play_cache_all, R.id.tv_cache_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.page_edit:
                // Entering edit mode shows the bottom bar, relabels the button to cancel and
                // clears any earlier selection. setSeleteState receives the value from before the
                // flip, so true switches checkboxes on and false switches them off.
                if (edit) {
                    llPlayBottom.setVisibility(View.VISIBLE);
                    pageEdit.setText("取消");
                    adapter.setSeleteAll(false);

                } else {
                    llPlayBottom.setVisibility(View.GONE);
                    pageEdit.setText("编辑");
                }
                adapter.setSeleteState(edit);
                edit = !edit;
                break;
            case R.id.iv_cache_back:
                onBackPressed();
                break;
            case R.id.tv_play_cache_all:
                // Same flip pattern as edit: the label is set for the state being entered, the
                // adapter is told, and then the flag is inverted.
                if (all) {
                    tvPlayCacheAll.setText("取消全选");
                } else {
                    tvPlayCacheAll.setText("全选");
                }
                adapter.setSeleteAll(all);
                all = !all;
                break;
            case R.id.tv_cache_delete:
                int delCount = 0;
                // Only attached child views are scanned; each child's adapter position is used as
                // the list index. Off-screen rows are never deleted.
                for (int i = 0; i < cacheList.getChildCount(); i++) {
                    View mView = cacheList.getChildAt(i);
                    CheckBox ck = (CheckBox) mView.findViewById(R.id.chache_edit_state);
                    if (ck.isChecked()) {
                        // The child's adapter position picks the task from downloadTaskList, and
                        // the task is cancelled through the manager by its id.
                        downloadManager.cancel(downloadTaskList.get(cacheList.getChildAdapterPosition(mView)).getId());
                        delCount++;
                    }
                }
                // The list is rebuilt only when something was cancelled. It is reloaded from the
                // manager, not edited in place, and a new adapter is attached with it.
                if (delCount > 0) {
                    downloadTaskList = downloadManager.loadAllTask();
                    adapter = new DownloadAdapter(this);
                    adapter.setData(downloadTaskList, true);
                    cacheList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    type = 1;
                }
                // With or without deletions, the screen returns to non-edit mode: labels are
                // reset, the bar is hidden and edit becomes true, so the next tap enters edit mode
                // again.
                tvPlayCacheAll.setText("全选");
                tvCacheDelete.setText("删除");
                llPlayBottom.setVisibility(View.GONE);
                pageEdit.setText("编辑");
                adapter.setSeleteState(false);
                edit = true;
                break;
        }
    }

    /**
     * Builds a single right-side item whose width comes from the item_height dimension, so
     * menuPosition 0 in the click listener is always this delete item.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(CacheActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed first. The task is then cancelled by id, and downloadTaskList is
            // replaced with a fresh load from the manager, so the local remove only lasts until
            // that reload.
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                downloadManager.cancel(downloadTaskList.get(adapterPosition).getId());
                downloadTaskList.remove(adapterPosition);
                downloadTaskList = downloadManager.loadAllTask();
                adapter = new DownloadAdapter(CacheActivity.this);
                adapter.setData(downloadTaskList, true);
                cacheList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Handles selection-count events from the adapter. A count of 0 shows the plain delete label,
     * and a count such as 3 shows "删除(3)". If isAll is true, all becomes false, so the next
     * select-all tap deselects everything.
     */
    @Subscribe
    public void iadd(EventRecordCount count) {
        int isadd = count.getIsadd();
        if (isadd == 0) {
            tvCacheDelete.setText("删除");
        } else {
            currentcount = isadd;
            tvCacheDelete.setText("删除" + "(" + isadd + ")");
        }
        if (count.isAll()) {
            tvPlayCacheAll.setText("取消全选");
        } else {
            tvPlayCacheAll.setText("全选");
        }
        all = !count.isAll();

    }
}

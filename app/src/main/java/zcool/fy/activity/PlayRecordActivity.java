/*
 * Shows the user's play history as one swipeable list built from three server groups (today,
 * yesterday, long ago). Entries can be deleted one at a time from a swipe menu, or in bulk through
 * an edit mode with checkboxes and select-all. recordList is the three groups joined in that
 * order, and adapter positions index into it, so every local removal must keep recordList and the
 * group lists in step. A bulk delete sends the checked ids to the server and, if the request
 * succeeds, refetches the whole history through getNewDate. The adapter's selection count arrives
 * through EventBus in iadd, and leaving the screen posts a RefreshRecord event.
 */
package zcool.fy.activity;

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

import com.dou361.dialogui.DialogUIUtils;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.PlayRecordAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.EventRecordCount;
import zcool.fy.bean.PlayHistoryBean;
import zcool.fy.bean.RefreshRecord;
import zcool.fy.bean.YTLHistoryListBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;

public class PlayRecordActivity extends BaseActivity {
    private static final String TAG = "PlayRecordActivity";
    @BindView(R.id.toolbar_record)
    Toolbar toolbar;

    @BindView(R.id.tv_play_record_all)
    Button allcontent;
    @BindView(R.id.tv_play_delete)
    Button deletecontent;

    @BindView(R.id.page_edit)
    TextView editcontent;

    @BindView(R.id.ll_play_bottom)
    LinearLayout bottom;
    @BindView(R.id.record_list)
    SwipeMenuRecyclerView recordListsrv;
    /**
     * The groups as returned by the server. They stay null until the first history reply arrives,
     * and they are reassigned on each refetch.
     */
    private List<YTLHistoryListBean> todayList;
    private List<YTLHistoryListBean> ylistList;
    private List<YTLHistoryListBean> longList;

    /**
     * The flat list behind the rows. Positions 0 to today-1 are today's entries, then yesterday's,
     * then older ones. Example: with 2 today and 3 yesterday, position 4 is ylistList index 2.
     */
    private List<YTLHistoryListBean> recordList;
    /**
     * Comma-joined ids rebuilt on each bulk delete, keeping a trailing comma, for example "a,b,".
     */
    private String videoId="";
    /**
     * Sent as the type parameter of bulk deletes. Nothing here changes it, so it stays 1, the same
     * value the swipe delete hard-codes.
     */
    private int type=1;
    private PlayRecordAdapter recordAdapter;
    /**
     * True means the next tap on the edit label enters edit mode; false means it leaves edit mode.
     */
    private boolean edit=true;
    /**
     * True means the next select-all tap selects everything. iadd also sets it from the adapter's
     * reported state.
     */
    private boolean all=true;
    /**
     * Holds the last non-zero selected count from iadd; a zero count leaves it unchanged.
     */
    private int currentcount=0;
    private String userId="";


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The menu button is as wide as the item_height dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);

            // MATCH_PARENT 自适应高度，保持和Item一样高
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(PlayRecordActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // The right menu has only one item, the delete button, at index 0.
            if (menuPosition == 0) {
                Log.e(TAG, "onItemClick: "+ HttpConstants.PLAY_HISTORY_DELETE+"userId="+userId+"&videoIds="+recordList.get(adapterPosition).getId()+"&type=1");
                // Maps the flat position to a group index. Example: with 2 today and 3 yesterday,
                // position 3 fails the first test, passes 3 < 5, and removes ylistList index 1.
                if(adapterPosition<todayList.size()){
                    todayList.remove(adapterPosition);
                }else if(adapterPosition<todayList.size()+ylistList.size()){
                    ylistList.remove(adapterPosition-todayList.size());
                }else if(adapterPosition< recordList.size()){
                    longList.remove(adapterPosition-todayList.size()-ylistList.size());
                }

                // recordList shrinks with the groups, so later positions keep matching its rows.
                String removedId = recordList.remove(adapterPosition).getId();
                recordAdapter.notifyItemRemoved(adapterPosition);
                // The full refresh after the removal notice makes every row rebind, so rows below
                // the removed one pick up their new positions.
                recordAdapter.notifyDataSetChanged();
                // The server delete is sent after the local removal. A failure is only logged, so
                // the row stays gone on screen even if the server still holds it.
                OkHttpUtils.get().url(HttpConstants.PLAY_HISTORY_DELETE+"userId="+userId+"&videoIds="+removedId+"&type=1")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: "+response );
                    }
                });
            }
        }
    };

    @Override
    public void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(PlayRecordActivity.this).transparentBar().statusBarColor(R.color.main_bg_color).statusBarDarkFont(true).init();
        // Registration pairs with the unregister in onPause; onResume registers again after a
        // pause.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        // Created before the request so the edit handler's size check works before any reply;
        // until then the list is empty and edit taps do nothing.
        recordList=new ArrayList<>();
        // Read once here and used in every history and delete request from this screen.
        userId=Preferences.INSTANCE.getUserId();
        OkHttpUtils.get().url(HttpConstants.PLAY_HISTORY+"userId="+userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list is hidden and no adapter is created.
                recordListsrv.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(String response, int id) {

                PlayHistoryBean bean =new Gson().fromJson(response,PlayHistoryBean.class);
                todayList=bean.getBody().getTodayList();
                     ylistList=bean.getBody().getYesterdayList();
                     longList=bean.getBody().getLongAgoList();
                     recordListsrv.setVisibility(View.VISIBLE);
                     recordAdapter=new PlayRecordAdapter(PlayRecordActivity.this,bean.getBody(),R.layout.record_item,false);
                     // The order must match the position mapping in the swipe handler: today, then
                     // yesterday, then long ago.
                     recordList.addAll(todayList);
                     recordList.addAll(ylistList);
                     recordList.addAll(longList);
                     recordListsrv.setLayoutManager(new LinearLayoutManager(PlayRecordActivity.this));
                     // The swipe menu and its listener are attached only here, so the swipe
                     // handler cannot run before the group lists exist.
                     recordListsrv.setSwipeMenuCreator(swipeMenuCreator);
                     recordListsrv.setSwipeMenuItemClickListener(menuItemClickListener);
                     recordListsrv.setAdapter(recordAdapter);
            }
        });
    }

    @Override
    protected int createView() {
        return R.layout.activity_play_record;
    }


    @OnClick({R.id.iv_record_back,R.id.page_edit,R.id.tv_play_delete,R.id.tv_play_record_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record_back:
                Log.e(TAG, "onClick: back");
                EventBus.getDefault().post(new RefreshRecord(true));
                finish();
                break;
            case R.id.page_edit:
                // recordList is never null after initView, so this only ignores taps while the
                // history is empty.
                if(recordList!=null&&recordList.size()>0){
                    if(edit){
                        bottom.setVisibility(View.VISIBLE);
                        editcontent.setText("取消");
                        // Entering edit mode clears any earlier selection. setSeleteState then
                        // gets the value edit had before it is flipped.
                        recordAdapter.setSeleteAll(false);
                    }else {
                        bottom.setVisibility(View.GONE);
                        editcontent.setText("编辑");
                    }
                    recordAdapter.setSeleteState(edit);
                    edit=!edit;
                }
                break;

            case R.id.tv_play_record_all:
                Log.e(TAG, "onClick: quanxuan ------ "+all);
                if(all){
                    //全选时
                    allcontent.setText("取消全选");

                }else {
                    allcontent.setText("全选");

                }
                // Passes the current flag, then flips it. iadd may set the flag again from the
                // adapter's own count.
                recordAdapter.setSeleteAll(all);
                all=!all;
                break;
            case R.id.tv_play_delete:
                int delCount=0;
                // Reset so ids from an earlier bulk delete are not sent again.
                videoId="";
                // The adapter keeps the checked positions, which index recordList, whether or not
                // their rows are on screen.
                for (int i : recordAdapter.getIds()){
                    videoId=videoId+recordList.get(i).getId()+",";
                    delCount++;
                }
                // With nothing checked, no request is sent, but the reset below still runs.
                if(delCount>0) {
                    OkHttpUtils.get().url(HttpConstants.PLAY_HISTORY_DELETE + "userId="+userId+"&videoIds=" + videoId + "&type=" + type)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DialogUIUtils.showToast("服务器错误!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The list is rebuilt from the server only when the delete request
                            // succeeds; on failure the checked rows stay on screen.
                            getNewDate();
                        }
                    });
                }
                //重置所有状态
                deletecontent.setText("删除");
                bottom.setVisibility(View.GONE);
                editcontent.setText("编辑");
                all=true;
                recordAdapter.setSeleteState(false);
                allcontent.setText("全选");
                edit=true;


        }
    }

    /**
     * Reloads the full history after a bulk delete and hands the new groups to the adapter.
     */
    private void getNewDate() {
        OkHttpUtils.get().url(HttpConstants.PLAY_HISTORY+"userId="+userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                recordListsrv.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                PlayHistoryBean bean =new Gson().fromJson(response,PlayHistoryBean.class);
                // recordList is cleared in place, so the same object stays in use by the swipe
                // handler and the delete loop. The group lists are cleared and then replaced by
                // the new ones.
                recordList.clear();
                todayList.clear();
                ylistList.clear();
                longList.clear();
                todayList=bean.getBody().getTodayList();
                ylistList=bean.getBody().getYesterdayList();
                longList=bean.getBody().getLongAgoList();
                recordListsrv.setVisibility(View.VISIBLE);
                recordList.addAll(todayList);
                recordList.addAll(ylistList);
                recordList.addAll(longList);
                recordAdapter.setData(todayList,ylistList,longList);
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    public static Intent createPlayRecordActivity(Context mContext){
        Intent intent= new Intent(mContext,PlayRecordActivity.class);
        return intent;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // initView already registered on first creation, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered while paused, so selection events are not handled when the screen is in the
        // background.
        EventBus.getDefault().unregister(this);

    }
    @Subscribe
    public void iadd(EventRecordCount count){
        int isadd=count.getIsadd();
        if(isadd==0){
            deletecontent.setText("删除");
        }else {
            currentcount=isadd;
            deletecontent.setText("删除("+isadd+")");
        }
        if(count.isAll()){
            allcontent.setText("取消全选");
        }else {
            allcontent.setText("全选");
        }
        // If the adapter reports everything selected, the next select-all tap should deselect, so
        // the flag becomes false.
        all=!count.isAll();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back icon finishes the activity directly and posts the same event itself, so both
        // exits notify.
        EventBus.getDefault().post(new RefreshRecord(true));
    }

}

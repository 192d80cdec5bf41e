/*
 * Shows a three-column grid of tab names passed in through the intent and lets the user reorder
 * them by long-press dragging. An ItemTouchHelper attached to the RecyclerView moves items inside
 * DragAdapter. When the user leaves through the back key or the back icon, the adapter's current
 * list is posted on EventBus as a TabBean, together with the theme type id and a flag telling
 * whether dragging was triggered.
 */
package zcool.fy.activity.drag;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.TabBean;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.utils.tab.ItemDragHelperCallback;

public class DragActivity extends BaseActivity {


    /**
     * 主页tab拖拽界面,需要bundle
     */

    @BindView(R.id.user_drag_back)
    ImageView userDragBack;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.drag_toolbar)
    Toolbar toolbar;
    /**
     * Tab names received under the "ITEMS" extra; initView replaces this list, and that same list
     * is handed to DragAdapter.
     */
    private ArrayList<String> items = new ArrayList<>();
    private DragAdapter adapter;
    private RecyclerView mRecy;
    private static final String TAG = "DragActivity";
    /**
     * The default "0" is overwritten in initView by the "themeTypeId" extra, which is null if the
     * extra is absent.
     */
    private String themeTypeId = "0";
    /**
     * Starts false and becomes true once the touch helper asks whether long-press drag is enabled;
     * it never goes back to false, and it travels in the TabBean so receivers can tell whether the
     * order may have changed.
     */
    private boolean change = false;


    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this,R.color.white));
        // Both extras are expected to be present: items.toString() is called right away, and the
        // list backs the adapter.
        themeTypeId = getIntent().getStringExtra("themeTypeId");
        items = (ArrayList<String>) getIntent().getSerializableExtra("ITEMS");
        Log.e("themeTypeId", themeTypeId);
        Log.e("items", items.toString());
        mRecy = (RecyclerView) findViewById(R.id.recy);
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecy.setLayoutManager(manager);


        // step 1: 定义触摸帮助回调
        ItemDragHelperCallback callback = new ItemDragHelperCallback(){
            // Returning true lets ItemTouchHelper start a drag on long press; setting change as a
            // side effect is what marks the session as dragged.
            @Override
            public boolean isLongPressDragEnabled() {
                Log.e(TAG, "isLongPressDragEnabled: ");
                change = true;
                return true;
            }
        };

        // step 2: 实例化一个 ItemTouchHelper 用 ItemDragHelperCallback 回调
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // step 3: 关联 ItemTouchHelper 和 RecyclerView
        helper.attachToRecyclerView(mRecy);

        // step 4: 实例化并设置Adapter
        adapter = new DragAdapter(this, items);
        mRecy.setAdapter(adapter);


    }


    @Override
    protected int createView() {
        return R.layout.activity_drag;
    }


    //返回时通知更新tab
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts after super.onBackPressed() has begun finishing the activity; the adapter still
        // holds the reordered list at this point, and the event carries the same data as dragBack.
        EventBus.getDefault().post(new TabBean(themeTypeId,adapter.getmItems(),change));
    }

    @OnClick(R.id.user_drag_back)
    void dragBack(){
        // Sends the same event as onBackPressed, so either exit path reports the current order,
        // then finishes.
        EventBus.getDefault().post(new TabBean(themeTypeId,adapter.getmItems(),change));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the dragBack click handler to the inflated layout.
        ButterKnife.bind(this);

    }
}

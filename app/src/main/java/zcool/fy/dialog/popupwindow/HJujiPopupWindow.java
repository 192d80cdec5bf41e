/*
 * Side panel listing episodes in a five-column grid; a subclass supplies onHJujiItemClick to act
 * on the chosen episode. The constructor fills the grid from playsList in init, then
 * setPopupWindow installs the inflated view. setPopupWindow also sizes the window to 60% of the
 * screen width and its full height and sets the animation style. Picking an episode marks it
 * current, closes the panel, then calls the abstract hook with the episode and its position.
 */
package zcool.fy.dialog.popupwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailHjujiAdapter;
import zcool.fy.model.DetaiTVjujiModel.BodyBean.PlaysListBean;

public abstract class HJujiPopupWindow extends PopupWindow  {
    private View mPopView;
    private XRecyclerView recyclerView;

    public HJujiPopupWindow(final Context context, List<PlaysListBean> playsList) {
        super(context);
        init(context,playsList);
        setPopupWindow(context);
    }

    private void init(final Context context, List<PlaysListBean> playsList) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.detail_h_juji, null);
        recyclerView = (XRecyclerView)mPopView.findViewById(R.id.details_tv_count_rv);
        final DetailHjujiAdapter detailjujiAdapter = new DetailHjujiAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setPullRefreshEnabled(false);
        detailjujiAdapter.setData(playsList);
        recyclerView.setAdapter(detailjujiAdapter);
        if (detailjujiAdapter != null) {
            detailjujiAdapter.setOnChannelClickListener(new DetailHjujiAdapter.onJujiClickListener() {
                @Override
                public void clickChannel(PlaysListBean bean, int position) {
                    detailjujiAdapter.setCurrent(position);

                    // The panel is dismissed before the hook runs, so the subclass handler always
                    // finds it already closed.
                    dismiss();
                     onHJujiItemClick(bean,position);

                }
            });
        }
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(final Context context) {
        this.setContentView(mPopView);// 设置View
        Activity activity = (Activity) context;
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        Point point = new Point();
        d.getSize(point);
        int width = point.x;
        int height = point.y;
        // Width is truncated, so a 1080-pixel-wide screen gives a 648-pixel panel.
        this.setWidth((int)(width * 0.6));// 设置宽
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);// 设置弹出窗体可点击
        this.setAnimationStyle(R.style.AnimationRightFade);// 设置动画
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击内容区域上方的空白处时关闭
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top of the juji_pop block dismisses the panel, and every
                // touch reaching the root is consumed.
                int heightss = mPopView.findViewById(R.id.juji_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < heightss) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
    /**
     * Called once per episode click, after setCurrent and dismiss, with that episode's adapter
     * position.
     */
    public abstract void onHJujiItemClick(PlaysListBean bean,int position);

}

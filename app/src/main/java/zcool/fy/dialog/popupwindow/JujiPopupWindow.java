/*
 * Panel listing a show's episodes in a five-column grid under an episode-count header; subclasses
 * act on a pick through onJujiItemClick. vfid and name are stored first and then passed to the
 * adapter inside init. init must run before setPopupWindow, because it inflates the view that
 * becomes the window content. A pick leaves the panel open; it closes through the close button or
 * a release above the content block. The window fills the screen width and 68% of its height.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailjujiAdapter;
import zcool.fy.model.DetaiTVjujiModel.BodyBean.PlaysListBean;

public abstract class  JujiPopupWindow extends PopupWindow {
    private View mPopView;
    private ImageView close;
    private XRecyclerView recyclerView;
    private TextView textView;
    String vfid;
    String name;

    public JujiPopupWindow(final Context context, List<PlaysListBean> playsList,String vfid,String name) {
        super(context);
        // These two fields must be set before init, which reads them when it builds the adapter.
        this.vfid = vfid;
        this.name = name;
        init(context,playsList);
        setPopupWindow(context);
    }

    private void init(final Context context, List<PlaysListBean> playsList) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.fragment_detail_juji, null);
        recyclerView = (XRecyclerView)mPopView.findViewById(R.id.details_tv_count_rv);
        textView = (TextView)mPopView.findViewById(R.id.details_tv_count);
        // The header number is playsList.size(), so 20 entries show 20. A null list throws
        // NullPointerException here, before the grid is set up.
        textView.setText("更新至"+playsList.size()+"集");
        final DetailjujiAdapter detailjujiAdapter = new DetailjujiAdapter(context,vfid,name);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setPullRefreshEnabled(false);
        detailjujiAdapter.setData(playsList);
        recyclerView.setAdapter(detailjujiAdapter);
        if (detailjujiAdapter != null) {
            detailjujiAdapter.setOnChannelClickListener(new DetailjujiAdapter.onJujiClickListener() {
                @Override
                public void clickChannel(PlaysListBean bean, int position) {
                    // Marks the cell current and forwards the pick without dismissing, so the
                    // panel stays open for more choices.
                    detailjujiAdapter.setCurrent(position);
                    onJujiItemClick(bean,position);
                }
            });
        }

        // The close button is the only control in this panel that dismisses it; the other way is a
        // touch above the content.
        close = (ImageView)mPopView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);// 设置宽
        // 68% of the screen height, truncated: a 1920-pixel-tall screen gives 1305 pixels.
        this.setHeight((int)(height*0.68));
        this.setFocusable(true);// 设置弹出窗体可点击
        this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击内容区域上方的空白处时关闭
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule as the other panels, measured against the juji_pop block; a release
                // above its top dismisses.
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
     * Called on each episode click, right after the adapter marks that position current, while the
     * panel is still showing.
     */
    public abstract void onJujiItemClick(PlaysListBean bean,int position);

}

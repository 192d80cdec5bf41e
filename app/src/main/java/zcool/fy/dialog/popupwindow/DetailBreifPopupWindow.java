/*
 * A popup window that shows a video's brief: name, stars, a line of area, show time and tag, and
 * the plot introduction. The constructor fills the texts from the given info bean in init, then
 * setPopupWindow installs the view at full width and 68% of screen height on a transparent
 * background. The popup closes when the close icon is tapped or when a touch is released above the
 * brief panel.
 */
package zcool.fy.dialog.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import zcool.fy.R;
import zcool.fy.model.DetailInfoModel;

/**
 * 描述：    视频详情简介 弹窗
 */
public class DetailBreifPopupWindow extends PopupWindow{

    private View mPopView;
    private TextView title;
    private TextView line1;
    private TextView line2;
    private TextView breif;
    private ImageView close;

    //构造函数
    public DetailBreifPopupWindow(Context context, DetailInfoModel.BodyBean.VfinfoBean vfinfo) {
        super(context);
        // init creates mPopView, which setPopupWindow installs as content, so this order is
        // required.
        init(context,vfinfo);
        setPopupWindow(context);
    }

    private void init(Context context, DetailInfoModel.BodyBean.VfinfoBean vfinfo) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.detail_brief, null);

        close = (ImageView)mPopView.findViewById(R.id.close);//关闭
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭详情简介页
                DetailBreifPopupWindow.this.dismiss();

            }
        });
        title = (TextView)mPopView.findViewById(R.id.breif_name);
        title.setText(vfinfo.getName());
        line1 = (TextView)mPopView.findViewById(R.id.breif_line1);
        // The stars value follows a fixed "主演：" label; a null value shows as "null" under string
        // concatenation.
        line1.setText("主演："+vfinfo.getStars());
        line2 = (TextView)mPopView.findViewById(R.id.breif_line2);
        // Example: area "A", show time "2010" and tag "T" give "A 2010 T".
        line2.setText(vfinfo.getArea()+" "+vfinfo.getShowtime()+" "+vfinfo.getTag());
        breif = (TextView)mPopView.findViewById(R.id.breif_juqing_neirong);
        breif.setText(vfinfo.getIntroduction());

    }


    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context) {

        //设置弹窗的View
        this.setContentView(mPopView);
        // The context must be an Activity, because this cast is used to read the screen size.
        WindowManager m = ((Activity)context).getWindowManager();
        Display d = m.getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);
        int width = outSize.x;
        // Example: a 1920-pixel-high screen gives a popup (int) 1305.6 = 1305 pixels high.
        int height = outSize.y;
        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight((int) (height*0.68));

        //设置弹窗可点击
        this.setFocusable(true);
        //设置弹窗动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹窗的背景
        this.setBackgroundDrawable(dw);

        // A tap released above the top of the brief_pop view, as reported by getTop(), dismisses
        // the popup.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mPopView.findViewById(R.id.brief_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, whether or not it closes the popup.
                return true;
            }
        });

    }


}

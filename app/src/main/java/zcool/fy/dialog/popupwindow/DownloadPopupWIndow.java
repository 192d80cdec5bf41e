/*
 * Shows a panel for picking episodes to download. The constructor fills five quality labels, then
 * init inflates the layout and wires its controls, then setPopupWindow sizes and styles the
 * window. init must run first, because setPopupWindow installs the view that init inflates.
 * Tapping an episode cell marks it current, hands the episode and its view to the
 * DownloadCallback, and shows a toast; the quality picker only changes the label text. The window
 * spans the screen width and 68% of its height, and a release above the content block closes it.
 */
package zcool.fy.dialog.popupwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.PopuBean;
import com.dou361.dialogui.listener.TdataListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.activity.CacheActivity;
import zcool.fy.adapter.detail.DetailDownloadAdapter;
import zcool.fy.listener.DownloadCallback;
import zcool.fy.model.DetaiTVjujiModel.BodyBean.PlaysListBean;

public class DownloadPopupWIndow extends PopupWindow {
    private View mPopView;
    private Context mCOntext;
    private XRecyclerView recyclerView;
    private TextView textView;
    /**
     * Quality labels in display order. The picker reads indexes 0 to 4 and maps a clicked position
     * back to a label here, so this list must hold at least five items.
     */
    private List<String> mList = new ArrayList<>();
    private TextView cacheall ;
    private TextView seecache ;
    private ImageView back ;
    private DownloadCallback mDownloadCallback;
    String url = "http://cdn0.sbnation.com/assets/3400207/DSC00845.JPG";

    public DownloadPopupWIndow(final Context context,List<PlaysListBean> playsList, DownloadCallback downloadCallback) {
        super(context);
        mCOntext = context;
        mDownloadCallback = downloadCallback;
        //初始化数组
        mList.add("流畅");
        mList.add("标清");
        mList.add("高清");
        mList.add("超清");
        mList.add("蓝光");
        // The library is initialised with this context before init wires the listeners that show
        // its popup and toast.
        DialogUIUtils.init(context);
        init(context,playsList);
        setPopupWindow(context);
    }

    private void init(final Context context, List<PlaysListBean> playsList) {
        // Inflated with a null parent, because the view becomes the window's own content in
        // setPopupWindow rather than a child of an existing layout.
        mPopView = LayoutInflater.from(context).inflate(R.layout.fragment_detail_download, null);
        recyclerView = (XRecyclerView)mPopView.findViewById(R.id.download_list);
        textView = (TextView)mPopView.findViewById(R.id.choose_quality);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library's list popup is anchored to the quality label itself, so it opens at
                // that label.
                DialogUIUtils.showPopuWindow(context, 300, 5, textView, new TdataListener() {
                    @Override
                    public void initPupoData(List<PopuBean> lists) {
                        // Adds one entry per label and uses the list index as the id, so entry 2
                        // shows mList.get(2) and selecting it sets that same text.
                        for (int i = 0; i < 5; i++) {
                            PopuBean popu = new PopuBean();
                            popu.setTitle(mList.get(i));
                            popu.setId(i);
                            lists.add(popu);
                        }
                    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position) {
                        // Only the label text changes; no quality value is stored or passed to the
                        // download callback.
                        textView.setText(mList.get(position));
                    }
                });
            }
        });

        final DetailDownloadAdapter detaiDownloadAdapter = new DetailDownloadAdapter(context);
        // Five episode cells per row, with pull-to-refresh turned off, because the list only ever
        // holds the playsList passed to the constructor.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setPullRefreshEnabled(false);
        detaiDownloadAdapter.setData(playsList,true);
        recyclerView.setAdapter(detaiDownloadAdapter);
        detaiDownloadAdapter.setOnChannelClickListener(new DetailDownloadAdapter.onJujiClickListener() {
            @Override
            public void clickChannel(PlaysListBean bean, int position,View v) {
                // Marks the clicked cell current before forwarding the episode and the clicked
                // view to the callback, so the highlight follows the latest click.
                detaiDownloadAdapter.setCurrent(position);
                mDownloadCallback.dowloadVideo(bean,v);
                DialogUIUtils.showToast("已添加至下载列表");
            }
        });

        back = (ImageView)mPopView.findViewById(R.id.comment_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cacheall = (TextView)mPopView.findViewById(R.id.cache_all);
        cacheall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        seecache = (TextView)mPopView.findViewById(R.id.see_cache);
        seecache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Starts CacheActivity from the popup's context; dismiss is not called here, so
                // the panel stays open underneath.
                intent.setClass(context,CacheActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(final Context context) {
        this.setContentView(mPopView);// 设置View
        // The context must be an Activity or this cast throws ClassCastException; its window
        // manager supplies the screen size.
        Activity activity = (Activity) context;
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        Point point = new Point();
        d.getSize(point);
        int width = point.x;
        int height = point.y;
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);// 设置宽
        // Height is 68% of the screen height, truncated: a 1920-pixel-tall screen gives 1305
        // pixels.
        this.setHeight((int)(height*0.68));
        this.setFocusable(true);// 设置弹出窗体可点击
        this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画
        // A transparent drawable gives the window a background without painting anything over the
        // screen.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击内容区域上方的空白处时关闭
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of the inner content block in root-view coordinates, which match
                // event.getY() because the listener sits on the root.
                int heightss = mPopView.findViewById(R.id.download_pop).getTop();
                int y = (int) event.getY();
                // Only a release above that edge dismisses. Returning true consumes every touch
                // that reaches the root, including touches below the edge that no child handled.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < heightss) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }


}

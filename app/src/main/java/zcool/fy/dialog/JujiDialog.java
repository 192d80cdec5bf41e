/*
 * Shows a bottom dialog listing a title's episodes in a five-column grid and reports taps on them
 * to a subclass. The constructor only stores its inputs. The first showDialog() call builds the
 * view, adapter, dialog and window size. Later calls reuse that dialog. A tap first marks the
 * episode as current in the adapter and then passes the entry and its position to onJujiItemClick.
 */
package zcool.fy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailjujiAdapter;
import zcool.fy.model.DetaiTVjujiModel;

public abstract class JujiDialog {

    private View dialogView;
    private TextView textView;
    /**
     * The constructor fills this list with addAll, so later adds or removes on the caller's list
     * do not reach the grid.
     */
    private List<DetaiTVjujiModel.BodyBean.PlaysListBean> mList = new ArrayList<>();
    private XRecyclerView recyclerView;
    private Context mContext;
    AlertDialog dialog;
    AlertDialog.Builder builder;
    String vfid;
    String name;

    public JujiDialog(Context context ,List<DetaiTVjujiModel.BodyBean.PlaysListBean> playsList,String vfid,String name){
        this.mContext = context;
        mList.addAll(playsList);
        this.vfid = vfid;
        this.name = name;
    }

    public void showDialog(){

        // Only the first call builds views and the dialog. Later calls reshow the same dialog, so
        // the adapter, and whatever current position it holds, carries over between openings.
        if (dialogView == null) {
            dialogView = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail_juji,null,false);
            recyclerView = (XRecyclerView)dialogView.findViewById(R.id.details_tv_count_rv);
            textView = (TextView)dialogView.findViewById(R.id.details_tv_count);
            final DetailjujiAdapter detailjujiAdapter = new DetailjujiAdapter(mContext,vfid,name);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            recyclerView.setPullRefreshEnabled(false);
            detailjujiAdapter.setData(mList);
            recyclerView.setAdapter(detailjujiAdapter);

            // 选集点击事件
            if (detailjujiAdapter != null) {
                detailjujiAdapter.setOnChannelClickListener(new DetailjujiAdapter.onJujiClickListener() {
                    @Override
                    public void clickChannel(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {
                        // The highlight is updated before the subclass callback runs.
                        detailjujiAdapter.setCurrent(position); // 设置当前选中状态

                        onJujiItemClick(bean,position);
                    }

                });
            }


            builder = new AlertDialog.Builder(mContext);
            builder.setView(dialogView);
            dialog=builder.create();
            dialog.show();

            //这句就是设置dialog横向满屏。
            Window dialogWindow = dialog.getWindow();
            // mContext must be an Activity here, because its WindowManager is reached through this
            // cast.
            WindowManager m = ((Activity) mContext).getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            dialogWindow.setGravity(Gravity.BOTTOM);
            Point outSize = new Point();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            d.getSize(outSize);
            int width = outSize.x;
            int height = outSize.y;

            p.width = width; // 宽度设置为屏幕宽度
            // Example: on a 1080x1920 screen the dialog window becomes 1080 wide and 960 high,
            // pinned to the bottom edge.
            p.height = (int) (height*0.5); // 高度设置为屏幕的一半
            dialogWindow.setAttributes(p);

        } else {
            dialog.show();
        }
    }

    public abstract void onJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean bean,int position);
}

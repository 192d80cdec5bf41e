/*
 * Bottom download dialog with a five-column grid of download items and a quality picker whose
 * popup offers five fixed labels and writes the chosen one into the picker text. showDialog builds
 * the view once and re-shows the same dialog later. onDowloadItemClick is the abstract hook a
 * subclass implements.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.PopuBean;
import com.dou361.dialogui.listener.TdataListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailDownloadAdapter;
import zcool.fy.model.DetailInfoModel;

public abstract class DownloadDialog {
    private View dialogView;
    private XRecyclerView recyclerView;
    private TextView textView;
    private List<String> mList = new ArrayList<>();
    AlertDialog.Builder builder;
    AlertDialog dialog;
    private Context mContext;
    private ImageView back;

    public DownloadDialog(Context context, DetailInfoModel mDetailInfoModel) {
        this.mContext = context;
        // Quality labels in picker order; each label's index is both its PopuBean id and the popup
        // position that selects it.
        mList.add("流畅");
        mList.add("标清");
        mList.add("高清");
        mList.add("超清");
        mList.add("蓝光");
    }

    public void showDialog() {
        if (dialogView == null) {
            // Inflated without a parent because the AlertDialog supplies the container through
            // setView.
            dialogView = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail_download, null, false);
            recyclerView = (XRecyclerView) dialogView.findViewById(R.id.download_list);
            textView = (TextView) dialogView.findViewById(R.id.choose_quality);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUIUtils.showPopuWindow(mContext, 300, 5, textView, new TdataListener() {
                        @Override
                        public void initPupoData(List<PopuBean> mList) {
                            // The bound 5 must match the number of labels above; a larger bound
                            // throws IndexOutOfBoundsException and a smaller one drops the last
                            // labels.
                            for (int i = 0; i < 5; i++) {
                                PopuBean mPopuBean = new PopuBean();
                                // DownloadDialog.this.mList is needed because the callback
                                // parameter mList shadows the field.
                                mPopuBean.setTitle(DownloadDialog.this.mList.get(i));
                                mPopuBean.setId(i);
                                mList.add(mPopuBean);
                            }
                        }

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position) {
                            // position indexes the label list directly, so position 2 shows the
                            // third label.
                            textView.setText(DownloadDialog.this.mList.get(position));
                        }
                    });
                }
            });
            DetailDownloadAdapter detaiDownloadAdapter = new DetailDownloadAdapter(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setAdapter(detaiDownloadAdapter);
            back = (ImageView) dialogView.findViewById(R.id.comment_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss keeps the view, so the next showDialog re-shows this same dialog
                    // through the else branch.
                    dialog.dismiss();
                }
            });
            builder = new AlertDialog.Builder(mContext);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            // Requires an Activity context; any other Context type throws ClassCastException here.
            WindowManager m = ((Activity)mContext).getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
            Point outSize = new Point();
            d.getSize(outSize);
            int width = outSize.x;
            int height = outSize.y;
            p.width = width; // 宽度设置为屏幕宽度
            // Full width and 65% of screen height at the bottom: a 1920-pixel-tall screen gives
            // (int)(1920*0.65) = 1248.
            p.height = (int) (height * 0.65);
            dialogWindow.setAttributes(p);

        } else {
            dialog.show();
        }
    }

    public abstract void onDowloadItemClick(int pos);
}

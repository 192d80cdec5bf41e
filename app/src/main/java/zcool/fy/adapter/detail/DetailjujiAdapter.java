/*
 * Shows a detail page's episode list as numbered cells and marks one default episode with an image
 * in place of its number. setDefSelect chooses that cell and redraws the list. A tap calls
 * setCurrent, which records the episode and redraws, and then forwards the episode and position to
 * the registered listener. getItemCount also scans for the episode whose name equals the one given
 * to the constructor and records its index.
 */
package zcool.fy.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.DetaiTVjujiModel;

/**
 * Description:详情页的剧集列表适配器
 */

public class DetailjujiAdapter extends RecyclerView.Adapter<DetailjujiAdapter.ViewHolder> {

    private List<DetaiTVjujiModel.BodyBean.PlaysListBean> list = new ArrayList<>();
    private DetaiTVjujiModel.BodyBean.PlaysListBean bean, mCurrent;
    private onJujiClickListener mOnJujiClickListener;
    /**
     * -1 means no default. In that state, bind sets only the number and leaves the image
     * visibility and background as the layout or an earlier binding left them.
     */
    private int defItem = -1;
    private boolean isClick = true;
    int mSelectedPos = -1;
    private int nameIndex = 0;
    private Context context;
    private String vfid;
    String name;

    public DetailjujiAdapter(Context mContext, String id, String name) {
        this.context = mContext;
        vfid = id;
        this.name = name;

    }

    public void setDefSelect(int mSelectedPos) {
        this.defItem = mSelectedPos;
        notifyDataSetChanged();
    }

    public void setData(List<DetaiTVjujiModel.BodyBean.PlaysListBean> mList) {
        list.addAll(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_juji_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The number is written first and cleared again only for the default cell, so every other
        // cell shows its 1-based position.
        holder.juji_num.setText((position + 1) + "");
        if (defItem != -1) {
            if (defItem == position) {
                holder.juji_num.setText("");
                holder.jujiimg.setVisibility(View.VISIBLE);
            } else {
                // The default cell's background is never set here, so a recycled view brings its
                // previous background with it.
                holder.jujiimg.setVisibility(View.GONE);
                holder.juji_num.setBackgroundResource(R.mipmap.unselect_juji);
            }
        }
        final DetaiTVjujiModel.BodyBean.PlaysListBean bean = list.get(position);
        holder.juji_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the callback, so mCurrent is already the tapped episode when
                // the listener runs. It does not change defItem, so the marked cell stays where
                // setDefSelect put it.
                setCurrent(position);
                mOnJujiClickListener.clickChannel(bean, position);
                Log.e("beanurl", bean.getCdnSmoothUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // This runs on every count query and the first match wins. If no name matches, nameIndex
        // keeps its previous value, which starts at 0. Each episode name must be non-null, since
        // equals is called on it.
        for (int i = 0; i < list.size(); i++) {
            String listname = list.get(i).getName();
            if (listname.equals(name)) {
                nameIndex = i;
                break;
            }
        }
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView juji_num;
        private ImageView jujiimg;

        public ViewHolder(View itemView) {
            super(itemView);
            juji_num = (TextView) itemView.findViewById(R.id.details_tv_count_item);
            jujiimg = (ImageView) itemView.findViewById(R.id.juji_img);
        }
    }

    public void setOnChannelClickListener(onJujiClickListener jujiClickListener) {
        this.mOnJujiClickListener = jujiClickListener;

    }

    public onJujiClickListener getOnChannelClickListener() {
        return mOnJujiClickListener;
    }


    public interface onJujiClickListener {
        void clickChannel(DetaiTVjujiModel.BodyBean.PlaysListBean playurl, int position);
    }

    public DetaiTVjujiModel.BodyBean.PlaysListBean setCurrent(int position) {
        // Out-of-range positions keep the current episode and return it, or null if none was set
        // yet.
        if (position < 0 || position >= list.size()) {
            return mCurrent;
        }
        mCurrent = list.get(position);
        notifyDataSetChanged();
        return mCurrent;
    }

}

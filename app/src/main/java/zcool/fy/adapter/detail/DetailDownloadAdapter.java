/*
 * Shows a grid of episode numbers for a TV detail screen. Each row's label is its position plus
 * one. Tapping a row reports the episode, its position and the tapped view to the listener set
 * with setOnChannelClickListener. The entry chosen through setCurrent is drawn with the selected
 * background, and all others use the unselected one.
 */
package zcool.fy.adapter.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.DetaiTVjujiModel;

public class DetailDownloadAdapter extends RecyclerView.Adapter<DetailDownloadAdapter.ViewHolder> {
    private List<DetaiTVjujiModel.BodyBean.PlaysListBean> list = new ArrayList<>();

    private Context context;

    private onJujiClickListener mOnJujiClickListener;
    /**
     * The selected episode, compared by reference when binding, so it matches only an object still
     * held in list. After a refresh replaces the list, no row shows as selected until setCurrent
     * runs again.
     */
    private DetaiTVjujiModel.BodyBean.PlaysListBean mCurrent;


    public DetailDownloadAdapter(Context context) {
        this.context = context;

    }

    public void setData(List<DetaiTVjujiModel.BodyBean.PlaysListBean> playlist, boolean isRefresh) {
        if (isRefresh) {
            list.clear();
        }
        list.addAll(playlist);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_juji_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DetaiTVjujiModel.BodyBean.PlaysListBean bean = list.get(position);
        // Position 0 shows "1" and position 4 shows "5".
        holder.juji_num.setText(position + 1 + "");
        holder.juji_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap, because it is called without a
                // null check.
                mOnJujiClickListener.clickChannel(bean, position, v);
                Log.e("beanurl", bean.getCdnSmoothUrl());
            }
        });
        if (bean == mCurrent) {
            holder.juji_num.setBackgroundResource(R.mipmap.select_juji);

        } else {
            holder.juji_num.setBackgroundResource(R.mipmap.unselect_juji);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView juji_num;

        public ViewHolder(View view) {
            super(view);
            juji_num = (TextView) view.findViewById(R.id.details_tv_count_item);

        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnChannelClickListener(onJujiClickListener onJujiClickListener) {
        this.mOnJujiClickListener = onJujiClickListener;
    }

    public onJujiClickListener getOnChannelClickListener() {
        return mOnJujiClickListener;
    }

    /**
     * An index outside the list, such as -1 or list.size(), changes nothing and returns the
     * previous selection. Otherwise the entry is selected, all rows are redrawn so both the old
     * and the new selection update, and the entry is returned.
     */
    public DetaiTVjujiModel.BodyBean.PlaysListBean setCurrent(int current) {
        if (current < 0 || current >= list.size()) {
            return mCurrent;
        }
        this.mCurrent = list.get(current);
        notifyDataSetChanged();
        return mCurrent;
    }

    public interface onJujiClickListener {
         void clickChannel(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position, View v);
    }
}

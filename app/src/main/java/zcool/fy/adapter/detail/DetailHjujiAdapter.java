/*
 * Shows episodes as cells numbered by position plus one, and highlights the one set as current. A
 * tap forwards the episode and its position to the registered listener. The highlight moves only
 * when setCurrent stores an episode and redraws every row.
 */
package zcool.fy.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.DetaiTVjujiModel;

public class DetailHjujiAdapter extends RecyclerView.Adapter<DetailHjujiAdapter.ViewHolder> {

    private List<DetaiTVjujiModel.BodyBean.PlaysListBean> list = new ArrayList<>();
    private DetaiTVjujiModel.BodyBean.PlaysListBean mCurrent;
    private onJujiClickListener mOnJujiClickListener;
    private boolean isClick = true;
    private Context context;

    public DetailHjujiAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Only appends; it never clears or notifies. A second call with the same episodes lists them
     * twice.
     */
    public void setData(List<DetaiTVjujiModel.BodyBean.PlaysListBean> mList) {
        list.addAll(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_juji_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DetaiTVjujiModel.BodyBean.PlaysListBean bean = list.get(position);
        holder.juji_num.setText((position + 1) + "");
        holder.juji_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before the first
                // tap.
                mOnJujiClickListener.clickChannel(bean, position);
            }
        });
        // This compares references, so a cell is highlighted only while mCurrent is the very
        // object held in the list.
        if (bean == mCurrent) {
            holder.juji_num.setBackgroundResource(R.mipmap.touming_juji_select);
        } else {
            holder.juji_num.setBackgroundResource(R.mipmap.touming_juji_unselect);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView juji_num;

        public ViewHolder(View itemView) {
            super(itemView);
            juji_num = (TextView) itemView.findViewById(R.id.details_tv_count_item);
        }
    }

    public void setOnChannelClickListener(onJujiClickListener mChannelClickListener) {
        this.mOnJujiClickListener = mChannelClickListener;

    }

    public onJujiClickListener getOnChannelClickListener() {
        return mOnJujiClickListener;
    }

    public interface onJujiClickListener {
        void clickChannel(DetaiTVjujiModel.BodyBean.PlaysListBean playurl, int position);
    }

    public DetaiTVjujiModel.BodyBean.PlaysListBean setCurrent(int position) {
        // Out-of-range positions leave the current episode unchanged and return it, or null if
        // none was set. For a list of 10, both -1 and 10 are ignored.
        if (position < 0 || position >= list.size()) {
            return mCurrent;
        }
        mCurrent = list.get(position);
        notifyDataSetChanged();
        return mCurrent;
    }
}

/*
 * Shows channels as rows of radio buttons and highlights the current one. Callers fill the list
 * with setData, which does not notify the RecyclerView. They mark a row with setCurrent, which
 * does redraw. A tap on a row is passed to the listener from setOnChannelClickListener, with the
 * row's bean and position. The adapter changes no highlight by itself on a tap; only setCurrent
 * moves it.
 */
package zcool.fy.adapter.livedetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.TestLiveChannelModel;

/**
 * Description:回放分页适配器
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder>{
    private Context context;
    private List<TestLiveChannelModel.BodyBean> mlist=new ArrayList<>();
    /**
     * The highlight compares by reference, so it matches only the very bean object in mlist. After
     * a refresh with new objects, no row is highlighted until setCurrent runs again.
     */
    private TestLiveChannelModel.BodyBean mCurrent;
    private int defItem;

    private onChannelClickListener mChannelClickListener;
    private OnItemClickListener mOnItemClickListener;

    public ChannelAdapter(Context context) {
        this.context = context;
        // No listener can be set yet at construction, so this yields null.
        // setOnChannelClickListener must run before any row is tapped, or the click handler
        // throws.
        mChannelClickListener=getOnChannelClickListener();

    }

    /**
     * When isRefresh is true the list is replaced; otherwise the new items are appended. No notify
     * call is made, so the caller must refresh the view afterwards.
     */
    public void setData(List<TestLiveChannelModel.BodyBean> list,boolean isRefresh){
        if(isRefresh) {
            mlist.clear();
        }
        mlist.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.duohua_channel_item, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TestLiveChannelModel.BodyBean bean = mlist.get(position);
        holder.channel.setText(bean.getTvName());
        holder.channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. A row still on screen after items were
                // inserted reports its old index until it is rebound.
                mChannelClickListener.clickChannel(bean,position);
            }
        });
        // Each bind sets both the background and the text color, in either branch. This way a
        // recycled holder never keeps the highlight of its previous row.
        if(bean == mCurrent){
            holder.channel.setBackgroundResource(R.color.live_color);
            holder.channel.setTextColor(Color.parseColor("#ffffff"));

        }else {
            holder.channel.setBackgroundResource(R.color.bg_qgray);
            holder.channel.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        private RadioButton channel;
        public ViewHolder(View view) {
            super(view);
            channel = (RadioButton) view.findViewById(R.id.duohua_channel);
        }
    }

    public void setOnChannelClickListener(onChannelClickListener listener){
        mChannelClickListener = listener;
    }

    public onChannelClickListener getOnChannelClickListener(){
        return mChannelClickListener;
    }

    /**
     * Positions out of range change nothing and skip the redraw. For example, with three channels,
     * setCurrent(5) just returns the earlier current bean, or null if none was ever set.
     */
    public TestLiveChannelModel.BodyBean setCurrent(int pos){
        if (pos >= 0 && pos < mlist.size()) {
            mCurrent = mlist.get(pos);
            notifyDataSetChanged();
        }
        return mCurrent;
    }

    public interface onChannelClickListener {
        void clickChannel(TestLiveChannelModel.BodyBean bean, int pos);
    }
    public interface OnItemClickListener {
        void  onItemClick(View v, int pos, String content);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }
}

/*
 * Shows a program schedule as rows of title, start time and status. Only a status of 回看 makes the
 * status text tappable, and a tap reports the bean and position to the listener. setData replaces
 * or appends rows without notifying the RecyclerView, so the caller refreshes it. The listener
 * must be set through setOnChannelClickListener before any tap.
 */
package zcool.fy.adapter.livedetail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.JiemudanModel;

/**
 * Description:节目单适配器
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder>{
    private Context context;
    private onScheduleClickListener mScheduleClickListener;
    private List<JiemudanModel.BodyBean> list=new ArrayList<>();

    public ScheduleAdapter(Context context) {
        this.context = context;
            // The field is read before any setter can have run, so this stores null.
            mScheduleClickListener=getOnChannelClickListener();

    }

    /**
     * When isRefresh is true the rows are replaced, otherwise they are appended. The body must not
     * be null, and the view must be refreshed by the caller.
     */
    public void setData(List<JiemudanModel.BodyBean> body,boolean isRefresh){
        if(isRefresh) {
            list.clear();
        }
        list.addAll(body);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final JiemudanModel.BodyBean bean = list.get(position);
        holder.schedule_title.setText(bean.getName());
        // Joining with an empty string hands setText a String, whatever type getSt returns.
        holder.schedule_time.setText(""+bean.getSt());
        if(list!=null){
            // If getStatusx() returns null, this throws. Statuses other than these two set
            // no color, so a recycled row keeps the color of the row it last showed.
            holder.schedule_status.setText(bean.getStatusx());
            // This clears any listener left over from a recycled row before deciding whether this
            // row gets one. Without it, a non-回看 row could still fire clickState.
            holder.schedule_status.setOnClickListener(null);
            // Status strings are matched exactly. 回看 rows get their own text color and a tap
            // handler. 直播中 rows get a different color and no handler.
            if(bean.getStatusx().equals("回看")){
                holder.schedule_status.setTextColor(Color.parseColor("#fd5f03"));
                holder.schedule_status.setText(bean.getStatusx());
                holder.schedule_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This calls whatever listener is set at tap time. It passes the bean and
                        // position captured when the row was bound.
                        mScheduleClickListener.clickState(bean,position);
                    }
                });
            } else if(bean.getStatusx().equals("直播中")){
                holder.schedule_status.setText(bean.getStatusx());
                holder.schedule_status.setTextColor(Color.parseColor("#f44444"));
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView schedule_title;
        private TextView schedule_time;
        private TextView schedule_status;

        public ViewHolder(View view) {
            super(view);
            schedule_title = (TextView) view.findViewById(R.id.schedule_title);
            schedule_time = (TextView) view.findViewById(R.id.schedule_time);
            schedule_status = (TextView) view.findViewById(R.id.schedule_status);
        }
    }

    /**
     * Sets the listener whose clickState receives taps on 回看 rows.
     */
    public void setOnChannelClickListener(onScheduleClickListener listener){
        mScheduleClickListener = listener;
    }

    public onScheduleClickListener getOnChannelClickListener(){
        return mScheduleClickListener;
    }

    public interface onScheduleClickListener {
        void clickState(JiemudanModel.BodyBean bean, int pos);
        void clickYuyueState(JiemudanModel.BodyBean bean, int pos);
    }

}

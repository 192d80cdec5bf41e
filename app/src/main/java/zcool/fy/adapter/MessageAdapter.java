/*
 * Shows a swipeable list of message rows, each with an avatar loaded through xUtils, a nickname, a
 * comment and the message time. The time is shown twice, once as hour and minute and once as month
 * and day. The row layout is passed in, and each holder finds its views by ID.
 */
package zcool.fy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.MessageBean;
import zcool.fy.utils.HttpConstants;

public class MessageAdapter extends SwipeMenuAdapter<MessageAdapter.MsgViewHolder> {
    private List<MessageBean.BodyBean> msg;
    private int layoutId;
    /**
     * The list is kept as given, so later changes to it show up on the next bind.
     */
    public MessageAdapter(List<MessageBean.BodyBean> bean, int layoutId) {
        this.layoutId = layoutId;
        this.msg = bean;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public MsgViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new MsgViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder ,int position) {
        MessageBean.BodyBean bodyBean=msg.get(position);
        x.image().bind(holder.icon,HttpConstants.getRealImgUrl(bodyBean.getHeadImg()));
        // Prefixing with an empty string turns a null nickname into the text "null" rather than
        // failing.
        holder.id.setText(""+bodyBean.getNickName());
        holder.value.setText(bodyBean.getComment());
        holder.time1.setText(""+getFormatedDateTime("HH:mm",bodyBean.getCtime()));
        // The same timestamp is formatted again as month and day, using the date suffixes in the
        // pattern.
        holder.time2.setText(""+getFormatedDateTime("MM月dd日",bodyBean.getCtime()));
        holder.itemView.setOnClickListener(v -> {

        });
    }



    @Override
    public int getItemCount() {
        return msg.size();
    }
    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone and
     * locale. A new formatter is made on each call.
     */
    public static String getFormatedDateTime(String pattern, long dateTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }


    /**
     * The layout given to the adapter must contain all five IDs, or findViewById returns null and
     * binding fails.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView id ;
        private TextView value ;
        private TextView time1 ;
        private TextView time2 ;

        public MsgViewHolder(View itemView) {
            super(itemView);
            icon =(ImageView) itemView.findViewById(R.id.iv_message_icon);
            id =(TextView) itemView.findViewById(R.id.tv_message_id);
            value=(TextView) itemView.findViewById(R.id.tv_message_value);
            time1=(TextView) itemView.findViewById(R.id.tv_message_time1);
            time2=(TextView) itemView.findViewById(R.id.tv_message_time2);
        }
    }
}

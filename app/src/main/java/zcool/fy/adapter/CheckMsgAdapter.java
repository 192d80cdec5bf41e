/*
 * Lists incoming friend requests. Each row shows the sender's avatar, loaded through xUtils, and
 * the sender's nickname. When a listener has been set, the row's accept view reports the row
 * position to it. setNewMsg swaps the list and redraws every row, and a null list shows no rows.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.CheckAddFriendBean;
import zcool.fy.utils.HttpConstants;

public class CheckMsgAdapter extends RecyclerView.Adapter<CheckMsgAdapter.MsgViewHolder> {
    private List<CheckAddFriendBean.BodyBean.MessageBean> msgBody;
    private Context context;
    private OnItemChildClickListener listener;

    public CheckMsgAdapter(Context context, List<CheckAddFriendBean.BodyBean.MessageBean> msgBody) {
        this.context = context;
        this.msgBody = msgBody;
    }

    public void setNewMsg(List<CheckAddFriendBean.BodyBean.MessageBean> msgBody) {
        this.msgBody = msgBody;
        // Every row is redrawn. No per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(LayoutInflater.from(context).inflate(R.layout.friend_accept_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, final int position) {
        final CheckAddFriendBean.BodyBean.MessageBean messageBean = msgBody.get(position);
        x.image().bind(holder.cover, HttpConstants.getRealImgUrl(messageBean.getHeadImg()));
        holder.name.setText(messageBean.getNickName());
        // Set the listener before rows are bound. A row bound while no listener is set gets no
        // accept handler until it is bound again.
        if (listener != null) {
            holder.accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position refers to msgBody as it was when this row was bound.
                    listener.clickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return msgBody != null ? msgBody.size() : 0;
    }

    public OnItemChildClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public class MsgViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView info;
        TextView accept;

        /**
         * These lookups use findViewById directly rather than ButterKnife, so a missing id leaves
         * a null field instead of throwing here.
         */
        public MsgViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_search_friend_icon);
            name = (TextView) itemView.findViewById(R.id.tv_search_friend_id);
            accept = (TextView) itemView.findViewById(R.id.tv_friend_accept);
            info = (TextView) itemView.findViewById(R.id.tv_search_friend_value);
        }
    }

    /**
     * Called with the bind-time position of the row whose accept view was tapped.
     */
    public interface OnItemChildClickListener {
        void clickListener(int position);
    }

}

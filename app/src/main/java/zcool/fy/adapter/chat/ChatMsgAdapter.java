/*
 * Feeds a RecyclerView with chat messages. Callers push ChatBean lists in through setData, and
 * each row is inflated from the chat item layout with its views bound by ButterKnife. Binding a
 * row shows the message text, then either loads the sender's icon through xUtils or falls back to
 * a default avatar.
 */
package zcool.fy.adapter.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.ChatBean;
import zcool.fy.utils.HttpConstants;

public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chatter_img)
        ImageView chatterImg;

        @BindView(R.id.chat_msg)
        TextView chatMsg;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private List<ChatBean> msgList = new ArrayList<>();

    private static final String TAG = "ChatMsgAdapter";

    private Context mContext;

    public ChatMsgAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends data to the list, clearing it first when isRefresh is true. No notify call is made
     * here, so the caller has to trigger the RecyclerView refresh for rows to change.
     */
    public void setData(List<ChatBean> data, boolean isRefresh) {
        if (isRefresh) {
            msgList.clear();
        }
        msgList.addAll(data);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_msg_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatBean msg = msgList.get(position);
        holder.chatMsg.setText(msg.getValue());

        Log.e(TAG, "onBindViewHolder: " + msg.getIcon());
        // Rows are recycled, so this branch clears any image left from an earlier message before
        // setting the default avatar as the background.
        if (msg.getIcon() != null) {

            // The stored icon value goes through HttpConstants.getRealImgUrl before xUtils loads
            // it into the avatar view.
            x.image().bind(holder.chatterImg, HttpConstants.getRealImgUrl(msg.getIcon()));

        } else {
            holder.chatterImg.setImageDrawable(null);
            holder.chatterImg.setBackgroundResource(R.mipmap.touxiang_moren);
        }

    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }


}

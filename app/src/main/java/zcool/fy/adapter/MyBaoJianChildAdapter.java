/*
 * Shows a collapsible list of rooms in a RecyclerView, where the first row carries an expand arrow
 * and tapping it switches the row count between one and the full list size before redrawing. Each
 * bound row fills the name, id, capacity, image and a status label from its RoomBean. Tapping the
 * name, id or capacity checks login through UpdataUserInfo and then either shows a toast or opens
 * ChatRoomActivity with the room id. The count field is shared by getItemCount and the expand
 * listener, so it alone decides how many rows appear.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.activity.ChatRoomActivity;
import zcool.fy.bean.BaoJianBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.UpdataUserInfo;

public class MyBaoJianChildAdapter extends RecyclerView.Adapter<MyBaoJianChildAdapter.MyChildViewHolder> {

    /**
     * Number of visible rows: 0 for an empty list, 1 when collapsed and room.size() when expanded.
     * For 3 rooms it starts at 1, a tap on the arrow makes it 3, and a second tap brings it back
     * to 1.
     */
    int count = 1;
    Context mContext;
    List<BaoJianBean.BodyBean.RoomBean> room;

    public MyBaoJianChildAdapter(Context mContext, final List<BaoJianBean.BodyBean.RoomBean> room) {

        this.mContext = mContext;
        this.room = room;
        // room must not be null, since size() is called here; an empty list gives zero rows, so
        // the arrow never appears.
        if(room.size() == 0) {
            count = 0;
        }else {
            count = 1;
        }
    }

    @Override
    public MyChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyChildViewHolder(LayoutInflater.from(mContext).inflate(R.layout.baojian_child_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyChildViewHolder holder, int position) {
        final BaoJianBean.BodyBean.RoomBean roomBean = room.get(position);
        holder.name.setText(roomBean.getName());
        holder.mid.setText(roomBean.getId()+"");
        holder.number.setText(roomBean.getUserMaxnum()+"");

        x.image().bind(holder.icon, HttpConstants.getRealImgUrl(roomBean.getHeadImg()));
        // An isClose value of 0 selects the first status text; any other value selects the second.
        if(roomBean.getIsClose() == 0) {
            holder.state.setText("在线");
        }else {
            holder.state.setText("离线");
        }
        // The arrow is shown only on row 0 and only when there is more than one room; INVISIBLE
        // keeps its space, so the row layout does not shift.
        if(room.size() > 1 && position == 0) {
            holder.mExpand.setVisibility(View.VISIBLE);
        }else {
            holder.mExpand.setVisibility(View.INVISIBLE);
        }

        holder.mExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is swapped on the clicked holder only; notifyDataSetChanged then makes
                // the adapter re-read getItemCount and rebind every row.
                if(count == 1) {
                    holder.mExpand.setImageResource(R.mipmap.yk_sl2);
                    count = room.size();
                }else {
                    count = 1;
                    holder.mExpand.setImageResource(R.mipmap.yk_xl2);
                }
                notifyDataSetChanged();
            }
        });

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name, id and capacity listeners repeat this same logic, so a changed rule
                // has to be made in all three.
                boolean login = UpdataUserInfo.isLogIn(mContext, true, null);
                if(!login){
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(mContext, ChatRoomActivity.class);
                    // ChatRoomActivity receives the room id under the key roomid.
                    intent.putExtra("roomid",roomBean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.mid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = UpdataUserInfo.isLogIn(mContext, true, null);
                if(!login){
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(mContext, ChatRoomActivity.class);
                    intent.putExtra("roomid",roomBean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = UpdataUserInfo.isLogIn(mContext, true, null);
                if(!login){
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(mContext, ChatRoomActivity.class);
                    intent.putExtra("roomid",roomBean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;

    }

    public class MyChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_baojian_child)
        TextView name;
        @BindView(R.id.tv_name_id_child)
        TextView mid;
        @BindView(R.id.tv_room_number_child)
        TextView number;
        @BindView(R.id.tv_room_state_child)
        TextView state;
        @BindView(R.id.iv_room_icon_child)
        ImageView icon;
        @BindView(R.id.expand_menu)
        ImageView mExpand;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        public MyChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Lists ModelDData content items in a RecyclerView using the item layout. Each row gets a cover
 * loaded with Picasso, a name, a subtitle and a VIP badge derived from the isfree value. A tap on
 * a row opens the short-video URL in a browser when action equals svplay, and otherwise opens the
 * details screen through Navigator. If an item click listener is registered, it replaces that
 * behaviour and receives only the position. Data comes in through setData, which refreshes all
 * rows; until then the count is zero.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.ModelDData;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;

public class MyFiveAdapter extends RecyclerView.Adapter<MyFiveAdapter.MyFiveHolder> {
    /**
     * Action value that switches row taps to opening the short-video URL in a browser.
     */
    private static final String SYPLAY = "svplay";
    private List<ModelDData.BodyBean.ContentBean> recordList;
    //展时时控制时间与集数是否 VISIBLE
    private boolean isShowTimeOrcount = true;
    private Context mContext;
    private boolean isPpq;
    /**
     * Read at click time, so setAction takes effect on the next tap without a rebind.
     */
    private String action;

    public MyFiveAdapter(Context mContext, boolean isPpq) {
        this.mContext = mContext;
        this.isPpq = isPpq;
    }

    @Override
    public MyFiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFiveHolder(LayoutInflater.from(mContext).inflate(R.layout.item,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyFiveHolder holder, final int position) {

        // The score and live-state views in the shared layout are always hidden for these rows.
        holder.score.setVisibility(View.GONE);
        holder.state.setVisibility(View.GONE);

        if (recordList == null) {
        } else {
            // A position is looked up only when a list is present, hence the lookup sits inside
            // this branch.
            final ModelDData.BodyBean.ContentBean contentBean = recordList.get(position);
            String isfree = contentBean.getIsfree();
            // An isfree value of "0" or "2" shows the VIP badge and stores true in Preferences;
            // null or any other value hides the badge and stores false. Each bind overwrites that
            // one stored flag, so it holds the value of the row bound last.
            if(isfree == null) {
                Preferences.INSTANCE.putIsFree(false);
                holder.isvip.setVisibility(View.GONE);
            }else if("0".equals(isfree) || "2".equals(isfree)) {
                Preferences.INSTANCE.putIsFree(true);
                holder.isvip.setVisibility(View.VISIBLE);
            }else {
                Preferences.INSTANCE.putIsFree(false);
                holder.isvip.setVisibility(View.GONE);
            }
            holder.details.setText(contentBean.getSubtitle());
            Picasso.with(mContext)
                    .load(HttpConstants.getRealImgUrl(contentBean.getHengImg()))
                    .placeholder(R.mipmap.h_load)
                    .into((holder.cover));
            String name = contentBean.getName();
            contentBean.getJjs();
            contentBean.getSubtitle();

            /**控制时长与集数是否存在*/
            if (!isShowTimeOrcount) {
                holder.timeOrcount.setVisibility(View.INVISIBLE);
            }
            holder.name.setText(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(SYPLAY.equals(action)) {
                        Navigator.getInstance().startBrowserIntent(mContext,contentBean.getShortVideoUrl());
                        return;
                    }
                    Navigator.getInstance().startDetailsActivity(mContext,contentBean.getId(),contentBean.getTypeId(),contentBean.getName(),isPpq);
            }
            });
        }
        // This is set after the default listener, so a registered MyFiveClickItemListener replaces
        // the browser or details navigation for every row.
        if(mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.OnClickItemListener(position);
                }
            });
        }
    }

    private void setState(MyFiveHolder holder, int detail, int tc) {
        Log.e("*******detail", "" + detail);
        Log.e("*******tc", "" + tc);
        holder.details.setVisibility(detail);
        holder.timeOrcount.setVisibility(tc);
    }

    @Override
    public int getItemCount() {
        // Zero until setData has supplied a list.
        return recordList == null ? 0 : recordList.size();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up after the next
     * refresh.
     */
    public void setData(List<ModelDData.BodyBean.ContentBean> recordList){
        this.recordList = recordList;
        this.notifyDataSetChanged();
    }
    /**
     * With headfoot true the adapter stores its own copy of the list passed in, so the caller's
     * list is left untouched.
     */
    public void setData(List<ModelDData.BodyBean.ContentBean> recordList, boolean headfoot){
        // With headfoot false, this behaves like the one-argument setData.
        if(headfoot) {
            recordList = new ArrayList<>(recordList);
        }
        this.recordList = recordList;
        this.notifyDataSetChanged();
    }

    public boolean isShowTimeOrcount() {
        return isShowTimeOrcount;
    }

    public void setShowTimeOrcount(boolean showTimeOrcount) {
        isShowTimeOrcount = showTimeOrcount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    class MyFiveHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView timeOrcount;
        TextView name;
        TextView details;
        TextView score;
        TextView state;
        ImageView isvip;

        public MyFiveHolder(View itemView) {
            super(itemView);
            cover = ((ImageView) itemView.findViewById(R.id.iv_cover_item));
            timeOrcount = ((TextView) itemView.findViewById(R.id.tv_time_count_item));
            name = ((TextView) itemView.findViewById(R.id.tv_name_item));
            details = ((TextView) itemView.findViewById(R.id.tv_detail_item));
            score = ((TextView) itemView.findViewById(R.id.tv_score_item));
            state = ((TextView) itemView.findViewById(R.id.tv_live_state));
            isvip = ((ImageView) itemView.findViewById(R.id.iv_vip));
        }
    }
    /***
     *回调接口
     */
    public interface MyFiveClickItemListener {
        void OnClickItemListener(int position);
    }
    /**
     * Null unless setOnItemClickListener was called; it is checked on each bind.
     */
    private MyFiveClickItemListener mOnItemClickListener;
    //定义方法
    public void setOnItemClickListener(MyFiveClickItemListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public MyFiveClickItemListener getOnItemClickListener(){
        return  mOnItemClickListener;
    }

}

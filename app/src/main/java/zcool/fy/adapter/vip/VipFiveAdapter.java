/*
 * Shows a list of records as cards, skipping the first record. Row n binds record n + 1, and the
 * count is one less than the list size. Binding loads the cover, writes a free-mode flag to the
 * shared Preferences singleton, and shows a subtitle with an episode count. A tap opens either a
 * browser or a details screen, depending on the action string. If an item-click listener has been
 * registered, it replaces that navigation and receives the record index. setData supplies the
 * records. setAction must be called before any row is tapped.
 */
package zcool.fy.adapter.vip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.ModelDData;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;

public class VipFiveAdapter extends RecyclerView.Adapter<VipFiveAdapter.MyFiveHolder> {
    private Context mContext;
    private List<ModelDData.BodyBean.ContentBean> recordList;
    private MyFiveClickItemListener mOnItemClickListener;
   
    /**
     * Passed through unchanged to the details screen when a row opens it.
     */
    private boolean isPpq;

    /**
     * Read at click time rather than bind time, so a new value takes effect on the next tap
     * without rebinding.
     */
    private String action;

    /**
     * Read only during binding, so changing it affects rows bound afterwards.
     */
    private boolean isShowTimeOrcount = true;

    // 短视频播放
    private static final String SYPLAY="svplay";

    public VipFiveAdapter(Context mContext, boolean isPpq) {
        this.mContext = mContext;
        this.isPpq = isPpq;
    }

    @Override
    public MyFiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFiveHolder(LayoutInflater.from(mContext).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyFiveHolder holder, final int position) {
        // Score and live state are hidden on every row, including recycled holders that once
        // showed them.
        holder.score.setVisibility(View.GONE);
        holder.state.setVisibility(View.GONE);
        if (recordList != null) {
            // The offset skips record 0. For example, row 0 shows record 1 and row 3 shows record
            // 4.
            final ModelDData.BodyBean.ContentBean contentBean = recordList.get(position + 1);
            // Two loads target the same cover view: xUtils binds the base URL plus getImg(), and
            // Picasso then loads getHengImg() with a placeholder.
            x.image().bind(holder.cover, HttpConstants.BASE_IMG_URL + contentBean.getImg());
            /**
             * 判断免费模式
             *
             */
            String isfree = contentBean.getIsfree();
            // The free flag is a single shared preference that every bind overwrites, so it holds
            // the value of whichever row was bound last. Only "0" and "2" store true.
            if (isfree == null) {
                Preferences.INSTANCE.putIsFree(false);
            } else if ("0".equals(isfree) || "2".equals(isfree)) {
                Preferences.INSTANCE.putIsFree(true);
            } else {
                Preferences.INSTANCE.putIsFree(false);
            }
            Picasso.with(mContext).load(HttpConstants.getRealImgUrl(contentBean.getHengImg())).placeholder(R.mipmap.h_load).into(holder.cover);
            String name = contentBean.getName();
            int jjs = contentBean.getJjs();
            String subtitle = contentBean.getSubtitle();
            // Row 0, or a null or empty subtitle, hides both the detail and count views.
            if (position == 0 || subtitle == null || "".equals(subtitle)) {
                setState(holder, View.GONE, View.GONE);
            } else {
                holder.details.setText(subtitle);
                setState(holder, View.VISIBLE, View.VISIBLE);
                // For example, a jjs of 12 produces "更新至12集".
                holder.timeOrcount.setText("更新至" + jjs + "集");
            }

            // Runs after setState, so when the flag is off it overrides VISIBLE. INVISIBLE keeps
            // the view's space in the layout, whereas GONE does not.
            if (!isShowTimeOrcount) {
                holder.timeOrcount.setVisibility(View.INVISIBLE);
            }
            holder.name.setText(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = contentBean.getId();
                    // A record with id "7" only disables clicks on its view. Binding again
                    // restores clicking, because setOnClickListener makes a view clickable.
                    if("7".equals(id)){
                        holder.itemView.setClickable(false);
                    }else if(action.equals(SYPLAY)){
                        Navigator.getInstance().startBrowserIntent(mContext, contentBean.getShortVideoUrl());
                    }else{
                        Navigator.getInstance().startDetailsActivity(mContext, contentBean.getId(), contentBean.getTypeId(), contentBean.getName(), isPpq);
                    }
                }
            });

        }
        // A View holds one OnClickListener at a time, so this replaces the navigation listener set
        // above.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the record index, not the row index: row 0 reports 1.
                    mOnItemClickListener.OnClickItemListener(position + 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list of n records gives n - 1 rows, and an empty list gives -1.
        return recordList == null ? 0 : recordList.size() - 1;
    }

    /**
     *
     * @param holder
     * @param detail  显示
     * @param tc      时间显示
     */
    private void setState(MyFiveHolder holder, int detail, int tc) {
        holder.details.setVisibility(detail);
        holder.timeOrcount.setVisibility(tc);
    }

    class MyFiveHolder extends RecyclerView.ViewHolder{
        // 封面
        ImageView cover;
        // 更新至几集
        TextView timeOrcount;
        TextView name,details,score,state;
        ImageView isvip;
        public MyFiveHolder(View itemView) {
            super(itemView);
            cover = (ImageView)itemView.findViewById(R.id.iv_cover_item);
            timeOrcount = (TextView)itemView.findViewById(R.id.tv_time_count_item);
            name = (TextView)itemView.findViewById(R.id.tv_name_item);
            details = (TextView)itemView.findViewById(R.id.tv_detail_item);
            score = (TextView) itemView.findViewById(R.id.tv_score_item);
            state = (TextView) itemView.findViewById(R.id.tv_live_state);
            isvip = (ImageView) itemView.findViewById(R.id.iv_vip);
        }
    }

    public MyFiveClickItemListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(MyFiveClickItemListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface MyFiveClickItemListener{
        void OnClickItemListener(int position);
    }

    public void setData(List<ModelDData.BodyBean.ContentBean> recordList ) {
        this.recordList = recordList;
        // Rebinds every row, because the whole list is replaced.
        notifyDataSetChanged();
    }

    public boolean isShowTimeOrcount() {
        return isShowTimeOrcount;
    }

    public void setShowTimeOrcount(boolean showTimeOrcount) {
        // Does not notify the adapter; rows already on screen keep their current visibility until
        // they are bound again.
        isShowTimeOrcount = showTimeOrcount;
    }

    /**
     * 组件播放的类型
     */

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        // Compared with "svplay" when a row is clicked.
        this.action = action;
    }
}

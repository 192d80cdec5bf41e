/*
 * Binds a module's recommendation list into six_item grid cells for a RecyclerView. Each cell gets
 * a cover image loaded by Picasso, a name and a VIP badge driven by the item's isfree value. When
 * the score flag is on, a cell also gets either a live-state tag or a split score. The adapter
 * keeps the whole module bean so it can read the module style, and reads positions and the row
 * count only from the recommendation list. Clicks reach the caller through MySixClickItemListener,
 * whose row handler is attached during binding, so it must be set before rows bind.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

public class MySixAdapter extends RecyclerView.Adapter<MySixAdapter.MySixViewHolder> {
    private Context mContext;
    /**
     * Backing list taken from the module bean once in the constructor; adapter positions index it
     * directly.
     */
    private List<MoudleDicTypeBean.RecommendationBean> been3;
    private MySixClickItemListener mOnItemClickListener;
    /**
     * Whole module bean, kept for getStyle(), which chooses between the live state and the score
     * for every row.
     */
    private MoudleDicTypeBean beentype;
    /**
     * When false, both the score block and the live state tag are hidden on every row.
     */
    private boolean score=false;

    /**
     * been must be non-null, since getRecommendation() is called on it at once; a null returned
     * list is treated as empty by getItemCount.
     */
    public MySixAdapter(MoudleDicTypeBean been, Context context,boolean score) {
        mContext = context;
        this.been3 = been.getRecommendation();
        this.beentype = been;
        this.score=score;
    }

    @Override
    public MySixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so layout params come from the
        // parent while the RecyclerView adds the view itself.
        return new MySixViewHolder(LayoutInflater.from(mContext).inflate(R.layout.six_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MySixViewHolder holder, final int position) {
        final MoudleDicTypeBean.RecommendationBean bean = been3.get(position);
        String isfree = bean.getIsfree();

        Log.e("6图适配数据时得到的isfee值", "MySixAdapter onBindViewHolder: " + isfree);

        // A null isfree hides the badge; otherwise the trimmed value decides it.
        if (isfree != null && isfree != "") {

/**
 * 在这里判断是否是vip连载字体跟态改变
 */
if ("0".equals(isfree.trim()) || "2".equals(isfree.trim())) {
    // An isfree of "0" or "2" after trimming shows the VIP badge; any other value, such as "1",
    // hides it.
    holder.isvip.setVisibility(View.VISIBLE);
} else {
    holder.isvip.setVisibility(View.GONE);
}

        } else {
            holder.isvip.setVisibility(View.GONE);
        }
        // The image path passes through HttpConstants.getRealImgUrl before Picasso loads it, and
        // movie_v_load shows until the load finishes.
        Picasso.with(mContext).load(HttpConstants.getRealImgUrl(bean.getImg())).placeholder(R.mipmap.movie_v_load).into(holder.cover);
        holder.name.setText(bean.getName());
        if(score){
            // The style comes from the module bean, so every row of one adapter takes the same
            // branch; a style containing 直播 shows the live state instead of the score.
            if(beentype.getStyle().contains("直播")){
                holder.score.setVisibility(View.GONE);
                holder.state.setVisibility(View.VISIBLE);
                // getIsLive values 0, 1 and 2 select the text and background pairs below; any
                // other value leaves the state view with the text and background of its previous
                // binding.
                switch (bean.getIsLive()){
                    case 0:
                        stateInfo(holder, "直播中", R.mipmap.live_living2);
                        break;
                    case 1:
                        stateInfo(holder, "可预约", R.mipmap.live_kyy2);
                        break;
                    case 2:
                        stateInfo(holder, "回看", R.mipmap.live_review2);
                        break;
                }
            }else{
                holder.state.setVisibility(View.GONE);
                holder.score.setVisibility(View.VISIBLE);
                // The score is split across two text views: its first character and the rest. For
                // a score whose string is "8.5", ta gets "8" and tb gets ".5"; a one-character
                // string such as "9" goes only to ta.
                String s = String.valueOf(bean.getScore());
                if (s.length() > 1) {
                    holder.ta.setText(s.substring(0, 1));
                    holder.tb.setText(s.substring(1, s.length()));
                } else {
                    holder.ta.setText(s);
                }
            }
        }else{
            holder.state.setVisibility(View.GONE);
            holder.score.setVisibility(View.GONE);
        }
        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they rebind; the reported position is the one captured at that
        // binding.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.OnClickItemListener(position);
                }
            });
        }

    }

    /**
     * Shared by the three live states so the text and the background always change together.
     */
    private void stateInfo(MySixViewHolder holder, String info, int background) {
        holder.state.setText(info);
        holder.state.setBackgroundResource(background);
    }

    @Override
    public int getItemCount() {
        // A null recommendation list counts as zero rows.
        return been3 != null ? been3.size() : 0;
    }

    public MySixClickItemListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(MySixClickItemListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface MySixClickItemListener {
        void OnClickItemListener(int position);
    }


    /**
     * Looks up each child view of six_item once per holder, so binding does not repeat
     * findViewById.
     */
    class MySixViewHolder extends RecyclerView.ViewHolder {

        RoundImageView cover;
        TextView timeCount;
        TextView name;
        LinearLayout score;
        TextView state;
        TextView ta;
        TextView tb;
        ImageView isvip;

        public MySixViewHolder(View itemView) {
            super(itemView);
            cover = (RoundImageView) itemView.findViewById(R.id.iv_cover_six_item);
            timeCount = (TextView) itemView.findViewById(R.id.tv_time_count_six_item);
            name = (TextView) itemView.findViewById(R.id.tv_name_six_item);
            score = (LinearLayout) itemView.findViewById(R.id.ll_score_item);
            state = (TextView) itemView.findViewById(R.id.tv_live_six_state);
            ta = (TextView) itemView.findViewById(R.id.tv_score_item_a);
            tb = (TextView) itemView.findViewById(R.id.tv_score_item_b);
            isvip = (ImageView) itemView.findViewById(R.id.iv_six_vip);
        }
    }
}

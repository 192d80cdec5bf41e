/*
 * Shows recommendation items from a single module bean as cards, each with a cover, a name and a
 * VIP mark. When the score flag is on, a card also shows either a live-state badge or a score
 * split across two text views. The module's style, read at bind time, picks between the badge and
 * the score. A click listener, if one is set before a row is bound, receives that row's position.
 */
package zcool.fy.adapter.vip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class VipSixAdapter extends RecyclerView.Adapter<VipSixAdapter.ViewHolder> {
    private VipClickItemListener mOnItemClickListener;
    private Context mContext;
    private MoudleDicTypeBean beentype;
    /**
     * Taken from the bean once, in the constructor. getItemCount dereferences it, so
     * getRecommendation must not return null.
     */
    List<MoudleDicTypeBean.RecommendationBean> list;
    //比分显示
    private boolean score=false;

    /**
     * Calls getRecommendation on the bean at once, so a null bean throws here.
     */
    public VipSixAdapter(Context mContext, MoudleDicTypeBean beenttype, boolean score) {
        this.mContext = mContext;
        this.list = beenttype.getRecommendation();
        this.score=score;
        this.beentype = beenttype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.six_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MoudleDicTypeBean.RecommendationBean recommendationBean = list.get(position);
        Picasso.with(mContext).load(HttpConstants.getRealImgUrl(recommendationBean.getImg()))
                .placeholder(R.mipmap.movie_v_load).into(holder.cover);
        holder.name.setText(recommendationBean.getName());
        // Only a getVip() value of exactly 1 shows the VIP mark.
        if(recommendationBean.getVip()==1){
            holder.isvip.setVisibility(View.VISIBLE);
        }else{
            holder.isvip.setVisibility(View.GONE);
        }
        if(score){
            // The style is read again on every bind, so it must not be null when the score flag is
            // on.
            if(beentype.getStyle().contains("直播")){
                holder.score.setVisibility(View.GONE);
                holder.state.setVisibility(View.VISIBLE);
                // The live state comes from getIsLive(). A value outside 0 to 2 keeps the badge
                // from the previous row.
                switch (recommendationBean.getIsLive()) {
                    case 0:
                        //直播中
                        stateInfo(holder, "直播中", R.mipmap.live_living2);
                        break;
                    case 1:
                        //可预约
                        stateInfo(holder, "可预约", R.mipmap.live_kyy2);
                        break;
                    case 2:
                        //回看
                        stateInfo(holder, "回看", R.mipmap.live_review2);
                        break;
                    default:
                        break;
                }
            }else{

                holder.state.setVisibility(View.GONE);
                holder.score.setVisibility(View.VISIBLE);
                String s=String.valueOf(recommendationBean.getScore());
                // The first character goes to ta and the rest to tb. For example, a score whose
                // text is "8.5" gives ta "8" and tb ".5".
                if(s.length()>1) {
                    holder.ta.setText(s.substring(0, 1));
                    holder.tb.setText(s.substring(1,s.length()));
                }else{
                    // A one-character score sets only ta, so tb keeps whatever text the recycled
                    // holder last had.
                    holder.ta.setText(s);
                }
            }
        }else{
            // With the flag off, both badge and score are hidden, whatever the style is.
            holder.state.setVisibility(View.GONE);
            holder.score.setVisibility(View.GONE);
        }

        // The listener is attached only if it is already set when the row binds, and it reports
        // the position captured at that bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.OnClickItemListener(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(VipClickItemListener onItemClickListener) {
        // Does not notify the adapter, so rows bound earlier get no listener until they are bound
        // again.
        mOnItemClickListener = onItemClickListener;
    }



    private void stateInfo(ViewHolder holder, String info, int cover) {
        holder.state.setText(info);
        // The badge text and its background change together, so a row never shows one state's text
        // on another's background.
        holder.state.setBackgroundResource(cover);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView cover;
        TextView timeCount, name
        ,ta,tb,state;
        /**
         * Separate from the adapter's listener field. onBindViewHolder reads only the adapter's
         * field.
         */
        private VipClickItemListener mOnItemClickListener;
        LinearLayout  score;
        ImageView isvip;
        public ViewHolder(View itemView) {
            super(itemView);
            cover = (RoundImageView) itemView.findViewById(R.id.iv_cover_six_item);
            timeCount = (TextView) itemView.findViewById(R.id.tv_time_count_six_item);
            name = (TextView) itemView.findViewById(R.id.tv_name_six_item);
            // Score is a container whose two text children, ta and tb, hold the two parts of the
            // number.
            score = (LinearLayout)itemView.findViewById(R.id.ll_score_item);
            state = (TextView) itemView.findViewById(R.id.tv_live_six_state);
            ta = (TextView) itemView.findViewById(R.id.tv_score_item_a);
            tb = (TextView) itemView.findViewById(R.id.tv_score_item_b);
            isvip = (ImageView) itemView.findViewById(R.id.iv_six_vip);
        }
        public VipClickItemListener getOnItemClickListener() {
            return mOnItemClickListener;
        }

        public void setOnItemClickListener(VipClickItemListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

    }

    public interface VipClickItemListener {
        void OnClickItemListener(int position);
    }
}

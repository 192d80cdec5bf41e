/*
 * Shows recommended videos as a gallery in which one position is marked as selected. Binding loads
 * the cover, dims the other rows and hides their names, and shows a VIP badge by the isfree value.
 * Tapping a row opens the details screen through Navigator. setCurrentPosition moves the selection
 * and rebinds every row.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.widget.RoundImageView;

public class MovieGarraryAdapter extends RecyclerView.Adapter<MovieGarraryAdapter.MoviewViewHolder> {
    private Context mContext;

    private List<MoudleDicTypeBean.RecommendationBean> recommendation;
    /**
     * Starts at 0, so the first item is selected before any call to setCurrentPosition.
     */
    private int mCurrentPosition = 0;

    private boolean isPpq;

    public MovieGarraryAdapter(Context mContext, List<MoudleDicTypeBean.RecommendationBean> recommendation
            , boolean isPpq
    ) {
        this.mContext = mContext;
        this.recommendation = recommendation;
        this.isPpq = isPpq;
    }

    @Override
    public MoviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoviewViewHolder(LayoutInflater.from(mContext).inflate(R.layout.moview_garrery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MoviewViewHolder holder, int position) {
        final MoudleDicTypeBean.RecommendationBean bean = recommendation.get(position);
        Picasso.with(mContext).load(HttpConstants.getRealImgUrl(bean.getImg())).into(holder.mCover);
        holder.name.setText(bean.getName());
        // Unselected rows get a shadow at 0.55 alpha and a hidden name that still takes space; the
        // selected row gets no shadow and a visible name.
        if (mCurrentPosition != position) {
            holder.mShadow.setAlpha(.55f);
            holder.name.setVisibility(View.INVISIBLE);
        } else {
            holder.mShadow.setAlpha(0f);
            holder.name.setVisibility(View.VISIBLE);
        }
        // An isfree of "0" or "2" shows the badge and stores true; null or any other value hides
        // it and stores false. Every bind writes the preference, so it holds the value from the
        // row bound last.
        String isfree = bean.getIsfree();
        if (isfree == null) {
            Preferences.INSTANCE.putIsFree(false);
            holder.isvip.setVisibility(View.GONE);
        } else if ("0".equals(isfree)
                || "2".equals(isfree)) {
            Preferences.INSTANCE.putIsFree(true);
            holder.isvip.setVisibility(View.VISIBLE);
        } else {
            Preferences.INSTANCE.putIsFree(false);
            holder.isvip.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPpq is the flag given to the constructor, the same for every row.
                Navigator.getInstance().startDetailsActivity(mContext,
                        bean.getId(),
                        bean.getTypeId(),
                        bean.getName(),
                        isPpq);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return recommendation != null ? recommendation.size() : 0;
    }

    public class MoviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_movie_garrery_item)
        RoundImageView mCover;
        @BindView(R.id.view_shadow)
        View mShadow;
        @BindView(R.id.tv_name_garrery_item)
        TextView name;
        @BindView(R.id.iv_vip_9)
        ImageView isvip;

        public MoviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //选中位置改变
    public void setCurrentPosition(int position) {
        // Both the old and the new selected rows change their look, so the whole list is rebound.
        this.mCurrentPosition = position;
        notifyDataSetChanged();
    }

}

/*
 * Shows collected live items, each with a cover image and title. setData fills the internal list.
 * Tapping a cover opens the details screen through Navigator, passing the item's id and name along
 * with the isPpq flag given at construction. ButterKnife finds each row's views when its holder is
 * created.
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.model.LiveCollectModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.widget.RoundImageView;

public class UserLiveCollectAdapter extends RecyclerView.Adapter<UserLiveCollectAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty and is never replaced, so getItemCount always has a list to size.
     */
    private List<LiveCollectModel.BodyBean.CollListBean> mList = new ArrayList<>();
    private ImageOptions options;
    /**
     * Not used for display here; it is only forwarded to the details screen when a cover is
     * tapped.
     */
    private boolean isPpq;

    public UserLiveCollectAdapter(Context context, boolean isPpq) {
        mContext = context;
        this.isPpq = isPpq;
        options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.loading_a)
                .setFailureDrawableId(R.mipmap.loading_a)
                .setUseMemCache(true)
                .build();
    }

    /**
     * When b is true, the new items replace the old ones; when b is false, they are appended. No
     * notify call is made, so the screen only changes once the adapter is refreshed elsewhere.
     */
    public void setData(List<LiveCollectModel.BodyBean.CollListBean> list, boolean b) {
        if (b) {
            mList.clear();
        }
        mList.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_collect_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below keeps the item this row was bound to.
        final LiveCollectModel.BodyBean.CollListBean bean = mList.get(position);
        //封面
        x.image().bind(holder.lcImg, HttpConstants.getRealImgUrl(bean.getImg()), options);
        //名称
        holder.lcTitle.setText(bean.getName());
        holder.lcImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().startDetailsActivity(mContext, bean.getIid(),
                        6, bean.getName(), isPpq);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lc_img)
        RoundImageView lcImg;
        @BindView(R.id.lc_play)
        ImageView lcPlay;
        @BindView(R.id.lc_title)
        TextView lcTitle;
        @BindView(R.id.lc_state)
        TextView lcState;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class, which throws if a
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Fills recommendation cards with a title, a wide image loaded by Picasso from the URL that
 * HttpConstants.getRealImgUrl builds, a category label and a play count. setData replaces or
 * appends items. onBindViewHolder writes each field and routes image taps, with the tapped item,
 * to the OnImgClickListener.
 */
package zcool.fy.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.DetailTuijianModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

/**
 * Description:推荐列表适配器
 */

public class DetailTuijianAdapter extends RecyclerView.Adapter<DetailTuijianAdapter.ViewHolder> {


    private List<DetailTuijianModel.BodyBean.TypeListBean> list = new ArrayList<>();
    private Context context;
    private String vfid;
    private OnImgClickListener mOnImgClickListener;

    public interface OnImgClickListener {
        void onImgClick(DetailTuijianModel.BodyBean.TypeListBean bean);
    }

    public DetailTuijianAdapter(Context mContext, String vfid) {
        this.context = mContext;
        this.vfid = vfid;

    }

    /**
     * With isClean true the list is emptied before adding. No notify is sent, so the owner must
     * refresh the RecyclerView.
     */
    public void setData(List<DetailTuijianModel.BodyBean.TypeListBean> mList, boolean isClean) {
        if (isClean) {
            list.clear();
        }
        list.addAll(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuijian_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DetailTuijianModel.BodyBean.TypeListBean bean = list.get(position);
        holder.tuijian_title.setText(bean.getName());
        Picasso.with(context).load(HttpConstants.getRealImgUrl(bean.getHengImg())).into(holder.tuijianImg);
        // Type ids 1 to 6 map to the movie, TV series, variety, sports, short drama and live
        // labels. Any other id sets no text, so a recycled row keeps its old label. For example, a
        // row that showed type 2 and is rebound to type 7 still reads the TV series label.
        switch (bean.getTypeId()) {
            case 1:
                holder.tuijian_label.setText("电影");
                break;
            case 2:
                holder.tuijian_label.setText("电视剧");
                break;
            case 3:
                holder.tuijian_label.setText("综艺");
                break;
            case 4:
                holder.tuijian_label.setText("体育");
                break;
            case 5:
                holder.tuijian_label.setText("短剧");
                break;
            case 6:
                holder.tuijian_label.setText("直播");
                break;
        }
        // The count is concatenated raw, with no grouping, so a hit of 12000 shows as 12000
        // followed by the plays suffix.
        holder.tuijian_playcount.setText(bean.getHit() + "次播放");
        holder.tuijianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any card
                // image is tapped.
                mOnImgClickListener.onImgClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tuijian_title;
        private TextView tuijian_label;
        private TextView tuijian_playcount;
        private RoundImageView tuijianImg;

        public ViewHolder(View itemView) {
            super(itemView);
            tuijian_title = (TextView) itemView.findViewById(R.id.video_title);
            tuijian_label = (TextView) itemView.findViewById(R.id.video_label);
            tuijian_playcount = (TextView) itemView.findViewById(R.id.video_palycount);
            // The cast needs the tuijian_item layout to use a RoundImageView for tuijian_img;
            // otherwise the constructor throws ClassCastException.
            tuijianImg = (RoundImageView) itemView.findViewById(R.id.tuijian_img);

        }
    }

    public OnImgClickListener getOnImgClickListener() {
        return mOnImgClickListener;
    }

    public void setOnImgClickListener(OnImgClickListener mOnImgClickListener) {
        this.mOnImgClickListener = mOnImgClickListener;


    }
}

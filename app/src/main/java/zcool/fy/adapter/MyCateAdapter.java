/*
 * Feeds a RecyclerView of category records in one of two layouts, chosen for the whole list by the
 * type set through setOption. Type 1 uses the horizontal cover image with a split score, and type
 * 2 uses the regular image with episode text and an introduction. Both layouts show the name and a
 * VIP badge, and both open the details screen through Navigator when the cover is tapped.
 * setNewData swaps the list and loadMore appends to it, each followed by a full refresh.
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

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.TypeCategoryBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.widget.RoundImageView;

public class MyCateAdapter extends RecyclerView.Adapter {

    private List<TypeCategoryBean.BodyBean.PbBean.RecordListBean> recordList;
    /**
     * Passed unchanged to Navigator whenever a detail screen is opened.
     */
    private boolean isPpq;
    private Context context;
    /**
     * Applies to every row, since getItemViewType returns it for all positions; only 1 and 2
     * produce a holder in onCreateViewHolder.
     */
    private int type = 1;
    private ImageOptions options;

    public MyCateAdapter( List<TypeCategoryBean.BodyBean.PbBean.RecordListBean> recordList,boolean isPpq) {
        this.recordList = recordList;
        this.isPpq = isPpq;
    }
    /**
     * Call this before the adapter is attached, so that created holders and bound rows use the
     * same layout type and image options.
     */
    public void setOption(ImageOptions options,int type)
    {
        this.options = options;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The parent's context is stored here and later used by openDetailActivity when a cover is
        // tapped.
        context = parent.getContext();
        switch (viewType){
            case 1:
                holder = new VerticalViewHolder(LayoutInflater.from(context).inflate(R.layout.cate_1_item, parent, false));
                break;
            case 2:
                holder = new OtherViewHolder(LayoutInflater.from(context).inflate(R.layout.cate_other_item, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TypeCategoryBean.BodyBean.PbBean.RecordListBean bean = recordList.get(position);
        if(getItemViewType(position) == 1){
            VerticalViewHolder holder1 = (VerticalViewHolder) holder;

            x.image().bind(holder1.mcover,HttpConstants.getRealImgUrl(bean.getHengImg()),options);
            holder1.mname.setText(bean.getName());

            if (1==bean.getVip()) {
                holder1.vip.setVisibility(View.VISIBLE);
            } else
                holder1.vip.setVisibility(View.GONE);
            // The score is split across two views, with the first character in score_a and the
            // rest in score_b. A value printing as "8.5" becomes "8" and ".5"; a one-character
            // value goes wholly into score_a, and score_b is left as it was.
            String s = String.valueOf(bean.getScore());
            if(s.length() > 1) {
                holder1.score_a.setText(s.substring(0,1));
                holder1.score_b.setText(s.substring(1,s.length()));
            }else {
                holder1.score_a.setText(s);
            }
            holder1.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetailActivity(bean.getId(),bean.getTypeId(), bean.getName());
                }
            });
        }
        else {
            OtherViewHolder holder2 = (OtherViewHolder) holder;

            // The episode text is the bean's jjs value placed after a fixed prefix.
            holder2.time.setText("更新至" + bean.getJjs());
            holder2.info.setText(bean.getIntroduction());
            holder2.mname.setText(bean.getName());

            x.image().bind(holder2.mcover,HttpConstants.getRealImgUrl(bean.getImg()),options);

            if (1==bean.getVip()) {
                holder2.vip.setVisibility(View.VISIBLE);
            } else {
                holder2.vip.setVisibility(View.GONE);
            }
            holder2.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetailActivity(bean.getId(),bean.getTypeId(),bean.getName());
                }
            });
        }
    }

    /**
     * Starts the details screen with the record id, type id and name, plus the isPpq flag given at
     * construction.
     */
    private void openDetailActivity(String id, int typeid, String name) {
        Navigator.getInstance().startDetailsActivity(context, id,typeid,name,isPpq);
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recordList != null ? recordList.size() : 0;
    }

    public void setNewData( List<TypeCategoryBean.BodyBean.PbBean.RecordListBean> recordList){
        this.recordList = recordList;
        notifyDataSetChanged();
    }
    /**
     * Appends in place, so a list must already be set and must be modifiable; the elements of the
     * passed list are added to it.
     */
    public void loadMore(List<TypeCategoryBean.BodyBean.PbBean.RecordListBean> recordList){
        this.recordList.addAll(recordList);
        notifyDataSetChanged();
    }

    public class VerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover_cate_item)
        RoundImageView mcover;
        @BindView(R.id.tv_score_cate_a)
        TextView score_a;
        @BindView(R.id.tv_score_cate_b)
        TextView score_b;
        @BindView(R.id.iv_cate_vip)
        ImageView vip;
        @BindView(R.id.tv_name_cate_item)
        TextView mname;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover_cate_item)
        RoundImageView mcover;
        @BindView(R.id.iv_cate_vip)
        ImageView vip;
        @BindView(R.id.tv_time_cate_item)
        TextView time;
        @BindView(R.id.tv_name_cate_item)
        TextView mname;
        @BindView(R.id.tv_detail_cate_item)
        TextView info;

        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

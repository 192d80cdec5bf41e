/*
 * Lists PpqListModel record entries, each showing a name and a logo loaded with Picasso. The
 * adapter is its own click listener: every item view gets it at creation, and binding stores the
 * row's RecordListBean in the view's tag. The caller's OnRecyclerviewItemClickListener therefore
 * receives the clicked view and can read the bean from it.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import zcool.fy.R;
import zcool.fy.listener.OnRecyclerviewItemClickListener;
import zcool.fy.model.PpqListModel;
import zcool.fy.utils.HttpConstants;

public class PpqRecyAdapter extends RecyclerView.Adapter<PpqRecyAdapter.DragViewHolder> implements View.OnClickListener {
    private static final String TAG = "PpqRecyAdapter";
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private List<PpqListModel.RecordListBean> mItems;
    private LayoutInflater mInflater;
    private Context context;

    /**
     * items must be non-null because getItemCount reads its size, and the listener must be
     * non-null because onClick calls it without a check.
     */
    public PpqRecyAdapter(Context context, List<PpqListModel.RecordListBean> items, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.context=context;

        mInflater = LayoutInflater.from(context);
        this.mItems = items;
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
    }

    @Override
    public DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ppq_list, parent, false);
        // One listener serves all rows; a row is identified by the tag set in onBindViewHolder,
        // not by its position.
        view.setOnClickListener(this);
        return new DragViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DragViewHolder holder, final int position) {
        holder.tvName.setText(mItems.get(position).getCp_name());
        Picasso.with(context).load(HttpConstants.getRealImgUrl(mItems.get(position).getCp_logo())).into(holder.ivLogo);
        // The tag is replaced on each bind, so a recycled view always carries the bean it
        // currently shows.
        holder.itemView.setTag(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class DragViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivLogo;
        public DragViewHolder(View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.ipl_iv_logo);
            tvName = (TextView) itemView.findViewById(R.id.ipl_tv_name);
        }
    }

    @Override
    public void onClick(View v) {
        // The position argument is always 0; the clicked bean comes from v.getTag().
        mOnRecyclerviewItemClickListener.onItemClickListener(v,0);
    }
    
    public List<PpqListModel.RecordListBean> getmItems() {
        return mItems;
    }
    
    public void setmItems(List<PpqListModel.RecordListBean> mItems) {
        // Replaces the backing list without notifying, so the caller must trigger the refresh.
        this.mItems = mItems;
    }
}

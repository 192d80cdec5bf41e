/*
 * Creates a RecyclerItemViewHolder for each row from list_item_video. Every bind hands the holder
 * this adapter and the shared ListVideoUtils before calling onBind with the position and its
 * module. setListVideoUtil only updates the field. Rows bound before it is called keep the earlier
 * value until they are bound again.
 */
package zcool.fy.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.holder.ListVideoUtils;
import zcool.fy.utils.holder.RecyclerItemViewHolder;

/**
 * The short-video list: one RecyclerItemViewHolder row per module, all sharing the list player
 * helper given by setListVideoUtil.
 */
public class ShortVideoAdapter extends RecyclerView.Adapter<RecyclerItemViewHolder> {

    private final Activity context;
    private List<MoudleDicTypeBean> list;
    private ListVideoUtils listVideoUtil;

    public ShortVideoAdapter(Activity context, List<MoudleDicTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the Activity as well as the inflated view.
        return new RecyclerItemViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.list_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        // The adapter and the player helper are set before onBind, so both are in place whenever
        // onBind runs.
        holder.setRecyclerBaseAdapter(this);
        holder.setListVideoUtil(listVideoUtil);
        holder.onBind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    public void setListVideoUtil(ListVideoUtils listVideoUtil) {
        this.listVideoUtil = listVideoUtil;
    }

    /** Replaces the list and redraws all rows. */
    public void setListData(List<MoudleDicTypeBean> list) {
        this.list = list;
        // The whole list is redrawn, because nothing tracks which items changed.
        notifyDataSetChanged();
    }
}

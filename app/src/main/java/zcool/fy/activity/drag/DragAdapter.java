/*
 * Shows a list of strings in a RecyclerView, one item_drag row per entry, and handles the move
 * callback from a drag helper. onItemMove reorders the same list that was passed to the
 * constructor and then notifies the adapter, so both the caller's list and getmItems reflect the
 * dragged order.
 */
package zcool.fy.activity.drag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zcool.fy.R;
import zcool.fy.utils.tab.ItemDragHelperCallback;

/**
 * Tab names in the drag-to-reorder grid of DragActivity. A drag moves the name inside the given
 * list itself, so getmItems returns the new order.
 */
public class DragAdapter extends RecyclerView.Adapter<DragAdapter.DragViewHolder> implements ItemDragHelperCallback.OnItemMoveListener {

    private Context mContext;
    private List<String> mItems;

    public DragAdapter(Context context, List<String> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DragViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_drag, parent, false));
    }

    @Override
    public void onBindViewHolder(DragViewHolder holder, int position) {
        holder.name.setText(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no row is bound from it.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes, then inserts at toPosition. For example, moving 0 to 2 in [A,B,C] gives [B,C]
        // and then [B,C,A]; moving 2 to 0 gives [A,B] and then [C,A,B].
        String item = mItems.remove(fromPosition);
        mItems.add(toPosition, item);
        // Animates a single move instead of rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<String> getmItems() {
        return mItems;
    }

    public class DragViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public DragViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            name = (TextView) itemView.findViewById(R.id.tv_drag_item);
        }
    }
}

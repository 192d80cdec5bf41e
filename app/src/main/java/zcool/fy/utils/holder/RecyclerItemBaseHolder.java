package zcool.fy.utils.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the short-video list rows: holds the shared list player helper and the adapter, which a
 * row refreshes before it starts playing.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    /**
     * The one helper shared by every row; null until setListVideoUtil is called.
     */
    protected ListVideoUtils listVideoUtil;
    /**
     * Null until setRecyclerBaseAdapter is called.
     */
    private RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setListVideoUtil(ListVideoUtils listVideoUtil) {
        this.listVideoUtil = listVideoUtil;
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return recyclerBaseAdapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}

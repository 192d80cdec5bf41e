package zcool.fy.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The type of the hot list's adapter field in HotFragment, which only asks it to redraw; the list
 * itself is shown by MyHotAdapter.
 */
public abstract class MyHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

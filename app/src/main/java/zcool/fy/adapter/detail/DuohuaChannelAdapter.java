package zcool.fy.adapter.detail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel column (left pane) of the multi-picture detail page. One text row per entry.
 * The page gives it no entries, so the column stays empty.
 */
public class DuohuaChannelAdapter extends RecyclerView.Adapter<DuohuaChannelAdapter.ViewHolder> {

    private final Activity context;
    /**
     * Never filled in this class, so getItemCount is always 0 and no row is created.
     */
    private final List<String> names = new ArrayList<>();

    public DuohuaChannelAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 12 dp on every side, e.g. 36 px at density 3; the cast truncates.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            // The row view is the text view itself, so no lookup is needed.
            name = itemView;
        }
    }
}

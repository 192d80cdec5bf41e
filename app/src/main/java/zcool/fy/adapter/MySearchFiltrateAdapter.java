/*
 * Shows a list of filter tag strings, highlighting the one at currentPosition with red text on a
 * gray rounded background and drawing the rest dark on white. Taps are passed to an IClickTag
 * callback with the position and the text. The adapter never moves the highlight itself, so the
 * caller must call setCurrentPosition to change it.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zcool.fy.R;

public class MySearchFiltrateAdapter extends RecyclerView.Adapter<MySearchFiltrateAdapter.FiltrateViewHolder> {
    private static final String TAG = "MyFiltrateAdapter";
    private Context context;
    private List<String> mTagList;
    private IClickTag clickTag;
    /**
     * Zero means the first tag is highlighted before any selection is made.
     */
    private int currentPosition = 0;

    public MySearchFiltrateAdapter(Context context, List<String> category) {
        this.context = context;
        mTagList = category;
        // The list must be non-null, since its size is read here; an empty list gives zero rows.
        Log.e(TAG, "MyFiltrateAdapter: " + category.size());
    }


    @Override
    public FiltrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FiltrateViewHolder(LayoutInflater.from(context).inflate(R.layout.filtrate_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final FiltrateViewHolder holder, final int position) {
        final String tag = mTagList.get(position);
        holder.tag.setText(tag);
        if (position == currentPosition) {
            holder.tag.setTextColor(Color.parseColor("#f44444"));
            holder.tag.setBackgroundResource(R.drawable.corner_gray);

        } else {
            holder.tag.setTextColor(Color.parseColor("#222222"));
            holder.tag.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // A listener is attached only if setClickTag ran before this bind; rows bound earlier get
        // it on their next rebind.
        if (clickTag != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTag.click(position, tag);
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    public void setClickTag(IClickTag clickTag) {
        this.clickTag = clickTag;
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn; a position outside
     * the list highlights nothing.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    public interface IClickTag {
        void click(int position, String tag);
    }

    public class FiltrateViewHolder extends RecyclerView.ViewHolder {
        TextView tag;

        public FiltrateViewHolder(View itemView) {
            super(itemView);
            tag = (TextView) itemView.findViewById(R.id.tv_tag_item);
        }
    }


}

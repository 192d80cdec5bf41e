/*
 * Displays a row of filter tags in a RecyclerView, one per CateTypeItemBean name, and highlights
 * the tag at currentPosition with a highlight text colour and a drawable background. Taps are
 * reported to an IClickTag with the position and the tag text. The adapter does not move the
 * highlight itself, so the caller has to call setCurrentPosition, which redraws all rows.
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
import zcool.fy.bean.CateTypeItemBean;

public class MyFiltrateAdapter extends RecyclerView.Adapter<MyFiltrateAdapter.FiltrateViewHolder> {

    private Context context;
    private List<CateTypeItemBean> mTagList;
    /**
     * Index of the highlighted tag; 0 marks the first tag until setCurrentPosition changes it.
     */
    private int currentPosition = 0;
    private IClickTag clickTag;
    private static final String TAG = "MyFiltrateAdapter";

    public interface IClickTag{
        void click(int position , String tag);
    }
    public MyFiltrateAdapter(Context context,List<CateTypeItemBean> category) {
        this.context = context;
        mTagList = category;
        // category must not be null, as its size is read for this log line.
        Log.e(TAG, "MyFiltrateAdapter: "+category.size() );

    }

    @Override
    public FiltrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FiltrateViewHolder(LayoutInflater.from(context).inflate(R.layout.filtrate_item,parent,false));
    }

    @Override
    public void onBindViewHolder(FiltrateViewHolder holder, final int position) {

        final String tag = mTagList.get(position).getName();
        holder.tag.setText(tag);
        if(position == currentPosition) {
            holder.tag.setTextColor(Color.parseColor("#f44444"));
            holder.tag.setBackgroundResource(R.drawable.corner_gray);
        }else {
            holder.tag.setTextColor(Color.parseColor("#222222"));
            holder.tag.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The listener is attached only at bind time, so setClickTag must come before rows are
        // bound; rows bound earlier stay without a click handler until they are rebound.
        if(clickTag != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTag.click(position,tag);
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

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

    public class FiltrateViewHolder extends RecyclerView.ViewHolder{
        TextView tag;

        public FiltrateViewHolder(View itemView) {
            super(itemView);
            tag = ((TextView) itemView.findViewById(R.id.tv_tag_item));
        }
    }
}

/*
 * Shows hot search words as ranked rows. Each row shows the word next to a rank badge whose
 * background marks the top three places. A tap posts an EventSearchWord with the word to the
 * default EventBus.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.bean.EventSearchWord;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.SearchHotViewHolder> {
    private Context context;
    private List<String> hotword;

    public SearchHotAdapter(Context context, List<String> hotword){
        this.context=context;
        this.hotword=hotword;
    }
    @Override
    public SearchHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHotViewHolder(LayoutInflater.from(context).inflate(R.layout.search_hot_item,parent,false));
    }

    @Override
    public void onBindViewHolder(SearchHotViewHolder holder, final int position) {
        holder.hot.setText(hotword.get(position));
        // Positions 0, 1 and 2 each get their own badge background, and every later position
        // shares the gray one, so the fourth word, at position 3, uses search_hot_gray.
        if (position==0){
            holder.icon.setBackgroundResource(R.mipmap.new_juji);
        }else if (position==1){
            holder.icon.setBackgroundResource(R.mipmap.yugao_juji);
        }else if (position==2){
            holder.icon.setBackgroundResource(R.mipmap.search_hot_yellow);
        }else {
            holder.icon.setBackgroundResource(R.mipmap.search_hot_gray);
        }
        // The badge text is the one-based rank, so position 0 shows "1". The empty-string
        // concatenation turns the int into text; an int passed straight to setText would be read
        // as a resource id.
        holder.icon.setText(""+(position+1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventSearchWord(hotword.get(position)));
            }
        });
    }
    @Override
    public int getItemCount() {
        return hotword==null?0:hotword.size();
    }

    public class SearchHotViewHolder extends RecyclerView.ViewHolder {
        TextView icon;
        TextView hot;
        public SearchHotViewHolder(View itemView) {
            super(itemView);
            icon=(TextView) itemView.findViewById(R.id.tv_hot_num_item);
            hot=(TextView) itemView.findViewById(R.id.tv_hot_search);
        }
    }
}

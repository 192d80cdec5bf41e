/*
 * Lists search history strings as text rows. Tapping a row posts an EventSearchWord carrying that
 * string to the default EventBus, so subscribers to that event receive the word. The list passed
 * in is kept by reference, so clear empties the caller's list as well.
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

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchViewHolder> {



    private Context context;
    private List<String> historys;
    private MySearchClickItemListener mOnItemClickListener;



    /**
     * historys may be null, in which case getItemCount reports no rows.
     */
    public SearchHistoryAdapter(Context context,List<String> historys){
        this.context=context;
        this.historys=historys;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.search_his_item,parent,false));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
            holder.name.setText(historys.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventSearchWord(historys.get(position)));

                }
            });
    }
    @Override
    public int getItemCount() {
        return historys==null?0:historys.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        public SearchViewHolder(View itemView) {
            super(itemView);
            name=(TextView) itemView.findViewById(R.id.search_history_item);
        }
    }


    /**
     * Listener type that takes a row position, held through the getter and setter below.
     */
    public interface MySearchClickItemListener{
        void OnClickItemListener(int position);
    }
    /**
     * Empties the shared list and redraws every row. SearchHotAndResultAdapter calls this once the
     * server answers its clear-history request.
     */
    public void clear() {
        historys.clear();
        notifyDataSetChanged();
    }

    public MySearchClickItemListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(MySearchClickItemListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

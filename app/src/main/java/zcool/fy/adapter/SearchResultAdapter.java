/*
 * Builds the results screen of a search from a SearchResultBean as up to two sections: a top
 * section listing the listTvs entries when there are any, then a bottom section listing the list
 * entries. Each section holds an inner RecyclerView with its own BaseQuickAdapter. A tap on a
 * cover in either section opens the details screen through Navigator with the item's id, type id
 * and name, plus the ppq flag given at construction. The sections are fixed when the adapter is
 * built, so a new search needs a new adapter.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

import zcool.fy.R;
import zcool.fy.bean.SearchResultBean;
import zcool.fy.utils.Navigator;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {





    private static final String TAG = SearchResultAdapter.class.getSimpleName();
    private Context                                       context;
    private List<Integer>                                 model;
    private List<SearchResultBean.BodyBean.ListBean>      listTvs;
    private List<SearchResultBean.BodyBean.ListBean>      list;
    private ImageOptions options;
    /**
     * Passed unchanged as the last argument of every startDetailsActivity call.
     */
    private boolean                                       isPpq;

    /**
     * searchResultBean and its body must be non-null, since both are dereferenced here.
     */
    public SearchResultAdapter(Context context, SearchResultBean searchResultBean, boolean ppq) {
        this.context = context;
        this.isPpq = ppq;
        listTvs = searchResultBean.getBody().getListTvs();
        list = searchResultBean.getBody().getList();
        model = new ArrayList<>();
        // Section types are chosen once. With listTvs non-empty the model is [0, 1], top then
        // bottom; with listTvs null or empty it is [1], the bottom section alone.
        if (listTvs != null && listTvs.size() > 0) {
            model.add(0);
            model.add(1);
        } else {
            model.add(1);
        }
        options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.loading_a)
                .setFailureDrawableId(R.mipmap.loading_a)
                .setUseMemCache(true)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new SearchResultTopHolder(LayoutInflater.from(context).inflate(R.layout.search_result_top, parent, false));
                break;
            case 1:
                holder = new SearchResultHolder(LayoutInflater.from(context).inflate(R.layout.search_result_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind builds a fresh inner adapter over the stored list and a new listener, so
        // rebinding a section rebuilds its whole inner list.
        switch (getItemViewType(position)) {
            case 0:
                SearchResultTopHolder topHolder = (SearchResultTopHolder) holder;
                topHolder.rvtop.setLayoutManager(new LinearLayoutManager(context));
                Log.e("searchTopAdapter", listTvs.toString());
                SearchTopAdapter searchTopAdapter = new SearchTopAdapter(R.layout.search_result_top_item, listTvs);
                topHolder.rvtop.setAdapter(searchTopAdapter);
                // The inner position parameter shadows the outer one, so listTvs.get picks the
                // tapped inner item, not this section's row.
                searchTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // Child clicks from any view other than the top cover are ignored.
                            case R.id.search_result_cover_top:
                                SearchResultBean.BodyBean.ListBean listBean = listTvs.get(position);
                                Navigator.getInstance()
                                        .startDetailsActivity(context,
                                                listBean.getVfinfo_id(),
                                                listBean.getTypeId(),
                                                listBean.getName(),
                                                isPpq);
                                break;
                        }
                    }
                });
                break;
            case 1:
                SearchResultHolder bottomHolder = (SearchResultHolder) holder;
                bottomHolder.rv.setLayoutManager(new LinearLayoutManager(context));
                // list must be non-null here: the bottom section is in every model, and toString
                // is called on the list before the inner adapter is built.
                Log.e("bottomAdapter", list.toString());
                SearchBottomAdapter bottomAdapter = new SearchBottomAdapter(R.layout.search_result_bottom_item, list);
                bottomHolder.rv.setAdapter(bottomAdapter);
                bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // This id matches the child click target that SearchBottomAdapter
                            // registers in convert, so cover taps in bottom rows land here and
                            // open the tapped bean's details.
                            case R.id.search_result_cover:
                                SearchResultBean.BodyBean.ListBean bottomBean = list.get(position);
                                Navigator.getInstance()
                                        .startDetailsActivity(context,
                                                bottomBean.getVfinfo_id(),
                                                bottomBean.getTypeId(),
                                                bottomBean.getName(),
                                                isPpq);
                                break;
                        }
                    }
                });
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions map to types through model, so position 0 is type 1 when listTvs was empty.
        return model.get(position);
    }

    @Override
    public int getItemCount() {
        return model!=null?model.size():0;
    }


    private class SearchResultTopHolder extends RecyclerView.ViewHolder {
        RecyclerView rvtop;
        public SearchResultTopHolder(View view) {
            super(view);
            rvtop = (RecyclerView) view.findViewById(R.id.rv_top_item);
        }
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;

        public SearchResultHolder(View itemView) {
            super(itemView);
            rv = (RecyclerView) itemView.findViewById(R.id.search_result_bottom);
        }
    }

}

/*
 * Drives the search screen as a short list of sections chosen by setModel: type 0 is the search
 * history block, type 1 the hot words block and type 2 the search results block. Each section
 * holds its own inner RecyclerView. History and hot word data come from the HotHistoryBean set by
 * setHotHisBean, and results come from the SearchResultBean set by setSearchResult. Nothing is
 * bound until a HotHistoryBean has been set, not even the result section, so setHotHisBean has to
 * come before the refresh that setModel or setSearchResult triggers. A fresh inner adapter and
 * layout manager are created each time a section with data is bound.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.bean.HotHistoryBean;
import zcool.fy.bean.KeyModel;
import zcool.fy.bean.SearchResultBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

public class SearchHotAndResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                  context;
    private HotHistoryBean           hotHistoryBean;
    private LayoutInflater           inflater;
    private SearchResultBean         searchResultBean;
    private SearchResultAdapter      searchResultAdapter;
    private InputMethodManager       manager;
    private View                     focus;
    /**
     * Section view types in display order: its size is the row count, and each entry is the type
     * for that position. For example, [0, 1] shows history, then hot words.
     */
    private List<Integer>            model;

    public SearchHotAndResultAdapter(Context context, final InputMethodManager manager, View focus) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.manager = manager;
        this.focus = focus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is expected to be 0, 1 or 2, and the holder class made here has to match the
        // cast in onBindViewHolder for the same type.
        switch (viewType) {
            case 0:
                holder = new SearchHistoryViewHolder(inflater.inflate(R.layout.layout_search_history, parent, false));
                break;
            case 1:
                holder = new SearchHotViewHolder(inflater.inflate(R.layout.search_hot, parent, false));
                break;
            case 2:
                holder = new SearchResultViewHolder(inflater.inflate(R.layout.search_result, null));
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With no HotHistoryBean, every section is left as it was inflated, including the results
        // section.
        if (hotHistoryBean != null) {
            switch (getItemViewType(position)) {
                case 0:
                    SearchHistoryViewHolder historyHolder = (SearchHistoryViewHolder) holder;
                    // A null history list hides the whole history section rather than showing an
                    // empty grid.
                    if (hotHistoryBean.getBody().getHistory() != null) {
                        Log.e("histroy", "不是空的");
                        historyHolder.itemView.setVisibility(View.VISIBLE);
                        historyHolder.hisRv.setLayoutManager(new GridLayoutManager(context, 2));
                        final SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(context, hotHistoryBean.getBody().getHistory());
                        historyHolder.hisRv.setAdapter(historyAdapter);
                        historyHolder.clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks the server to clear this user's history by sending the user
                                // id from Preferences with type 1 to the HOT_WORD address. The
                                // local list is emptied only when a response arrives, so on an
                                // error the rows stay.
                                OkHttpUtils.get()
                                        .url(HttpConstants.HOT_WORD + "?userId="+ Preferences.INSTANCE.getUserId() +"&type=1")
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {

                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                Log.e("hotdata", response.toString());
                                                historyAdapter.clear();
                                            }
                                        });
                            }
                        });
                        historyHolder.llhis.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the history header posts a KeyModel with "1" to the
                                // default EventBus, the same event the hot words header sends.
                                EventBus.getDefault().post(new KeyModel("1"));
                            }
                        });
                    }else {
                        Log.e("histroy", "是空的");
                        historyHolder.itemView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // A null hot word list leaves this section as inflated, unlike the history
                    // case, which hides its section.
                    if (hotHistoryBean.getBody().getHotword() != null) {
                        final SearchHotViewHolder hotHolder = (SearchHotViewHolder) holder;
                        hotHolder.hot.setLayoutManager(new GridLayoutManager(context, 2));
                        final SearchHotAdapter hotAdapter = new SearchHotAdapter(context, hotHistoryBean.getBody().getHotword());
                        hotHolder.hot.setAdapter(hotAdapter);
                        hotHolder.ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new KeyModel("1"));
                            }
                        });
                    }
                    break;
                case 2:
                    // The result section stays empty until setSearchResult supplies a bean. The
                    // new SearchResultAdapter is kept in searchResultAdapter and replaces the
                    // previous one on each bind.
                    if (searchResultBean != null) {
                        SearchResultViewHolder resultHolder = (SearchResultViewHolder) holder;
                        resultHolder.result.setLayoutManager(new LinearLayoutManager(context));
                        // false is passed as the ppq flag, which SearchResultAdapter forwards to
                        // every details screen it opens.
                        searchResultAdapter = new SearchResultAdapter(context,searchResultBean,false);
                        resultHolder.result.setAdapter(searchResultAdapter);
                    }
                    break;

            }
        }

    }




    @Override
    public int getItemViewType(int position) {
        // A null model returns 0 here, but with a null model getItemCount is zero, so no position
        // is asked for.
        return model == null ? 0 : model.get(position);
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.size();
    }

    /**
     * Stores the bean without notifying, so the shown sections change only at the next setModel,
     * setSearchResult or other refresh.
     */
    public void setHotHisBean(HotHistoryBean hotHistoryBean) {
        this.hotHistoryBean = hotHistoryBean;
    }

    /**
     * Refreshes every section, not just the results, so the history and hot word adapters are
     * rebuilt as well.
     */
    public void setSearchResult(SearchResultBean searchResultBean) {

        this.searchResultBean = searchResultBean;
        notifyDataSetChanged();
    }


    private class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView   hisRv;
        TextView       clear;
        TextView       hissearch;
        LinearLayout   llhis;
        LinearLayout   rlhisroot;

        public SearchHistoryViewHolder(View inflate) {
            super(inflate);
            hisRv = (RecyclerView) inflate.findViewById(R.id.search_his_hot_rv);
            clear = (TextView) inflate.findViewById(R.id.search_his_clear);
            hissearch = (TextView) inflate.findViewById(R.id.search_his);
            llhis = (LinearLayout) inflate.findViewById(R.id.ll_search);
            rlhisroot = (LinearLayout) inflate.findViewById(R.id.rl_his_root);
        }
    }

    private class SearchHotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView hot;
        LinearLayout ll;

        public SearchHotViewHolder(View inflate) {
            super(inflate);
            hot = (RecyclerView) inflate.findViewById(R.id.search_hot_rv);
            ll = (LinearLayout) inflate.findViewById(R.id.ll_hot);
        }
    }

    private class SearchResultViewHolder extends RecyclerView.ViewHolder {
        RecyclerView result;
        public SearchResultViewHolder(View view) {
            super(view);
            result = (RecyclerView) view.findViewById(R.id.rv_search_result);
        }
    }

    public List<Integer> getModel() {
        return model;
    }

    /**
     * Replaces the section list and redraws everything; for example, setting [2] after [0, 1]
     * swaps history and hot words for the results section.
     */
    public void setModel(List<Integer> model) {
        this.model = model;
        notifyDataSetChanged();
    }
}

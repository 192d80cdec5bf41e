/*
 * Runs a search screen. On start it fetches the hot-word and history payload for the stored user
 * id and shows it in one RecyclerView. When that payload carries a filter map, it also builds
 * three horizontal filter rows. A search starts from the keyboard's search key, from the toolbar
 * label when it reads 搜索, or from an EventSearchWord posted on EventBus; each search requests
 * results for the word and switches the shared adapter's model to results. Tapping a filter chip
 * re-runs the last word through refreshResult, and touches or KeyModel events hide the soft
 * keyboard.
 */
package zcool.fy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.MySearchFiltrateAdapter;
import zcool.fy.adapter.SearchHotAndResultAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.EventSearchWord;
import zcool.fy.bean.HotHistoryBean;
import zcool.fy.bean.KeyModel;
import zcool.fy.bean.SearchResultBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

public class SearchActivity extends BaseActivity {
    /**
     * Filled from Preferences in initView and appended as is to the hot-word and filtered-result
     * URLs; search() does not send it.
     */
    private String userId = "";
    private static final String TAG = "SearchActivity";
    /**
     * Model list handed to hotAndResultAdapter through setModel: it is refilled with 0 and 1 after
     * the hot-word response, and with just 2 after a successful search.
     */
    private List<Integer> list;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    /**
     * One adapter serves both the hot/history content and the results in searchRv; what it draws
     * depends on the model list and on whichever bean was last set.
     */
    private SearchHotAndResultAdapter hotAndResultAdapter;
    @BindView(R.id.et_search)
    EditText met;
    @BindView(R.id.search_empty)
    TextView empty;
    @BindView(R.id.iv_search_check)
    ImageView resultCheck;
    @BindView(R.id.check_1)
    RecyclerView checka;
    @BindView(R.id.check_2)
    RecyclerView checkb;
    @BindView(R.id.check_3)
    RecyclerView checkc;
    /**
     * Its text doubles as state: afterTextChanged sets 搜索 or 取消, and searchCancel branches on that
     * exact string, so the literals in both places must stay identical.
     */
    @BindView(R.id.tv_search_cancel)
    TextView cancleOrSearch;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    /**
     * Bound optionally, so it stays null when the layout has no ll_checkss view; check() toggles
     * its visibility.
     */
    @Nullable
    @BindView(R.id.ll_checkss)
    LinearLayout llCheckss;
    /**
     * Created only when the hot-word response carries a filter map, so they stay null until then.
     */
    private MySearchFiltrateAdapter adapter_a, adapter_b, adapter_c;
    /**
     * Starts true, so the first tap on the filter icon shows the panel.
     */
    private boolean isFiltrate = true;
    /**
     * Last searched word; search() sets it and refreshResult reuses it when a filter chip changes.
     */
    private String words = "";
    private InputMethodManager manager;
    private View focus;
    /**
     * Collects the list items of every search response in arrival order; in this class it is only
     * appended to and logged.
     */
    List<SearchResultBean.BodyBean.ListBean> searchlistbean = new ArrayList<SearchResultBean.BodyBean.ListBean>();

    @Override
    protected void initView() {
        // White status bar with dark icons so the icons stay readable on the light background.
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // Pairs with the unregister in onDestroy; without that, EventBus would keep delivering
        // searchWord and key to a destroyed activity.
        EventBus.getDefault().register(this);

        list = new ArrayList<>();
        userId = Preferences.INSTANCE.getUserId();
        // The input manager and the view focused at this moment are passed to the adapter;
        // getCurrentFocus returns null if nothing has focus yet.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        focus = getCurrentFocus();
        hotAndResultAdapter = new SearchHotAndResultAdapter(SearchActivity.this, manager, focus);
        searchRv.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        searchRv.setAdapter(hotAndResultAdapter);
        // Focus goes to the search box so typing can start at once.
        met.requestFocus();
        met.setOnEditorActionListener(new MySearchEditorActionListener());
        met.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text switches the label to 搜索 and moves the cursor to the end, including
                // text set from code; an empty box switches it back to 取消.
                if (s.length() > 0) {
                    met.setSelection(s.length());
                    cancleOrSearch.setText("搜索");
                } else {
                    cancleOrSearch.setText("取消");
                }
            }
        });
        // The request is started only after the adapter and the listeners exist, because its
        // response writes into them.
        initSearchMsg();
    }

    @Override
    protected int createView() {
        return R.layout.activity_search;
    }

    /**
     * Requests the hot-word and history payload with type=0. The response fills the adapter and,
     * when a filter map exists, builds the three filter rows. Errors are ignored, so on failure
     * the list stays empty and no filter rows appear.
     */
    private void initSearchMsg() {
        OkHttpUtils.get()
                .url(HttpConstants.HOT_WORD + "?userId=" + userId + "&type=0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The payload must carry a body, since getBody() is called on it without a
                        // check.
                        HotHistoryBean hotHistoryBean = new Gson().fromJson(response, HotHistoryBean.class);
                        Log.e(TAG, "onResponse3: " + hotHistoryBean.getBody().getHistory());
                        final List<String> history = hotHistoryBean.getBody().getHistory();
                        hotHistoryBean.getBody().getHotword();
                        // The model becomes [0, 1] and the bean is set before
                        // notifyDataSetChanged, so the redraw sees both.
                        list.clear();
                        list.add(0);
                        list.add(1);
                        hotAndResultAdapter.setModel(list);
                        hotAndResultAdapter.setHotHisBean(hotHistoryBean);
                        hotAndResultAdapter.notifyDataSetChanged();
                        HotHistoryBean.BodyBean.FilterMapBean mapBean = hotHistoryBean.getBody().getFilterMap();
                        // Without a filter map the three rows get no adapter, and chip taps can
                        // never reach refreshResult.
                        if (mapBean != null) {
                            // Show-time options; the two rows below follow the same pattern with
                            // the time-length and definition options.
                            adapter_a = new MySearchFiltrateAdapter(SearchActivity.this, mapBean.getShowTime());
                            checka.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            checka.setAdapter(adapter_a);
                            adapter_a.setClickTag(new MySearchFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    // The tapped position is stored in the adapter before the
                                    // results are requested again.
                                    adapter_a.setCurrentPosition(position);
                                    refreshResult();
                                }
                            });
                            adapter_b = new MySearchFiltrateAdapter(SearchActivity.this, mapBean.getTimeLong());
                            checkb.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            checkb.setAdapter(adapter_b);
                            adapter_b.setClickTag(new MySearchFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    adapter_b.setCurrentPosition(position);
                                    refreshResult();
                                }
                            });
                            adapter_c = new MySearchFiltrateAdapter(SearchActivity.this, mapBean.getDefinition());
                            checkc.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            checkc.setAdapter(adapter_c);
                            adapter_c.setClickTag(new MySearchFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    adapter_c.setCurrentPosition(position);
                                    refreshResult();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Re-requests the first page of 10 results for the last word with filter=1. On a non-zero
     * response code, or when both list and listTvs are empty, it shows the empty view; otherwise
     * it passes the bean to setSearchResult and leaves the model list as it was.
     */
    private void refreshResult() {
        String url = HttpConstants.SEARCH_RESULT_URL + "?" + "userId=" + userId + "&pageNum=0&numPerPage=10&vfname=" + words + "&filter=1";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse1: " + response);
                        SearchResultBean searchResultBean = new Gson().fromJson(response, SearchResultBean.class);
                        // Any rspCode other than "0" is treated as no result; for example "1"
                        // shows the empty text and hides searchRv and the filter icon.
                        if (!searchResultBean.getHead().getRspCode().equals("0")) {
                            empty.setVisibility(View.VISIBLE);
                            searchRv.setVisibility(View.GONE);
                            resultCheck.setVisibility(View.GONE);
                        } else if (searchResultBean.getBody().getList().size() <= 0 && searchResultBean.getBody().getListTvs().size() <= 0) {
                            empty.setVisibility(View.VISIBLE);
                            searchRv.setVisibility(View.GONE);
                            resultCheck.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            searchRv.setVisibility(View.VISIBLE);
                            // The filter icon stays hidden in every branch.
                            resultCheck.setVisibility(View.GONE);
                            hotAndResultAdapter.setSearchResult(searchResultBean);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs a search for word: it records the word for refreshResult, puts it in the box and
     * requests page 0 with 10 results per page. A word containing any character that StringFilter
     * matches skips the request and shows the empty view; for example "a&b" sends nothing.
     */
    private void search(String word) {
        words = word;
        // setText fires afterTextChanged, which sets the label to 搜索 for non-empty text; the next
        // assignment must come after it so that 取消 is left showing.
        met.setText(word);
        Log.e("words", word);
        cancleOrSearch.setText("取消");

        if (StringFilter(word)) { //含有特殊字符
            empty.setVisibility(View.VISIBLE);
            searchRv.setVisibility(View.GONE);
        } else {
            // Unlike refreshResult, this URL carries neither userId nor filter.
            String url = HttpConstants.SEARCH_RESULT_URL + "?" + "pageNum=0&numPerPage=10&vfname=" + words;
            Log.e("searchreurl", url);
            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("response2", response.toString());
                            SearchResultBean searchResultBean = new Gson().fromJson(response, SearchResultBean.class);
                            // The body and its list are read before the response code is checked,
                            // so every response is expected to include a body with a list.
                            SearchResultBean.BodyBean body = searchResultBean.getBody();
                            body.getListTvs();
                            List<SearchResultBean.BodyBean.ListBean> listbean = body.getList();
                            searchlistbean.addAll(listbean);
                            Log.e("searchlistbean", searchlistbean.toString());

                            if (!searchResultBean.getHead().getRspCode().equals("0")) {
                                empty.setVisibility(View.VISIBLE);
                                searchRv.setVisibility(View.GONE);
                                resultCheck.setVisibility(View.GONE);
                            } else if (searchResultBean.getBody().getList().size() <= 0 && searchResultBean.getBody().getListTvs().size() <= 0) {
                                empty.setVisibility(View.VISIBLE);
                                searchRv.setVisibility(View.GONE);
                                resultCheck.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                searchRv.setVisibility(View.VISIBLE);
                                resultCheck.setVisibility(View.GONE);
                                // Only here does the model switch to [2], moving the adapter from
                                // the hot/history entries to the results.
                                list.clear();
                                list.add(2);
                                hotAndResultAdapter.setModel(list);
                                hotAndResultAdapter.setSearchResult(searchResultBean);
                                hotAndResultAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * 跳转
     */
    public static Intent createIntent(Context mContext) {
        // Explicit intent with no extras; callers start it themselves.
        Intent intent = new Intent(mContext, SearchActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind looks the views up in the activity's window, so it must come after the
        // content view has been set.
        ButterKnife.bind(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so taps on blank
        // areas dismiss the keyboard; the event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e(TAG, "onTouchEvent: ");
            // hideSoftInputFromWindow needs the focused view's window token; HIDE_NOT_ALWAYS
            // leaves a keyboard that was forced open still showing.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.tv_search_cancel)
    void searchCancel() {
        if (cancleOrSearch.getText().equals("搜索") && !met.toString().equals("")) {
            search(met.getText().toString());
            resultCheck.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Lets other components start a search by posting an EventSearchWord. With the default thread
     * mode this runs on the posting thread, and search() touches views, so posts must come from
     * the main thread.
     */
    @Subscribe
    public void searchWord(EventSearchWord word) {
        search(word.getWord());
    }

    /**
     * A posted KeyModel only hides the keyboard; its content is ignored.
     */
    @Subscribe
    public void key(KeyModel keyModel){
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Starts a search from the keyboard's search action or an Enter key; an empty box shows a
     * toast asking for input instead.
     */
    class MySearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || (keyCode == EditorInfo.IME_ACTION_SEARCH)) {
                // an IME action without a key event counts as a completed key press
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    // Searching only on key-up, while key-down is consumed and does nothing, keeps
                    // one Enter press from searching twice.
                    case KeyEvent.ACTION_UP:
                        String s = v.getText().toString();
                        if (s != null && !s.equals("")) {
                            search(s);
                        } else {
                            Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case KeyEvent.ACTION_DOWN:
                        break;
                }
                // Returning true for both key actions stops the editor's default handling of that
                // key.
                return true;
            }

            // Any other action falls through to the default handling.
            return false;
        }
    }

    /**
     * Returns true when str contains at least one character from the ASCII and full-width
     * punctuation class below. Letters, digits and spaces never match: "abc 1" gives false and
     * "abc?" gives true.
     */
    private boolean StringFilter(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）\\\"\\\"《》\\\\\\\\——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() looks for a match anywhere in the string rather than requiring the whole string
        // to match.
        return m.find();
    }

    /**
     * Shows the filter panel when isFiltrate is true and hides it otherwise, then flips the flag,
     * so successive taps alternate.
     */
    @OnClick(R.id.iv_search_check)
    void check() {
        if (isFiltrate) {
            llCheckss.setVisibility(View.VISIBLE);
        } else {
            llCheckss.setVisibility(View.GONE);
        }
        isFiltrate = !isFiltrate;
    }
}

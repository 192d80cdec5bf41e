/*
 * Shows one home-page tab as a pull-to-refresh list. initView reads the tab id from the fragment
 * arguments, parses it, and passes it to loadData, which issues a GET to
 * HttpConstants.HOME_TAB_URL with the id appended. Each known id parses with its own Gson bean
 * class, but a successful response always becomes a MoudleDicType list inside a
 * MyRecycleViewTabAdapter, plus a refresh listener that calls refresh. refresh re-requests the
 * same URL, parses it as HomeDataBean and pushes the new list into the adapter created earlier, so
 * loadData must succeed before any refresh. Every request replaces the shared loadingDialog, and
 * each callback branch dismisses it.
 */
package zcool.fy.fragment.tab;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.MyRecycleViewTabAdapter;
import zcool.fy.adapter.home.TVAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.home.BrandBean;
import zcool.fy.bean.home.ComicBean;
import zcool.fy.bean.home.DocumentaryBean;
import zcool.fy.bean.home.EducationBean;
import zcool.fy.bean.home.EntertainmentBean;
import zcool.fy.bean.home.FilmBean;
import zcool.fy.bean.home.NewsBean;
import zcool.fy.bean.home.OriginalBean;
import zcool.fy.bean.home.PumpkinBean;
import zcool.fy.bean.home.SportsBean;
import zcool.fy.bean.home.TVBean;
import zcool.fy.bean.home.VarietyBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.LoadingDialog;

/**
 * Tab的Fragemnt
 */
public class TabFragment extends BaseFragment {
    /**
     * The pull-to-refresh list. Each successful loadData branch gives it a LinearLayoutManager,
     * turns off load-more and installs a listener whose onRefresh calls refresh with the same tab
     * id.
     */
    @BindView(R.id.home_tab_xry)
    XRecyclerView mTabRv;
    /**
     * Shown when a request fails or the response code is not "0", and hidden on success. Only case
     * 101 writes text into it; the other branches just toggle its visibility, so it shows whatever
     * text it already has.
     */
    @BindView(R.id.tv_empty_value)
    TextView empty;

    /**
     * Made visible only by a successful case 101 load or by a refresh of tab "7". Every other load
     * or refresh hides it.
     */
    @BindView(R.id.tv_bottom_info)
    TextView info;


    /**
     * Log tag for the error-level logs in initView and in the refresh error callback.
     */
    private static final String TAG = "TabFragment";
    /**
     * showDialog replaces this reference on every request, so any callback dismisses the dialog
     * created most recently. It stays null until the first request, which is why onHiddenChanged
     * checks it before dismissing.
     */
    private LoadingDialog loadingDialog;
    MoudleDicTypeBean moudleDicTypeBean = new MoudleDicTypeBean();

    /**
     * Created by whichever loadData branch succeeds, and replaced on each later successful load.
     * refresh does not build a new adapter; it calls setMoudleDicType on this instance, so it must
     * already exist when a refresh fires.
     */
    MyRecycleViewTabAdapter myRecycleViewTabAdapter;
    /**
     * Starts as an empty list in initView. Each branch overwrites it with the parsed body's
     * MoudleDicType list before that list goes to the adapter.
     */
    List<MoudleDicTypeBean> list;

    private TVAdapter adapter;

    @Override
    public int createView() {
        return R.layout.fragment_tab;
    }

    /**
     * Runs the setup in order: attach the scroll listener, reset the list, read the tab id and
     * start the request. The arguments must contain a "TAB" string of decimal digits, because
     * Integer.parseInt throws NumberFormatException on anything else, such as an empty string or
     * "7a".
     */
    @Override
    public void initView() {
        // 滑动监听
        mTabRv.addOnScrollListener(new MyRecyclerViewScrollListener());

        list = new ArrayList<>();
        // The id arrives as a String even though loadData switches on an int. It is logged at
        // error level so it shows up in the log output under any filter.
        String tab = getArguments().getString("TAB");
        Log.e(TAG, "initView: " + tab);
        // For example, "27" becomes 27, which selects the shared case 7/27 branch in loadData. The
        // int is turned back into text later with tab + "" for the adapter and for refresh.
        int i = Integer.parseInt(tab);

        // Starts the asynchronous request. The list stays empty until a callback fills it, and an
        // id with no case sends no request at all.
        loadData(i);
    }

    // 获取来自服务器的数据

    private void getData(int tab, StringCallback callback) {
        // The URL is the base constant with the id joined on as text, so tab 26 requests
        // HOME_TAB_URL + "26". The callback passed in decides which bean class parses the reply
        // and how the views update.
        OkHttpUtils.get().url(HttpConstants.HOME_TAB_URL + tab).build().execute(callback);
    }

    // 显示正在加载的dialog
    private void showDialog() {
        // A new dialog is built from getActivity() for each request, so the fragment must be
        // attached when a load or refresh begins.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    /**
     * Picks a bean class by tab id and sends one request. The branches differ in a few ways. Case
     * 101 checks the raw response for null and sets the empty text. Case 7/27 checks the bean and
     * body for null before reading the list. The remaining cases read the list and attach an
     * adapter before checking the response code. tab is final so the anonymous callbacks and
     * listeners can capture it.
     */
    private void loadData(final int tab) {
        switch (tab) {
            // Parses the reply as OriginalBean, the same class case 72 uses. This is the only
            // branch that shows the info footer on success.
            case 101:
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null response string is treated as a network failure: the message is
                        // set, the empty view is shown and the list is left without an adapter.
                        if (response == null) {
                            empty.setText("网络请求失败！");
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            Gson gson = new Gson();
                            OriginalBean originalBean = gson.fromJson(response, OriginalBean.class);
                            // The null check comes first so that getHead is called only on a
                            // parsed bean. A response code other than "0" counts as no data, so a
                            // code of "1" takes this path and shows the no-data message.
                            if (originalBean == null || !originalBean.getHead().getRspCode().equals("0")) {
                                empty.setText("暂未有数据！");
                                empty.setVisibility(View.VISIBLE);
                                loadingDialog.dismiss();
                            } else {
                                // The list is replaced only after the code check passes, so a
                                // failed response leaves the earlier empty list in place.
                                list = originalBean.getBody().getMoudleDicType();
                                info.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                //初始化界面ry
                                mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                                // Load-more is switched off, which matches the empty onLoadMore
                                // below: the whole list comes from one request and refresh
                                // replaces it.
                                mTabRv.setLoadingMoreEnabled(false);
                                mTabRv.setRefreshProgressStyle(7);
                                // The listener captures the int tab and passes it to refresh as
                                // text, so for tab 101 a pull calls refresh("101").
                                mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                    @Override
                                    public void onRefresh() {
                                        refresh(tab + "");
                                    }

                                    @Override
                                    public void onLoadMore() {
                                    }
                                });
                                // The adapter receives the tab id as a String alongside the list.
                                // It is created after the listener is set and before the dialog is
                                // dismissed.
                                myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                                mTabRv.setAdapter(myRecycleViewTabAdapter);
                                // The dialog is dismissed last, after the adapter is in place, so
                                // it covers the whole setup.
                                loadingDialog.dismiss();
                            }
                        }

                    }
                });
                break;
            // Ids 7 and 27 share this branch by falling through.
            case 7: //请求 电视 所有数据
            case 27:
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Parsed as TVBean. The bean goes to the log through String.valueOf, so a
                        // null bean prints "null" instead of throwing.
                        TVBean tvBean = gson.fromJson(response, TVBean.class);

                        Log.e("tvBean", String.valueOf(tvBean));
                        // The list is replaced only when both the bean and its body exist.
                        // Otherwise it keeps its previous contents, which after initView is an
                        // empty list.
                        if (tvBean != null && tvBean.getBody() != null) {
                            list = tvBean.getBody().getMoudleDicType();
                        }

                        // The footer is hidden here even for tab 7. It appears for that tab only
                        // after a refresh, because refresh compares its id with "7".
                        info.setVisibility(View.GONE);
                        // The checks short-circuit from left to right, so getHead is reached only
                        // for a non-null bean, and the body check runs only when the code is "0".
                        if (tvBean == null || !tvBean.getHead().getRspCode().equals("0") || tvBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    // Starts the asynchronous refresh, then makes the list
                                    // focusable. Only the 7/27 branch changes focus this way.
                                    refresh(tab + "");
                                    mTabRv.setFocusable(true);
                                    mTabRv.setFocusableInTouchMode(true);
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });

                break;
            // Parsed as FilmBean. This branch and the later ones read the body list, build an
            // adapter and attach it before the response code is checked, so the list is on screen
            // even when the empty view is shown afterwards.
            case 26: //请求电影
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        FilmBean filmBean = gson.fromJson(response, FilmBean.class);

                        // The list is read from the body right after parsing, ahead of the null
                        // body check further down.
                        list = filmBean.getBody().getMoudleDicType();
                        // This logs the film bean under the same "tvBean" tag that the 7/27 branch
                        // uses.
                        Log.e("tvBean", filmBean.toString());

                        // The first adapter is attached before the layout manager is set. On
                        // success it is replaced by the second adapter built below.
                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);

                        // The footer is hidden whether the code check passes or fails.
                        info.setVisibility(View.GONE);
                        // A code other than "0" or a missing body shows the empty view and
                        // dismisses the dialog, while the adapter attached above stays in place.
                        if (!filmBean.getHead().getRspCode().equals("0") || filmBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    // A pull here re-requests "26" through refresh, which parses
                                    // the reply as HomeDataBean, not FilmBean.
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // A second adapter is built from the same list and replaces the one
                            // attached before the check.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as VarietyBean.
            case 28: //请求综艺
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        VarietyBean varietyBean = gson.fromJson(response, VarietyBean.class);

                        // The body list is read and an adapter is attached before the code check,
                        // as in case 26.
                        list = varietyBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);

                        info.setVisibility(View.GONE);
                        // On a code other than "0" the empty view is shown and the early adapter
                        // stays attached.
                        if (!varietyBean.getHead().getRspCode().equals("0") || varietyBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // On success the early adapter is replaced by a new one built from the
                            // same list.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as SportsBean.
            case 29: //请求体育
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        SportsBean sportsBean = gson.fromJson(response, SportsBean.class);

                        // The list and first adapter are set before the check below.
                        list = sportsBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);

                        info.setVisibility(View.GONE);
                        // Failure test: the response code is not "0" or the body is null.
                        if (!sportsBean.getHead().getRspCode().equals("0") || sportsBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // The success path rebuilds the adapter after setting the layout
                            // manager and listener.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });

                break;
            // Same steps as case 26, with the reply parsed as PumpkinBean.
            case 51:
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        PumpkinBean pumpkinBean = gson.fromJson(response, PumpkinBean.class);

                        // The list is taken from the body before the code check, as in the other
                        // single-id branches.
                        list = pumpkinBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // On failure only the empty view changes; the adapter set just above
                        // remains.
                        if (!pumpkinBean.getHead().getRspCode().equals("0") || pumpkinBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // The rebuilt adapter replaces the early one on success.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as BrandBean.
            case 52: //请求品牌
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BrandBean brandBean = gson.fromJson(response, BrandBean.class);

                        // The list and early adapter come before the code check.
                        list = brandBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // A code other than "0" or a null body shows the empty view.
                        if (!brandBean.getHead().getRspCode().equals("0") || brandBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // On success a second adapter is built with the same list and tab text
                            // "52".
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as EntertainmentBean.
            case 65: //娱乐
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        EntertainmentBean entertainmentBean = gson.fromJson(response, EntertainmentBean.class);

                        // The list is read from the body before the code check.
                        list = entertainmentBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // Failure test, same as in case 26.
                        if (!entertainmentBean.getHead().getRspCode().equals("0") || entertainmentBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // On success the adapter is rebuilt after the layout manager and
                            // listener are set.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as NewsBean.
            case 66://新闻
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        NewsBean newsBean = gson.fromJson(response, NewsBean.class);

                        // The list and early adapter come before the code check.
                        list = newsBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // On a failed code or a null body, only the empty view and the dialog
                        // change.
                        if (!newsBean.getHead().getRspCode().equals("0") || newsBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // The success path attaches a fresh adapter with tab text "66".
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as DocumentaryBean.
            case 68://记录片
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        DocumentaryBean documentaryBean = gson.fromJson(response, DocumentaryBean.class);

                        // The body list is read before the check below.
                        list = documentaryBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // Failure test: the code is not "0" or the body is null.
                        if (!documentaryBean.getHead().getRspCode().equals("0") || documentaryBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // The rebuilt adapter replaces the one attached before the check.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as ComicBean.
            case 69://漫画界面
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Gson gson = new Gson();
                        ComicBean comicBean = gson.fromJson(response, ComicBean.class);

                        // The list and the first adapter are set before the code check.
                        list = comicBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");

                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);

                        // On failure the empty view is shown over the adapter attached above.
                        if (!comicBean.getHead().getRspCode().equals("0") || comicBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // On success a new adapter with tab text "69" replaces the early one.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Same steps as case 26, with the reply parsed as EducationBean.
            case 71://教育
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        EducationBean educationBean = gson.fromJson(response, EducationBean.class);

                        // The list is read from the body before the check.
                        list = educationBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // Failure test, same as in case 26.
                        if (!educationBean.getHead().getRspCode().equals("0") || educationBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // The success path attaches a fresh adapter after the layout manager
                            // and listener.
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Parsed as OriginalBean like case 101, but it follows the case 26 steps: no
            // null-response check, no empty text, and the footer stays hidden.
            case 72://原创
                showDialog();
                getData(tab, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        OriginalBean originalBean = gson.fromJson(response, OriginalBean.class);

                        // The list is read before the code check, unlike case 101, which checks
                        // first.
                        list = originalBean.getBody().getMoudleDicType();

                        myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                        mTabRv.setAdapter(myRecycleViewTabAdapter);
                        info.setVisibility(View.GONE);
                        // Failure test, same as in case 26.
                        if (!originalBean.getHead().getRspCode().equals("0") || originalBean.getBody() == null) {
                            empty.setVisibility(View.VISIBLE);
                            loadingDialog.dismiss();
                        } else {
                            empty.setVisibility(View.GONE);
                            //初始化界面ry
                            mTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            mTabRv.setLoadingMoreEnabled(false);
                            mTabRv.setRefreshProgressStyle(7);
                            mTabRv.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh(tab + "");
                                }

                                @Override
                                public void onLoadMore() {
                                }
                            });
                            // On success the adapter is rebuilt with tab text "72".
                            myRecycleViewTabAdapter = new MyRecycleViewTabAdapter(getContext(), list, tab + "");
                            mTabRv.setAdapter(myRecycleViewTabAdapter);
                            loadingDialog.dismiss();
                        }
                    }
                });
                break;
            // Any other id sends no request and creates no dialog, so the list stays empty and
            // loadingDialog can remain null.
            default:
                break;
        }

    }

    /**
     * Called only from refresh listeners installed after a successful load, so
     * myRecycleViewTabAdapter already exists. Every tab's reply is parsed as HomeDataBean here,
     * whatever class its first load used, and the new list goes into the existing adapter instead
     * of a new one.
     */
    private void refresh(final String tab) {
        // A new dialog replaces the field. The callbacks below dismiss this one.
        showDialog();
        // Builds the same URL that getData builds, from the id text, e.g. HOME_TAB_URL + "29".
        OkHttpUtils.get().url(HttpConstants.HOME_TAB_URL + tab).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed refresh logs, ends the refresh and dismisses the dialog, and the list
                // keeps its previous contents.
                Log.e(TAG, "onError: ");
                mTabRv.refreshComplete();
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsed with a new Gson instance as HomeDataBean for every tab.
                HomeDataBean homeDataBean = new Gson().fromJson(response, HomeDataBean.class);
                // The footer is shown only when the id text equals "7" exactly, so "27" shares the
                // 7/27 load branch but hides the footer on refresh.
                if (tab.equals("7")) {
                    info.setVisibility(View.VISIBLE);
                } else {
                    info.setVisibility(View.GONE);
                }

                // A code other than "0" or a null body shows the empty view and still ends the
                // refresh, so the pull header does not keep spinning. The adapter keeps its
                // previous list.
                if (!homeDataBean.getHead().getRspCode().equals("0") || homeDataBean.getBody() == null) {
                    empty.setVisibility(View.VISIBLE);
                    mTabRv.refreshComplete();
                } else {
                    empty.setVisibility(View.GONE);
                    // The adapter is given the new list in place and stays attached to the
                    // RecyclerView.
                    myRecycleViewTabAdapter.setMoudleDicType(homeDataBean.getBody().getMoudleDicType());
                    // refreshComplete is reached here when the code is "0" and a body is present.
                    mTabRv.refreshComplete();
                }

                // Dismissed after either branch, once the refresh has been marked complete.
                loadingDialog.dismiss();
            }


        });
    }

    /**
     * 只有按下事件不拦截
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Reads the raw action without masking, so getAction includes any pointer index bits.
        final int action = ev.getAction();
        // Returns false only for ACTION_DOWN and true for every other action. For example,
        // ACTION_MOVE gives true and ACTION_DOWN gives false.
        return !(action == MotionEvent.ACTION_DOWN);
    }

    /**
     * When the fragment is hidden, any dialog still showing is dismissed. The null check covers
     * tabs that never started a request, such as ids that fall to the default case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Declares no overrides, so it only inherits RecyclerView.OnScrollListener's empty
     * onScrollStateChanged and onScrolled methods, and scrolling triggers nothing extra.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    }
}

/*
 * Shows a paged, filterable grid of records for one content type. The caller passes the type as a
 * string extra, and initView maps it to a type code and a title. initCateData then requests page 1
 * with 12 items and, from the response, builds up to four horizontal filter rows and the main
 * XRecyclerView. Pull-to-refresh, filter taps and load-more all use the same URL pattern and feed
 * the one MyCateAdapter through setNewData or loadMore, while currentPage tracks the last page
 * requested. The refresh and load-more listener is only installed after adapter is assigned, and
 * refreshInfo checks adapter for null itself.
 */
package zcool.fy.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.xutils.image.ImageOptions;

import zcool.fy.R;
import zcool.fy.adapter.MyCateAdapter;
import zcool.fy.adapter.MyFiltrateAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.TypeCategoryBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.ThemeUtils;

public class CateTypeActvity extends BaseActivity {

    private static final String TAG = "CateTypeActvity";
    @BindView(R.id.toolbar_cate)
    Toolbar toolbar;
    @BindView(R.id.tv_cate_name)
    TextView name;
    @BindView(R.id.rv_cate_a)
    RecyclerView cate;
    @BindView(R.id.rv_cate_b)
    RecyclerView dq;
    @BindView(R.id.rv_cate_c)
    RecyclerView lb;
    @BindView(R.id.rv_cate_d)
    RecyclerView nf;
    @BindView(R.id.cate_info_home)
    XRecyclerView rvInfo;

    private MyCateAdapter adapter;
    private MyFiltrateAdapter adapterA;
    private MyFiltrateAdapter adapterB;
    private MyFiltrateAdapter adapterC;
    private MyFiltrateAdapter adapterD;
    /**
     * Type code 1 to 4, derived from the extra in initView. It goes into every request URL and
     * picks a three-column grid (1) or a two-column grid (others).
     */
    private int type;
    /**
     * 1-based page counter. refresh and filter taps reset it to 1, onLoadMore increments it before
     * requesting, and a failed load-more rolls it back.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        String type_cate = getIntent().getStringExtra("TYPE_CATE");
        // The extra must be a decimal string, because parseInt throws NumberFormatException on
        // null or on non-numeric text. Values 26 to 29 map to type 1 to 4 with titles 电影, 电视剧, 综艺
        // and 体育; any other number becomes type 1 titled 推荐.
        switch (Integer.parseInt(type_cate)) {
            case 26:
                type = 1;
                name.setText("电影");
                break;
            case 27:
                type = 2;
                name.setText("电视剧");
                break;
            case 28:
                type = 3;
                name.setText("综艺");
                break;
            case 29:
                type = 4;
                name.setText("体育");
                break;
            default:
                type = 1;
                name.setText("推荐");
                break;
        }
        Log.e(TAG, "initView: " + type);
        initCateData();
    }

    private void initCateData() {
        // Errors are ignored here, so a failed first load leaves the filter rows and the grid
        // empty and the loading listener is never installed.
        OkHttpUtils.get()
                .url(HttpConstants.CATE_TYPE + "type=" + type + "&pageNum=1&numPerPage=12")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed with Gson, and the code relies on getBody
                        // returning non-null.
                        TypeCategoryBean typeCategoryBean = new Gson().fromJson(response, TypeCategoryBean.class);
                        TypeCategoryBean.BodyBean body = typeCategoryBean.getBody();
                        //数据一
                        if (body.getCategory() != null) {
                            cate.setLayoutManager(new LinearLayoutManager(CateTypeActvity.this, LinearLayoutManager.HORIZONTAL, false));
                            adapterA = new MyFiltrateAdapter(CateTypeActvity.this, body.getCategory());
                            cate.setAdapter(adapterA);
                            adapterA.setClickTag(new MyFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    adapterA.setCurrentPosition(position);
                                    refreshInfo(tag);
                                }
                            });
                        }
                        //数据二
                        if (body.getDq() != null) {
                            dq.setLayoutManager(new LinearLayoutManager(CateTypeActvity.this, LinearLayoutManager.HORIZONTAL, false));
                            adapterB = new MyFiltrateAdapter(CateTypeActvity.this, body.getDq());
                            dq.setAdapter(adapterB);
                            adapterB.setClickTag(new MyFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    adapterB.setCurrentPosition(position);
                                    refreshInfo(tag);
                                }
                            });
                        }
                        //数据三
                        if (body.getLx() != null) {
                            lb.setLayoutManager(new LinearLayoutManager(CateTypeActvity.this, LinearLayoutManager.HORIZONTAL, false));
                            adapterC = new MyFiltrateAdapter(CateTypeActvity.this, body.getLx());
                            lb.setAdapter(adapterC);
                            adapterC.setClickTag(new MyFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    adapterC.setCurrentPosition(position);
                                    refreshInfo(tag);
                                }
                            });
                        }
                        //数据四
                        if (body.getNd() != null) {
                            nf.setLayoutManager(new LinearLayoutManager(CateTypeActvity.this, LinearLayoutManager.HORIZONTAL, false));
                            adapterD = new MyFiltrateAdapter(CateTypeActvity.this, body.getNd());
                            nf.setAdapter(adapterD);
                            adapterD.setClickTag(new MyFiltrateAdapter.IClickTag() {
                                @Override
                                public void click(int position, String tag) {
                                    adapterD.setCurrentPosition(position);
                                    refreshInfo(tag);
                                }
                            });
                        }
                        //数据五
                        if (body.getPb().getRecordList() != null && body.getPb().getRecordList().size() > 0) {
                            List<TypeCategoryBean.BodyBean.PbBean.RecordListBean> recordList = body.getPb().getRecordList();
                            // Type 1 gets three columns, the movie_v_2 placeholder and option mode
                            // 1. Every other type gets two columns, the loading_a placeholder and
                            // mode 2.
                            if (type == 1) {
                                rvInfo.setLayoutManager(new GridLayoutManager(CateTypeActvity.this, 3));
                                adapter = new MyCateAdapter(recordList, false);
                                ImageOptions options = new ImageOptions.Builder()
                                        .setLoadingDrawableId(R.mipmap.movie_v_2)
                                        .setFailureDrawableId(R.mipmap.movie_v_2)
                                        .build();
                                adapter.setOption(options, 1);
                            } else {
                                rvInfo.setLayoutManager(new GridLayoutManager(CateTypeActvity.this, 2));
                                adapter = new MyCateAdapter(body.getPb().getRecordList(), false);
                                ImageOptions options = new ImageOptions.Builder()
                                        .setLoadingDrawableId(R.mipmap.loading_a)
                                        .setFailureDrawableId(R.mipmap.loading_a)
                                        .build();
                                adapter.setOption(options, 2);
                            }
                            rvInfo.setRefreshProgressStyle(7);
                            rvInfo.setLoadingMoreProgressStyle(7);
                            rvInfo.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    refresh();
                                }

                                @Override
                                public void onLoadMore() {
                                    // pageCount is read from the first response captured by this
                                    // closure and is not updated by refresh. For example, with
                                    // pageCount 3, currentPage goes 1→2 and then 2→3, and at 3 the
                                    // list is marked as having no more.
                                    if (currentPage < body.getPb().getPageCount()) {
                                        currentPage++;
                                        loadmore();
                                    } else {
                                        rvInfo.setNoMore(true);
                                    }
                                }
                            });
                            rvInfo.setAdapter(adapter);
                        }
                    }
                });
    }

    private void refresh() {
        // The counter is reset before the request, so a load-more after the refresh asks for page
        // 2.
        currentPage = 1;
        OkHttpUtils.get()
                .url(HttpConstants.CATE_TYPE + "type=" + type + "&pageNum=1&numPerPage=12")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // refreshComplete is called on failure too, so the pull-to-refresh spinner
                        // always stops.
                        rvInfo.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TypeCategoryBean typeCategoryBean = new Gson().fromJson(response, TypeCategoryBean.class);
                        TypeCategoryBean.BodyBean body = typeCategoryBean.getBody();
                        // The grid's data is replaced with page 1 of the new response.
                        adapter.setNewData(body.getPb().getRecordList());
                        rvInfo.refreshComplete();
                    }
                });
    }

    private void refreshInfo(String tag) {
        OkHttpUtils.get()
                .url(HttpConstants.CATE_TYPE + "type=" + type + "&pageNum=1&numPerPage=12&style=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (adapter != null) {
                            // currentPage is reset only once a response arrives and only if the
                            // grid exists, so the next load-more starts from page 2 again.
                            currentPage = 1;
                            TypeCategoryBean typeCategoryBean = new Gson().fromJson(response, TypeCategoryBean.class);
                            adapter.setNewData(typeCategoryBean.getBody().getPb().getRecordList());
                        }
                    }
                });
    }

    private void loadmore() {
        OkHttpUtils.get()
                .url(HttpConstants.CATE_TYPE + "type=" + type + "&pageNum=" + currentPage + "&numPerPage=12")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The increment done in onLoadMore is undone, so the next load-more
                        // retries the same page.
                        currentPage--;
                        rvInfo.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TypeCategoryBean typeCategoryBean = new Gson().fromJson(response, TypeCategoryBean.class);
                        TypeCategoryBean.BodyBean body = typeCategoryBean.getBody();
                        // Records from the new page are appended to the existing ones, and the
                        // footer spinner is then stopped.
                        adapter.loadMore(body.getPb().getRecordList());
                        rvInfo.loadMoreComplete();
                    }
                });
    }

    @Override
    public int createView() {
        return R.layout.activity_cate_type_actvity;
    }

    /**
     * type is stored as the TYPE_CATE extra and must be a decimal integer string, because initView
     * parses it with parseInt.
     */
    public static Intent createIntent(Context mContext, String type) {
        Intent intent = new Intent(mContext, CateTypeActvity.class);
        intent.putExtra("TYPE_CATE", type);
        return intent;
    }

    @OnClick(R.id.iv_cate_back)
    void clickcate(View v) {
        finish();
    }

}

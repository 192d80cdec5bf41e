/*
 * Builds the home screen list, where each module in a list becomes one row whose layout depends on
 * the module's type letter. getItemViewType turns the letter into a view type number through
 * mOrder. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it with a carousel, a grid, a swipe card stack, a gallery, a live list, a tag grid or a single
 * image. Most rows hand their items to a child adapter and route clicks through Navigator:
 * "svplay" modules open the short video URL in a browser, and other modules open a details screen.
 * Five-image rows fetch their content over HTTP through HttpApis, and all of them share the
 * changeNum and pageCount fields for paging.
 */
package zcool.fy.adapter.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tmall.ultraviewpager.UltraViewPager;
import com.zhy.http.okhttp.callback.StringCallback;

import in.obvetix.swipecardlib.SwipeCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.adapter.BannerRecommendAdapter;
import zcool.fy.adapter.CardsAdapter;
import zcool.fy.adapter.ModelOAdapter;
import zcool.fy.adapter.MovieGarraryAdapter;
import zcool.fy.adapter.MyFiveAdapter;
import zcool.fy.adapter.MyFourAdapter;
import zcool.fy.adapter.MyLiveAdapter;
import zcool.fy.adapter.MySixAdapter;
import zcool.fy.bean.Card;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.ModelDData;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpApis;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.loop.UltraPagerAdapter;
import zcool.fy.utils.loop.UltraScaleTransformer1;
import zcool.fy.widget.RoundImageView;
import zcool.fy.widget.gallery.GalleryRecyclerView;

/**
 * Rows are identified only by their position in moudleDicType. Each bind builds fresh child
 * adapters and listeners, so from one binding to the next only the recycled views and the
 * adapter-wide fields below carry over.
 */
public class TVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the row-level debug logs. Some other log calls in this class pass their own literal
     * tags instead.
     */
    private static final String TAG = "MyRecycleViewTabAdapter";
    /**
     * Each module's action is compared against this value. A match sends item clicks to a browser
     * with the short video URL instead of the details screen.
     */
    private static final String SYPLAY = "svplay";
    HomeDataBean.BodyBean list;
    /**
     * Used for inflation, child adapters, image loading and every Navigator call.
     */
    private Context mContext;
    /**
     * One module per row. It is read by position in every bind and replaced through
     * setMoudleDicType.
     */
    private List<MoudleDicTypeBean> moudleDicType;
    /**
     * Passed on to the category and prefecture screens. The "more" handlers run it through
     * Integer.parseInt.
     */
    private String tab;
    /**
     * Maps a module type letter to a view type number. It is filled once in the constructor and
     * read only by getItemViewType.
     */
    private Map<String, Integer> mOrder;
    /**
     * Reassigned from mContext on every onCreateViewHolder call.
     */
    private LayoutInflater inflater;
    /**
     * Holds the first item of the latest five-image response from any row. Click handlers read the
     * item from the top view's tag instead of this field.
     */
    private ModelDData.BodyBean.ContentBean contentBean;
    /**
     * Card list for the stack row most recently bound. It is replaced on each type 4 bind and
     * appended to by getDummyData.
     */
    private ArrayList<Card> al = new ArrayList<>();
    /**
     * The CardsAdapter created by the most recent stack row bind.
     */
    private CardsAdapter arrayAdapter;
    /**
     * Page number sent with five-image requests, starting at 1. All five-image rows share it, and
     * it wraps back to 1 once it passes pageCount.
     */
    private int changeNum = 1;
    /**
     * Page count from the most recent successful first fetch of a five-image row. It stays 3 until
     * such a response arrives.
     */
    private int pageCount = 3;
    /**
     * Forwarded unchanged to the child adapters and to Navigator.startDetailsActivity.
     */
    private boolean isPpq;

    /**
     * Keeps the module list as given. Ten type letters are mapped; for example, a module of type
     * "D" becomes view type 10 and binds as the seven-item variant of the five-image row.
     */
    public TVAdapter(Context context, List<MoudleDicTypeBean> moudleDicType, String tab, boolean isPpq) {
        this.mContext = context;
        this.tab = tab;
        this.isPpq = isPpq;
        mOrder = new HashMap<>();
        this.moudleDicType = moudleDicType;
        // Each number here is the view type that both switch statements branch on. A new module
        // type therefore needs an entry here plus a case in onCreateViewHolder and in
        // onBindViewHolder.
        mOrder.put("M", 0);
        mOrder.put("C", 7);
        mOrder.put("D", 10);
        mOrder.put("E", 3);
        mOrder.put("J", 4);
        mOrder.put("K", 9);
        mOrder.put("N", 1);
        mOrder.put("L", 8);
        mOrder.put("O", 6);
        mOrder.put("R", 11);
    }

    /**
     * Picks the layout and holder class from the view type. If no case matches, holder stays null
     * and null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        inflater = LayoutInflater.from(mContext);
        View view;
        Log.e(TAG, "onCreateViewHolder: " + viewType);
        switch (viewType) {
            case 0:
                // Layouts inflated with parent and attach false get layout params from their XML
                // root. The cases that pass a null root, such as the next one, do not get those
                // params from the XML.
                view = inflater.inflate(R.layout.bannner_model_m, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case 1:
                //推荐下面的banner
                view = inflater.inflate(R.layout.bannner_recommend_model, null);
                holder = new BannerRecommendViewHolder(view);
                break;
            // Types 2 and 10 share the five_model layout and FiveViewHolder. The only differences
            // between them are applied when binding.
            case 2://5图类型
                view = inflater.inflate(R.layout.five_model, null);
                holder = new FiveViewHolder(view);
                break;
            case 10:
                view = inflater.inflate(R.layout.five_model, null);
                holder = new FiveViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.six_model, null);
                holder = new SixViewHolder(view);
                break;
            case 4:
                // The swipe card stack layout, bound under case 4.
                view = inflater.inflate(R.layout.stack_model, parent, false);
                holder = new StackViewHolder(view);
                break;
            case 9:
                // Horizontal gallery layout whose GalleryRecyclerView is set up in case 9 of the
                // bind.
                view = inflater.inflate(R.layout.gallary_model, parent, false);
                holder = new MovieGarreryHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.four_model, null);
                holder = new FourViewHolder(view);
                break;
            case 8:
                view = inflater.inflate(R.layout.live_appoint_model, null);
                holder = new LiveViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.h_select_big_model, null);
                holder = new HSelectBigViewHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.model_o, parent, false);
                holder = new ModelOViewHolder(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.bannner_model_single, parent, false);
                holder = new SingleBannerViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Fills the holder for one position. Every branch reads the module at that position, creates
     * new child adapters and listeners, and relies on getItemViewType to choose the same case that
     * created the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This module drives every branch below. Closures capture it so that later clicks and
        // responses refer to this binding.
        final MoudleDicTypeBean typeContent = moudleDicType.get(position);
        Log.e("********", moudleDicType.get(position).toString());
        // Same lookup that chose the holder class, so each cast below matches the holder created
        // for that type.
        int typeid = getItemViewType(position);
        switch (typeid) {
            case 0:
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                // A row with a null or empty upper banner list is collapsed and returns before any
                // pager setup.
                if (typeContent.getUpBanner() != null && typeContent.getUpBanner().size() > 0) {
                    bannerHolder.ultraViewPager.setVisibility(View.VISIBLE);
                } else {
                    bannerHolder.ultraViewPager.setVisibility(View.GONE);
                    return;
                }
                // Pager setup runs on every bind, with a new UltraPagerAdapter built over this
                // module's upper banners.
                bannerHolder.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                //设置适配器
                UltraPagerAdapter adapter = new UltraPagerAdapter(mContext, typeContent.getUpBanner(), isPpq);
                bannerHolder.ultraViewPager.setAdapter(adapter);
                //设置多屏效果
                bannerHolder.ultraViewPager.setMultiScreen(0.95f);
                //让ViewPager可以根据子View的高度跳过宽度，Match_parent的属性也就无效了
                bannerHolder.ultraViewPager.setAutoMeasureHeight(true);
                //设置切换动画
                bannerHolder.ultraViewPager.setPageTransformer(false, new UltraScaleTransformer1());
                // Opens on index 1, the second page, before auto scroll is turned on.
                bannerHolder.ultraViewPager.setCurrentItem(1);
                //设置自动滚动，每两秒切换一页
                bannerHolder.ultraViewPager.setAutoScroll(2000);
                break;
            case 1:
                Log.e(TAG, "-------------1-------------" + typeContent.getMoudletype());
                BannerRecommendViewHolder holderLoop = (BannerRecommendViewHolder) holder;
                // Delegates to bannerSetting, which reads the module again through this position.
                bannerSetting(position, holderLoop);
                break;
            case 2:
            case 10:
                Log.e(TAG, "-------------2-------------" + typeContent.getStyle());
                FiveViewHolder fiveViewHolder = (FiveViewHolder) holder;
                // A new child adapter on each bind. The change button's response handler below
                // keeps this same instance through the closure.
                MyFiveAdapter myFiveAdapter = new MyFiveAdapter(mContext, isPpq);
                fiveViewHolder.mTopName.setText(typeContent.getName());
                Map<String, Object> map = new HashMap<>();
                map.put("moudleId", typeContent.getId());
                map.put("style", typeContent.getStyle());
                // Reads the shared changeNum, so after any five-image row has been paged a rebound
                // row may request a page other than 1.
                map.put("pageNum", changeNum);
                // Type 2 asks for five items per page. Type 10, the "D" module, asks for seven.
                map.put("numPerPage", typeid == 2 ? 5 : 7);
                // The seven-item variant keeps the subtitle's space (INVISIBLE) but removes the
                // change control from the layout (GONE). It also tells the child adapter not to
                // show its time or count.
                if (typeid == 10) {
                    fiveViewHolder.subname.setVisibility(View.INVISIBLE);
                    fiveViewHolder.homeChangeLayout.setVisibility(View.GONE);
                    myFiveAdapter.setShowTimeOrcount(false);
                }
                // The child adapter gets the module action, the same value the click handlers here
                // compare with "svplay".
                myFiveAdapter.setAction(typeContent.getAction());
                // Tags the row view with this exact module object so the response handler can tell
                // whether the holder still shows this module.
                fiveViewHolder.itemView.setTag(typeContent);
                // Asynchronous request. onError is empty, so a failed call leaves the row showing
                // whatever it showed before.
                HttpApis.getInstance().getModelDContent(map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Compares references, not equals. If the holder has been rebound to any
                        // other module object since the request, even an equal one, the response
                        // is dropped.
                        if (fiveViewHolder.itemView.getTag() != typeContent) {
                            return;
                        }
                        // Parses the whole response. The checks that follow call methods on
                        // getHead() and getBody(), so both must be present in the JSON.
                        ModelDData modelDData = new Gson().fromJson(response, ModelDData.class);
                        // Success needs rspCode "0" and non-null content. Any other response hides
                        // the whole row through root.
                        if (modelDData.getHead().getRspCode().equals("0") && modelDData.getBody().getContent() != null) {
                            // pageCount is read only from a successful response.
                            pageCount = modelDData.getBody().getPage().getPageCount();
                            fiveViewHolder.root.setVisibility(View.VISIBLE);
                            List<ModelDData.BodyBean.ContentBean> content = modelDData.getBody().getContent();
                            if (content.size() > 0 && content != null) {
                                // The top view keeps its own first item as a tag, and the click
                                // listener reads it from there when tapped.
                                contentBean = content.get(0);
                                fiveViewHolder.top.setTag(contentBean);
                                // Loads the first item's horizontal image with xUtils, through
                                // HttpConstants.getRealImgUrl, into the rounded cover.
                                x.image().bind(fiveViewHolder.topcover, HttpConstants.getRealImgUrl(contentBean.getHengImg()));
                                fiveViewHolder.topname.setText(contentBean.getName());
                                // Subtitle text is built around the first item's jjs value.
                                fiveViewHolder.subname.setText("更新至" + contentBean.getJjs() + "集");
                                fiveViewHolder.top.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ModelDData.BodyBean.ContentBean topBean = (ModelDData.BodyBean.ContentBean) v.getTag();
                                        // The module action is read at click time and equals is
                                        // called on it, so a module with a null action throws
                                        // here.
                                        if (typeContent.getAction().equals(SYPLAY)) {
                                            Navigator.getInstance().startBrowserIntent(mContext, topBean.getShortVideoUrl());
                                        } else {
                                            Navigator.getInstance().startDetailsActivity(mContext, topBean.getId(), topBean.getTypeId(), topBean.getName(), isPpq);
                                        }
                                    }
                                });
                                // Two-column grid. setData receives the full content list,
                                // including the first item already shown in the top view.
                                fiveViewHolder.mFiveRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                                myFiveAdapter.setData(content);
                                fiveViewHolder.mFiveRv.setAdapter(myFiveAdapter);
                            }
                        } else {
                            fiveViewHolder.root.setVisibility(View.GONE);
                        }

                    }
                });
                // Each tap moves the shared page number on and fetches again. With pageCount 3,
                // taps starting from 1 request pages 2, 3, 1, 2 and so on.
                fiveViewHolder.changeD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("moudleId", typeContent.getId());
                        map.put("style", typeContent.getStyle());
                        changeNum++;
                        if (changeNum > pageCount) {
                            changeNum = 1;
                        }
                        map.put("pageNum", changeNum);
                        // This request asks for five items per page on both row types.
                        map.put("numPerPage", 5);
                        // On success this refreshes the top view and the child adapter captured at
                        // bind time. pageCount is not read on this path.
                        HttpApis.getInstance().getModelDContent(map, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // A response whose rspCode is not "0" or whose content is null or
                                // empty is ignored.
                                ModelDData modelDData = new Gson().fromJson(response, ModelDData.class);
                                List<ModelDData.BodyBean.ContentBean> content = "0".equals(modelDData.getHead().getRspCode()) ? modelDData.getBody().getContent() : null;
                                if (content == null || content.isEmpty()) return;
                                fiveViewHolder.root.setVisibility(View.VISIBLE);
                                contentBean = content.get(0);
                                fiveViewHolder.top.setTag(contentBean);
                                x.image().bind(fiveViewHolder.topcover, HttpConstants.getRealImgUrl(contentBean.getHengImg()));
                                fiveViewHolder.topname.setText(contentBean.getName());
                                fiveViewHolder.subname.setText("更新至" + contentBean.getJjs() + "集");
                                // New data goes into the adapter already attached at bind time, so
                                // the grid keeps its layout manager and adapter.
                                myFiveAdapter.setData(content);
                            }
                        });
                    }
                });
                break;
            case 3:
                Log.e(TAG, "-------------6图-------------" + typeContent.getMoudletype());
                SixViewHolder sixholder = (SixViewHolder) holder;
                // The same recommendation list backs the item clicks and the "more" link. The
                // child adapter receives the whole module.
                List<MoudleDicTypeBean.RecommendationBean> recommendationList = typeContent.getRecommendation();
                // Three-column grid for the six-image row.
                sixholder.mSixRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                boolean score;
                // "svplay" modules show the special header with the module name, and the adapter
                // is told not to show scores. Other modules show the plain header with scores.
                if (typeContent.getAction().equals(SYPLAY)) {
                    sixholder.special.setVisibility(View.VISIBLE);
                    sixholder.noSpecial.setVisibility(View.GONE);
                    sixholder.nameSpecial.setText(typeContent.getName());
                    score = false;
                } else {
                    sixholder.special.setVisibility(View.GONE);
                    sixholder.noSpecial.setVisibility(View.VISIBLE);
                    sixholder.mTopName.setText(typeContent.getName());
                    score = true;
                }
                // score is decided by the action branch just above and fixed for this adapter
                // instance.
                MySixAdapter mySixAdapter = new MySixAdapter(typeContent, mContext, score);
                sixholder.mSixRv.setAdapter(mySixAdapter);
                // clickPosition indexes recommendationList directly, so the child adapter's item
                // order must match the recommendation order.
                mySixAdapter.setOnItemClickListener(clickPosition -> {
                    if (typeContent.getAction().equals("svplay")) {
                        Navigator.getInstance().startBrowserIntent(mContext, recommendationList.get(clickPosition).getShortVideoUrl());
                    } else {
                        MoudleDicTypeBean.RecommendationBean type1 = recommendationList.get(clickPosition);
                        Navigator.getInstance().startDetailsActivity(mContext, type1.getId(), type1.getTypeId(), type1.getName(), isPpq);
                    }
                });
                // The "more" item takes its type from the first recommendation of this row.
                // tab must parse as an integer, or parseInt throws
                // NumberFormatException.
                sixholder.more.setOnClickListener(v -> {
                    // A null or empty recommendation list turns the "more" link into a no-op.
                    if (recommendationList == null || recommendationList.isEmpty()) {
                        return;
                    }
                    MoudleDicTypeBean.RecommendationBean type2 = recommendationList.get(0);
                    Navigator.getInstance().startPrefectureActivity(mContext, type2.getTypeId(), Integer.parseInt(tab));
                });
                break;
            case 4:
                Log.e(TAG, "-------------4-------------" + typeContent.getMoudletype());
                StackViewHolder stackHolder = (StackViewHolder) holder;
                // Each bind gives this row a fresh al list, and getDummyData appends the module's
                // cards to it.
                al = new ArrayList<>();
                // Fills the new al with one card per recommendation before the adapter is built
                // over it.
                getDummyData(typeContent.getRecommendation());
                // The list and adapter are captured in finals because the al and arrayAdapter
                // fields are overwritten whenever another stack row binds.
                final ArrayList<Card> cards = al;
                arrayAdapter = new CardsAdapter(mContext, al);
                final CardsAdapter cardsAdapter = arrayAdapter;
                stackHolder.mscv.setAdapter(arrayAdapter);
                // Only onAdapterAboutToEmpty does anything. The exit and scroll callbacks are
                // empty.
                stackHolder.mscv.setFlingListener(new SwipeCardView.OnCardFlingListener() {
                    @Override
                    public void onCardExitLeft(Object dataObject) {
                    }

                    @Override
                    public void onCardExitRight(Object dataObject) {
                    }

                    @Override
                    public void onAdapterAboutToEmpty(int itemsInAdapter) {
                        // Points al back at this row's list so getDummyData appends to it rather
                        // than to another row's. Each call adds one more copy of the
                        // recommendations, so the stack keeps refilling.
                        al = cards;
                        getDummyData(typeContent.getRecommendation());
                        // Tells the card view that the shared list grew so it can show the
                        // appended cards.
                        cardsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onScroll(float scrollProgressPercent) {
                    }

                    @Override
                    public void onCardExitTop(Object dataObject) {

                    }

                    @Override
                    public void onCardExitBottom(Object dataObject) {

                    }
                });

                stackHolder.mscv.setOnItemClickListener(new SwipeCardView.OnItemClickListener() {
                    @Override
                    public void onItemClicked(int itemPosition, Object dataObject) {
                        // itemPosition is taken modulo the recommendation count, since al repeats
                        // those cards in the same order.
                        MoudleDicTypeBean.RecommendationBean bean = typeContent.getRecommendation().get(itemPosition % typeContent.getRecommendation().size());
                        Navigator.getInstance().startDetailsActivity(mContext, bean.getId(), bean.getTypeId(), bean.getName(), isPpq);
                    }
                });
                break;
            case 9:
                MovieGarreryHolder galleryHolder = (MovieGarreryHolder) holder;
                List<MoudleDicTypeBean.RecommendationBean> recommendation = typeContent.getRecommendation();
                MovieGarraryAdapter garraryAdapter = new MovieGarraryAdapter(mContext, recommendation, isPpq);
                // The selected position is set to 1 before the adapter is attached.
                galleryHolder.mMoviewGallery.setSelectPosition(1);
                galleryHolder.mMoviewGallery.setAdapter(garraryAdapter);
                // Each selection the gallery reports is copied into the adapter as its current
                // position.
                galleryHolder.mMoviewGallery.setOnViewSelectedListener((view, selectedPosition) -> {
                    garraryAdapter.setCurrentPosition(selectedPosition);
                });
                break;
            case 7:
                Log.e(TAG, "-------------7-------------" + typeContent.getMoudletype());
                FourViewHolder fourViewHolder = (FourViewHolder) holder;
                List<MoudleDicTypeBean.RecommendationBean> recommendationList2 = typeContent.getRecommendation();
                // The "more" link is shown only for "svplay" modules.
                if (typeContent.getAction().equals(SYPLAY)) {
                    fourViewHolder.more.setVisibility(View.VISIBLE);
                } else {
                    fourViewHolder.more.setVisibility(View.GONE);
                }

                // With a null or empty recommendation list, the grid, title and "more" link are
                // all hidden.
                if (recommendationList2 != null && recommendationList2.size() > 0) {
                    fourViewHolder.mName.setText(typeContent.getName());
                    Log.e("name", typeContent.getName());
                    fourViewHolder.mFourRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    // Item layout and list go to a BaseQuickAdapter subclass, and setStyle passes
                    // on the module's style.
                    MyFourAdapter myFourAdapter = new MyFourAdapter(R.layout.item, recommendationList2);
                    myFourAdapter.setStyle(typeContent.getStyle());
                    fourViewHolder.mFourRv.setAdapter(myFourAdapter);
                    // Only taps on the cover view inside an item navigate. Other child clicks pass
                    // through with no effect.
                    myFourAdapter.setOnItemChildClickListener((baseAdapter, view, clickPosition) -> {
                        if (view.getId() == R.id.iv_cover_item) {
                            if (typeContent.getAction().equals(SYPLAY)) {
                                Navigator.getInstance().startBrowserIntent(mContext, recommendationList2.get(clickPosition).getShortVideoUrl());
                            } else {
                                MoudleDicTypeBean.RecommendationBean type = recommendationList2.get(clickPosition);
                                Navigator.getInstance().startDetailsActivity(mContext, type.getId(), type.getTypeId(), type.getName(), isPpq);
                            }
                        }
                    });
                    // Same as the six-image row: this takes the type from the first
                    // recommendation, and tab must parse as an integer.
                    fourViewHolder.more.setOnClickListener(v -> {
                        // Like the six-image row, this uses the first recommendation's type id and
                        // parses tab as an integer.
                        MoudleDicTypeBean.RecommendationBean type2 = recommendationList2.get(0);
                        Navigator.getInstance().startPrefectureActivity(mContext, type2.getTypeId(), Integer.parseInt(tab));
                    });
                } else {
                    fourViewHolder.mFourRv.setVisibility(View.GONE);
                    fourViewHolder.mName.setVisibility(View.GONE);
                    fourViewHolder.more.setVisibility(View.GONE);
                }
                break;
            case 8:
                Log.e(TAG, "-------------8-------------" + typeContent.getMoudletype());
                List<MoudleDicTypeBean.RecommendationBean> recommendationList3 = typeContent.getRecommendation();
                LiveViewHolder liveHolder = (LiveViewHolder) holder;
                // This row always hides the "more" link and sets a fixed title instead of the
                // module name.
                liveHolder.more.setVisibility(View.GONE);
                liveHolder.name.setText("节目预约");
                // Vertical list of the module's recommendations using the item_live_order layout.
                liveHolder.live.setLayoutManager(new LinearLayoutManager(mContext));
                MyLiveAdapter liveAdapter = new MyLiveAdapter(R.layout.item_live_order, recommendationList3);
                liveHolder.live.setAdapter(liveAdapter);
                break;
            // Nothing is bound for this type. The holder keeps its freshly inflated state.
            case 5:
                break;
            case 6:
                ModelOViewHolder modelOHolder = (ModelOViewHolder) holder;
                List<MoudleDicTypeBean.VideoTag> videoTag = typeContent.getVideoTag();
                // The span count equals the number of tags, so all tags sit in one row. An empty
                // list uses span 1, since GridLayoutManager throws for spans below 1.
                modelOHolder.modelo.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, videoTag.size())));
                // One adapter item per video tag, using the model_o_item layout.
                ModelOAdapter oAdapter = new ModelOAdapter(R.layout.model_o_item, videoTag);
                modelOHolder.modelo.setAdapter(oAdapter);
                // Any child click opens the category screen for tab, whichever tag was tapped.
                oAdapter.setOnItemChildClickListener((baseAdapter, view, clickPosition) -> {
                    Navigator.getInstance().startCateType(mContext, tab);
                });
                break;
            case 11:
                SingleBannerViewHolder singleBannerHolder = (SingleBannerViewHolder) holder;
                // Shows only the first upper banner's horizontal image, so the list must hold at
                // least one entry. A tap calls Navigator.startChangshiBuyActivity without passing
                // any banner data.
                x.image().bind(singleBannerHolder.singleBanner, HttpConstants.getRealImgUrl(typeContent.getUpBanner().get(0).getHengImg()));
                singleBannerHolder.singleBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.getInstance().startChangshiBuyActivity(mContext);
                    }
                });
                break;
        }
    }

    /**
     * Fills the recommend row from the module at index i. Upper banners become a BGABanner
     * carousel with titles, and lower banners a horizontal list. Each part is hidden on its own
     * when its list is empty.
     */
    private void bannerSetting(int i, BannerRecommendViewHolder holderLoop) {
        Log.e(TAG, "bannerSetting: ");
        List<MoudleDicTypeBean.UpBannerBean> upBanner = moudleDicType.get(i).getUpBanner();
        List<String> mImg = new ArrayList<>();
        List<String> mTitle = new ArrayList<>();
        // A null or empty list, or a null first element, hides the carousel.
        if (upBanner != null && upBanner.size() > 0 && upBanner.get(0) != null) {
            holderLoop.mBga.setVisibility(View.VISIBLE);
            // Each image prefers hengImg and falls back to img when hengImg is null or "". For
            // example, hengImg "" and img "a.jpg" gives getRealImgUrl("a.jpg"). The title is added
            // at the same index, so images and titles stay paired.
            for (int num = 0; num < upBanner.size(); num++) {
                if (upBanner.get(num).getHengImg() == null || upBanner.get(num).getHengImg().equals("")) {
                    mImg.add(HttpConstants.getRealImgUrl(upBanner.get(num).getImg()));
                } else {
                    mImg.add(HttpConstants.getRealImgUrl(upBanner.get(num).getHengImg()));
                }
                mTitle.add(upBanner.get(num).getName());
            }
            // Image URLs and titles are handed over before the adapter that draws them.
            holderLoop.mBga.setData(mImg, mTitle);
            holderLoop.mBga.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each carousel page loads its URL with Picasso into the page's ImageView.
                    Picasso.with(mContext).load(model).into(itemView);
                }
            });
            // The delegate receives carousel taps. Its position is used to index upBanner.
            holderLoop.mBga.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    // position indexes upBanner directly, matching the order in which mImg was
                    // filled.
                    Navigator.getInstance().startDetailsActivity(mContext, upBanner.get(position).getId(), upBanner.get(position).getTypeId(), upBanner.get(position).getName(), isPpq);
                }
            });
        } else {
            holderLoop.mBga.setVisibility(View.GONE);
        }
        List<MoudleDicTypeBean.DownBannerBean> downBanner = moudleDicType.get(i).getDownBanner();
        // The lower list is handled on its own: it is shown or hidden regardless of what happened
        // to the carousel.
        if (downBanner != null && downBanner.size() > 0) {
            Log.e(TAG, "DownBannerBean: ");
            holderLoop.mBannerBottomRv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holderLoop.mBannerBottomRv.setLayoutManager(linearLayoutManager);
            // isfree is read from the lower banner at index i, the same index as this row's
            // position. "0" or "2" stores VIP true in Preferences. Any other value, including
            // null, stores false. This write repeats on every bind of the row.
            String isfree = downBanner.get(i).getIsfree();
            if ("0".equals(isfree) || "2".equals(isfree)) {
                //是VIP
                Preferences.INSTANCE.putIsVIP(true);
            } else {
                Preferences.INSTANCE.putIsVIP(false);
            }
            // BannerRecommendAdapter draws the lower banners with the bottom_bannner_item layout.
            BaseQuickAdapter<MoudleDicTypeBean.DownBannerBean, BaseViewHolder> baseQuickAdapter = new BannerRecommendAdapter(R.layout.bottom_bannner_item, downBanner);
            holderLoop.mBannerBottomRv.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the lower banner's cover view open the details screen for the
                    // banner at that position.
                    if (view.getId() == R.id.iv_cover_item_bd) {
                        Navigator.getInstance().startDetailsActivity(mContext, downBanner.get(position).getId(), downBanner.get(position).getTypeId(), downBanner.get(position).getName(), isPpq);
                    }
                }
            });
        } else {
            holderLoop.mBannerBottomRv.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one Card per recommendation, taking its image as imageId and its name. The list in
     * al only grows.
     */
    private void getDummyData(List<MoudleDicTypeBean.RecommendationBean> bean) {
        // bean must be non-null. An empty list adds no cards.
        for (int i = 0; i < bean.size(); i++) {
            Card card = new Card();
            card.imageId = bean.get(i).getImg();
            card.name = bean.get(i).getName();
            al.add(card);
        }
    }

    /**
     * Looks up the module's type letter in mOrder. A letter not among the ten keys returns null,
     * and unboxing that null to int throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        return mOrder.get(moudleDicType.get(position).getMoudletype());
    }

    @Override
    public int getItemCount() {
        // A null or empty module list gives zero rows.
        if (moudleDicType != null && moudleDicType.size() > 0) {
            return moudleDicType.size();
        }
        return 0;
    }

    /**
     * Returns the same list object the adapter reads from.
     */
    public List<MoudleDicTypeBean> getMoudleDicType() {
        return moudleDicType;
    }

    /**
     * Swaps the list and redraws every row. Rebinding makes every five-image row send its content
     * request again.
     */
    public void setMoudleDicType(List<MoudleDicTypeBean> moudleDicType) {
        this.moudleDicType = moudleDicType;
        notifyDataSetChanged();
    }

    /**
     * Holder for the "M" carousel. Only the pager is looked up.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        UltraViewPager ultraViewPager;

        public BannerViewHolder(View view) {
            super(view);
            ultraViewPager = (UltraViewPager) view.findViewById(R.id.ultra_viewpager_m);
        }
    }

    /**
     * Holder for the recommend row: a BGABanner carousel on top and a horizontal RecyclerView of
     * lower banners.
     */
    private class BannerRecommendViewHolder extends RecyclerView.ViewHolder {
        BGABanner mBga;
        RecyclerView mBannerBottomRv;

        public BannerRecommendViewHolder(View view) {
            super(view);
            mBannerBottomRv = view.findViewById(R.id.banner_recommend_rv);
            mBga = (BGABanner) view.findViewById(R.id.banner_model);
        }
    }


    /**
     * Holder for type 5. The bind step sets nothing on its pager.
     */
    private class HSelectBigViewHolder extends RecyclerView.ViewHolder {
        ViewPager mVp;

        public HSelectBigViewHolder(View view) {
            super(view);
            mVp = (ViewPager) view.findViewById(R.id.vp_live);
        }
    }

    /**
     * Holder whose SwipeCardView receives the CardsAdapter and fling listener in case 4.
     */
    private class StackViewHolder extends RecyclerView.ViewHolder {
        SwipeCardView mscv;

        public StackViewHolder(View view) {
            super(view);
            mscv = (SwipeCardView) view.findViewById(R.id.stack_model_item);
        }
    }

    /**
     * Holder whose grid shows the module's video tags in a single row.
     */
    private class ModelOViewHolder extends RecyclerView.ViewHolder {
        RecyclerView modelo;

        public ModelOViewHolder(View view) {
            super(view);
            modelo = view.findViewById(R.id.rv_model_o);
        }
    }

    private class SevenViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFiveRv;
        LinearLayout top, root;
        RoundImageView topcover;
        TextView topname, subname, mTopName, changeD;

        public SevenViewHolder(View view) {
            super(view);
            mFiveRv = view.findViewById(R.id.five_rv);
            mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
            changeD = (TextView) view.findViewById(R.id.home_change);
            root = view.findViewById(R.id.ll_modeld);
            top = view.findViewById(R.id.five_top);
            topcover = view.findViewById(R.id.iv_cover_five_top);
            topname = view.findViewById(R.id.tv_name_fivetop_item);
            subname = view.findViewById(R.id.tv_name_five_subname);
        }
    }

    /**
     * Shared by types 2 and 10. root is hidden when a fetch fails, top and its views show the
     * first item, changeD is the paging control, and mFiveRv holds the grid.
     */
    private class FiveViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFiveRv;
        TextView topname, subname, mTopName, changeD;
        LinearLayout top, root, homeChangeLayout;
        RoundImageView topcover;

        public FiveViewHolder(View view) {
            super(view);
            mFiveRv = view.findViewById(R.id.five_rv);
            mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
            changeD = (TextView) view.findViewById(R.id.home_change);
            root = view.findViewById(R.id.ll_modeld);
            top = view.findViewById(R.id.five_top);
            topcover = view.findViewById(R.id.iv_cover_five_top);
            topname = view.findViewById(R.id.tv_name_fivetop_item);
            subname = view.findViewById(R.id.tv_name_five_subname);
            homeChangeLayout = view.findViewById(R.id.home_change_layout);
        }
    }

    /**
     * Holder with two alternative headers: special with nameSpecial and more, or noSpecial with
     * mTopName. The bind step shows one and hides the other.
     */
    private class SixViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mSixRv;
        TextView mTopName, more, nameSpecial;
        LinearLayout noSpecial;
        RelativeLayout special;

        public SixViewHolder(View view) {
            super(view);
            mSixRv = view.findViewById(R.id.six_model_rv);
            mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
            noSpecial = view.findViewById(R.id.ll_top_no_special);
            special = view.findViewById(R.id.rl_special_top);
            more = view.findViewById(R.id.tv_special_more);
            nameSpecial = view.findViewById(R.id.tv_special_name);
        }
    }

    /**
     * Holder for the four-image row: title, "more" link and a two-column grid.
     */
    private class FourViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFourRv;
        TextView mName, more;

        public FourViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_top_left_item);
            mFourRv = (RecyclerView) itemView.findViewById(R.id.four_model_rv);
            more = itemView.findViewById(R.id.tv_special_four_more);
        }
    }

    /**
     * Holder for the live row. It uses the same title and "more" view ids as FourViewHolder.
     */
    private class LiveViewHolder extends RecyclerView.ViewHolder {
        TextView name, more;
        RecyclerView live;

        public LiveViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_top_left_item);
            live = view.findViewById(R.id.live_model_rv);
            more = (TextView) view.findViewById(R.id.tv_special_four_more);
        }
    }

    /**
     * Holder for the gallery row. Only the GalleryRecyclerView is looked up.
     */
    private class MovieGarreryHolder extends RecyclerView.ViewHolder {
        private GalleryRecyclerView mMoviewGallery;

        public MovieGarreryHolder(View itemView) {
            super(itemView);
            mMoviewGallery = itemView.findViewById(R.id.gallary_model_ry);
        }
    }

    /**
     * Holder for the single image banner bound under case 11.
     */
    private class SingleBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView singleBanner;

        public SingleBannerViewHolder(View itemView) {
            super(itemView);
            singleBanner = itemView.findViewById(R.id.banner_single);
        }
    }

}

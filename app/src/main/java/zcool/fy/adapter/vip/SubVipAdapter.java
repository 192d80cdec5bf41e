/*
 * Builds the rows of a scrolling page of modules from a list of MoudleDicTypeBean entries, one row
 * per entry. Each entry's module type letter is mapped through mOrder to a view type.
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder fills the
 * holder from the entry. Some rows fetch more content over HTTP, and others hand the entry's
 * recommendations to a nested adapter. Clicks go through Navigator to detail, browser, prefecture,
 * category or purchase screens, carrying isPpq or tab. The fields pageCount, changeNum and cards
 * belong to the adapter, so every row bound with those view types shares them.
 */
package zcool.fy.adapter.vip;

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

import com.google.gson.Gson;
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
import zcool.fy.adapter.CardsAdapter;
import zcool.fy.adapter.ModelOAdapter;
import zcool.fy.adapter.MovieGarraryAdapter;
import zcool.fy.adapter.MyFourAdapter;
import zcool.fy.adapter.MyLiveAdapter;
import zcool.fy.adapter.MySixAdapter;
import zcool.fy.bean.Card;
import zcool.fy.bean.ModelDData;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpApis;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.loop.UltraPagerAdapter;
import zcool.fy.utils.loop.UltraScaleTransformer1;
import zcool.fy.widget.RoundImageView;
import zcool.fy.widget.gallery.GalleryRecyclerView;

/**
 * The view types are the integers stored in mOrder, not positions. Holders are created as concrete
 * subclasses and cast back by view type when bound, so a holder always matches the type its
 * position reports.
 */
public class SubVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "SubVipAdapter";
    private Context context;
    /**
     * Module entries in display order. The size of this list is the item count, and the entry at
     * each position decides that row's view type.
     */
    private List<MoudleDicTypeBean> list;
    /**
     * Passed unchanged to UltraPagerAdapter, VipFiveAdapter and MovieGarraryAdapter, and to every
     * startDetailsActivity call.
     */
    private boolean isPpq;
    /**
     * Passed to startPrefectureActivity from the more buttons, and as a string to startCateType
     * from the tag module.
     */
    private int tab;
    /**
     * Created again from context on each onCreateViewHolder call.
     */
    private LayoutInflater inflater;
    /**
     * Maps a module type letter to a view type. Every module type in list must be one of the keys
     * filled in by the constructor, because getItemViewType unboxes the looked-up value to int.
     */
    private Map<String, Integer> mOrder;
    /**
     * Page count from the most recent five-picture response. It starts at 3 and is the point where
     * changeNum wraps back to 1.
     */
    private int pageCount = 3;
    /**
     * Page number sent with five-picture requests, starting at 1. The change button increments it.
     * It is a single field, so all five-picture rows share it, and a fresh bind requests whatever
     * page it currently holds.
     */
    private int changeNum = 1;
    /**
     * Action value that makes a click open the item's short video URL in a browser instead of the
     * details screen. It also picks the six-picture header style and the four-picture more
     * button's visibility.
     */
    private static final String SYPLAY = "svplay";
    /**
     * Card adapter for the stack module. It is replaced on each bind of that row, and the fling
     * listener reads this field when it refills.
     */
    private CardsAdapter arrayAdapter;
    /**
     * Backing list for arrayAdapter. getDummyData only ever appends to it, so it holds the stack
     * module's recommendations repeated in the same order.
     */
    private ArrayList<Card> cards = new ArrayList<>();
    private List<MoudleDicTypeBean.UpBannerBean> upBannerBeans = new ArrayList<>();
    private List<MoudleDicTypeBean.RecommendationBean> recommendation1 = new ArrayList<>();

    /**
     * Stores the arguments and fills mOrder. The values run from 0 to 11 with 5 unused. Q (2) and
     * D (10) both reach the five-picture layout, and they differ only in how that row is bound.
     */
    public SubVipAdapter(List<MoudleDicTypeBean> list,Context context, int tab, boolean isPpq) {
        this.list = list;
        this.context = context;
        this.isPpq = isPpq;
        this.tab = tab;
        mOrder = new HashMap<>();
        mOrder.put("M",0);
        mOrder.put("N",1);
        mOrder.put("D",10);
        mOrder.put("E",3);
        mOrder.put("J",4);
        mOrder.put("O",6);
        mOrder.put("C",7);
        mOrder.put("L",8);
        mOrder.put("K",9);
        mOrder.put("Q",2);
        mOrder.put("R",11);
    }

    /**
     * Position 0 takes the same lookup as every other position. For example, an entry whose module
     * type is D returns 10 wherever it sits.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? mOrder.get(list.get(position).getMoudletype()) : mOrder.get(list.get(position).getMoudletype());
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder. A type with no
     * case, such as 5, leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        inflater = LayoutInflater.from(context);
        View view ;
        switch (viewType) {
            case 0:
                // Layouts inflated against parent with attachToRoot false keep the root layout
                // attributes from their XML.
                view = inflater.inflate(R.layout.bannner_model_m,parent,false);
                holder = new BannerViewHolder(view);
                break;
            case 1:
                // Inflating with a null root means the root's XML layout attributes are not
                // applied; RecyclerView gives the row its own default layout params instead.
                view = inflater.inflate(R.layout.bannner_recommend_model,null);
                holder = new BannerRecommendViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.six_model,null);
                holder = new SixViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.stack_model,parent,false);
                holder = new StackViewHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.model_o,parent,false);
                holder = new ModelOViewHolder(view);
                break;
            case 7: //C
                view = inflater.inflate(R.layout.four_model,null);
                holder = new FourViewHolder(view);
                break;
            case 8:
                view =inflater.inflate(R.layout.live_appoint_model,null);
                holder = new LiveViewHolder(view);
                break;
            case 9:
                view = inflater.inflate(R.layout.gallary_model,parent,false);
                holder = new MovieGarreryHolder(view);
                break;
            case 2:
            case 10: //D
                view = inflater.inflate(R.layout.five_model,null);
                holder = new FiveViewHolder(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.bannner_model_single,parent,false);
                holder = new SingleBannerViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MoudleDicTypeBean typeContent = list.get(position);
        int typeid = getItemViewType(position);
        switch (typeid) {
            case 0:
                BannerViewHolder bannerHolder = (BannerViewHolder)holder;
                // A missing or empty banner list hides the pager instead of giving it an empty
                // adapter.
                if (typeContent.getUpBanner() != null && typeContent.getUpBanner().size() > 0) {
                    bannerHolder.ultraViewPager.setVisibility(View.VISIBLE);
                    bannerHolder.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                    UltraPagerAdapter adapter = new UltraPagerAdapter(context,typeContent.getUpBanner(), isPpq);
                    bannerHolder.ultraViewPager.setAdapter(adapter);
                    // Each page takes 0.95 of the pager's width, at a height-to-width item ratio
                    // of 1.0, with height measured automatically.
                    bannerHolder.ultraViewPager.setMultiScreen(0.95f);
                    bannerHolder.ultraViewPager.setItemRatio(1.0);
                    bannerHolder.ultraViewPager.setAutoMeasureHeight(true);
                    bannerHolder.ultraViewPager.setPageTransformer(false, new UltraScaleTransformer1());
                    // Starts on the second banner rather than the first, then advances every 2000
                    // milliseconds.
                    bannerHolder.ultraViewPager.setCurrentItem(1);
                    //set auto scroll
                    bannerHolder.ultraViewPager.setAutoScroll(2000);
                } else {
                    bannerHolder.ultraViewPager.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The N module is only logged here; its holder's banner and list stay as inflated.
                Log.e(TAG, "-------------1-------------" + typeContent.getMoudletype());
                break;
            case 2://点播  五图
            case 10://点播1图二图
                Log.e(TAG, "-------------2-------------" + typeContent.getStyle());
                final FiveViewHolder fiveViewHolder = (FiveViewHolder)holder;
                // One VipFiveAdapter per bind. Both the first response and the change-button
                // callback capture this instance, so later pages replace its data in place.
                final VipFiveAdapter vipFiveAdapter = new VipFiveAdapter(context, isPpq);
               fiveViewHolder.mTopName.setText(typeContent.getName());
                Map<String, Object> map = new HashMap<>();
                map.put("moudleId", typeContent.getId());
                map.put("style", typeContent.getStyle());
                // changeNum is adapter-wide, so a fresh bind asks for whatever page another
                // five-picture row last moved to.
                map.put("pageNum", changeNum);
                // Inside this branch typeid is 2 or 10, so the condition is false and seven items
                // are requested per page. The change button below asks for five.
                map.put("numPerPage", typeid==3?5:7);
                // Module D (type 10) hides the episode text and the change-button layout, and
                // tells the adapter not to show time or count. Module Q (type 2) keeps all three.
                if(typeid==10) {
                    fiveViewHolder.subname.setVisibility(View.INVISIBLE);//次数去掉
                    fiveViewHolder.homeChangeLayout.setVisibility(View.GONE);//去掉换一批按钮
                    vipFiveAdapter.setShowTimeOrcount(false);
                }
                vipFiveAdapter.setAction(typeContent.getAction());
                // Tags the item view with this exact entry so that the asynchronous response can
                // check whether the holder still shows it.
                fiveViewHolder.itemView.setTag(R.id.ll_modeld, typeContent);
                HttpApis.getInstance().getModelDContent(map, new StringCallback() {
                    @Override
                    public void onError( Call call, Exception e, int id) {}

                    @Override
                    public void onResponse(String response, int id) {
                        // If the holder was recycled and bound to another entry before the reply
                        // arrived, the tag no longer matches by identity and the reply is dropped.
                        // For example, fast scrolling can rebind one holder from entry A to entry
                        // B, and A's late reply is then ignored.
                        if (fiveViewHolder.itemView.getTag(R.id.ll_modeld) != typeContent) return;
                        ModelDData modelDData = new Gson().fromJson(response,ModelDData.class);
                        // pageCount is read before rspCode is checked and is stored in the shared
                        // field. Whichever five-picture reply came last therefore sets the wrap
                        // point for every change button.
                        pageCount = modelDData.getBody().getPage().getPageCount();
                        // Only rspCode "0" with non-null content shows the root; any other reply
                        // hides the whole root.
                        if (modelDData.getHead().getRspCode().equals("0") && modelDData.getBody().getContent() != null) {
                            fiveViewHolder.root.setVisibility(View.VISIBLE);
                            List<ModelDData.BodyBean.ContentBean> content = modelDData.getBody().getContent();
                            if (content.size() > 0 && content != null) {
                                // The first content item fills the large top card. The grid
                                // adapter receives the whole list, first item included.
                                final ModelDData.BodyBean.ContentBean contentBean = content.get(0);
                                x.image().bind(fiveViewHolder.topcover, HttpConstants.getRealImgUrl(contentBean.getHengImg()));
                                fiveViewHolder.topname.setText(contentBean.getName());
                                fiveViewHolder.subname.setText("更新至"+contentBean.getJjs()+"集");
                                fiveViewHolder.top.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The action is read at click time, choosing a browser for
                                        // svplay and the details screen otherwise.
                                        if(typeContent.getAction().equals(SYPLAY)){
                                            Navigator.getInstance().startBrowserIntent(context, contentBean.getShortVideoUrl());
                                        }else {
                                            Navigator.getInstance().startDetailsActivity(context,contentBean.getId(),
                                                    contentBean.getTypeId(),contentBean.getName(),isPpq);
                                        }
                                    }
                                });
                                // Two-column grid; the layout manager and adapter are set only
                                // once content has arrived.
                                fiveViewHolder.mFiveRv.setLayoutManager(new GridLayoutManager(context, 2));
                                vipFiveAdapter.setData(content);
                                fiveViewHolder.mFiveRv.setAdapter(vipFiveAdapter);
                            }
                        } else {
                            fiveViewHolder.root.setVisibility(View.GONE);
                        }
                    }
                });
                //换一批点击事件
                fiveViewHolder.changeD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the same request as the bind, except for the page number and page
                        // size.
                        Map<String, Object> changedParams =  new HashMap<>();
                        changedParams.put("moudleId", typeContent.getId());
                        changedParams.put("style", typeContent.getStyle());
                        // Advance, then wrap. With pageCount 3, the pages go 1, 2, 3, 1: a
                        // changeNum of 3 becomes 4, which exceeds 3, so it resets to 1.
                        ++changeNum;
                        if(changeNum>pageCount) changeNum=1;
                        changedParams.put("pageNum", changeNum);
                        // Five items per page here, against seven at bind time.
                        changedParams.put("numPerPage", 5);
                        HttpApis.getInstance().getModelDContent(changedParams, new StringCallback() {
                            @Override
                            public void onError(Call call,  Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // A response whose rspCode is not "0" or whose content is null or
                                // empty is ignored.
                                ModelDData modelDData = new Gson().fromJson(response,ModelDData.class);
                                List<ModelDData.BodyBean.ContentBean> content = "0".equals(modelDData.getHead().getRspCode()) ? modelDData.getBody().getContent() : null;
                                if (content == null || content.isEmpty()) return;
                                // The root is shown again in case the first reply had hidden it.
                                fiveViewHolder.root.setVisibility(View.VISIBLE);
                                ModelDData.BodyBean.ContentBean contentBean = content.get(0);
                                x.image().bind(fiveViewHolder.topcover, HttpConstants.getRealImgUrl(contentBean.getHengImg()));
                                fiveViewHolder.topname.setText(contentBean.getName());
                                fiveViewHolder.subname.setText("更新至"+contentBean.getJjs()+"集");
                                // Only the adapter's data changes; the grid layout manager and
                                // adapter set by the first reply are kept.
                                vipFiveAdapter.setData(content);
                            }
                        });
                    }
                });
                break;
            case 3: //点播 六图
                Log.e(TAG, "-------------6图-------------" + typeContent.getMoudletype());
                final SixViewHolder sixholder = (SixViewHolder)holder;
                // Captured by both click listeners below, so an item position indexes this
                // module's own recommendation list.
                final List<MoudleDicTypeBean.RecommendationBean> sixRecommendations = typeContent.getRecommendation();
                sixholder.mSixRv.setLayoutManager(new GridLayoutManager(context, 3));
                boolean score;
                // The svplay action shows the special header with the module name and turns the
                // score off. Any other action shows the plain header with the name and turns the
                // score on.
                if(typeContent.getAction().equals(SYPLAY)){
                    sixholder.special.setVisibility(View.VISIBLE);
                    sixholder.noSpecial.setVisibility(View.GONE);
                    sixholder.nameSpecial.setText(typeContent.getName());
                    score = false;
                }else {
                    sixholder.special.setVisibility(View.GONE);
                    sixholder.noSpecial.setVisibility(View.VISIBLE);
                    sixholder.mTopName.setText(typeContent.getName());
                    score = true;
                }
                // MySixAdapter receives the whole entry, not only its recommendations, plus the
                // score flag chosen above.
                MySixAdapter mySixAdapter = new MySixAdapter(typeContent, context,score);
                sixholder.mSixRv.setAdapter(mySixAdapter);
                mySixAdapter.setOnItemClickListener((itemPosition) -> {
                        if (typeContent.getAction().equals(SYPLAY)) {
                            Navigator.getInstance().startBrowserIntent(context, sixRecommendations.get(itemPosition).getShortVideoUrl());
                        } else {
                            MoudleDicTypeBean.RecommendationBean type = sixRecommendations.get(itemPosition);
                            Navigator.getInstance().startDetailsActivity(context,type.getId(),
                                    type.getTypeId(),type.getName(),isPpq);
                        }
                });

                // The recommendation list must be non-empty when more is clicked.
                sixholder.more.setOnClickListener((v)->{
                    // Uses the module's first recommendation. The prefecture opened is taken from
                    // that entry's type id.
                    MoudleDicTypeBean.RecommendationBean type = sixRecommendations.get(0);
                    Navigator.getInstance().startPrefectureActivity(context, type.getTypeId(), tab);
                });
                break;
            case 4: //J
                Log.e(TAG, "-------------4-------------" + typeContent.getMoudletype());
                StackViewHolder stackHolder = (StackViewHolder)holder;
                // Appends this entry's recommendations to the shared cards list without clearing
                // it. For example, with three recommendations A, B and C, one bind gives A B C. A
                // later refill or rebind makes it A B C A B C.
                getDummyData(typeContent.getRecommendation());
                // A new CardsAdapter over the same cards list is stored in the field. The fling
                // listener below notifies whichever adapter is in the field at that moment.
                arrayAdapter= new CardsAdapter(context, cards);
                stackHolder.mscv.setAdapter(arrayAdapter);
                stackHolder.mscv.setFlingListener(new SwipeCardView.OnCardFlingListener() {

                    @Override
                    public void onCardExitLeft(Object dataObject) {

                    }

                    @Override
                    public void onCardExitRight(Object dataObject) {
                    }

                    @Override
                    public void onAdapterAboutToEmpty(int itemsInAdapter) {
                        // When the stack is about to run out, another full copy of the
                        // recommendations is appended and the adapter notified, so swiping can go
                        // on.
                        getDummyData(typeContent.getRecommendation());
                        arrayAdapter.notifyDataSetChanged();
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
                        // itemPosition is taken modulo the recommendation count, since cards repeats the
                        // recommendations in the same order.
                        MoudleDicTypeBean.RecommendationBean bean = typeContent.getRecommendation().get(itemPosition % typeContent.getRecommendation().size());
                        Navigator.getInstance().startDetailsActivity(context,bean.getId(),
                                bean.getTypeId(),bean.getName(),isPpq);
                    }
                });
                break;
            case 6: //O
                final ModelOViewHolder modelOHolder = (ModelOViewHolder)holder;
                // The grid's span count equals the number of tags, so all the tags share one row.
                // The list must be non-empty, since GridLayoutManager rejects a span count below
                // 1.
                final List<MoudleDicTypeBean.VideoTag> videoTag = typeContent.getVideoTag();
                //设置显示的数目
                modelOHolder.modelo.setLayoutManager(new GridLayoutManager(context, videoTag.size()));
                ModelOAdapter oAdapter = new ModelOAdapter(R.layout.model_o_item, videoTag);
                modelOHolder.modelo.setAdapter(oAdapter);
                // Every child click opens the category screen for this tab. The clicked view and
                // its position are not used.
                oAdapter.setOnItemChildClickListener((adapter1,view, itemPosition) -> {
                        //跳转分类页面
                    Navigator.getInstance().startCateType(context, tab+"");
                });
                break;
            case 7: //C
                Log.e(TAG, "-------------7-------------" + typeContent.getMoudletype());
                final FourViewHolder fourViewHolder = (FourViewHolder)holder;
                final List<MoudleDicTypeBean.RecommendationBean> fourRecommendations = typeContent.getRecommendation();
                //如果是长视频，不显示更多，
                if(typeContent.getAction().equals(SYPLAY)){
                    // more is shown only for svplay here. It is hidden again below when there are
                    // no recommendations.
                    fourViewHolder.more.setVisibility(View.VISIBLE);
                }else {
                    fourViewHolder.more.setVisibility(View.GONE);
                }
                // A null or empty recommendation list hides the title, the grid and the more
                // button, and no listeners are set.
                if(fourRecommendations!=null &&fourRecommendations.size()>0){
                    fourViewHolder.mName.setText(typeContent.getName());
                    Log.e("name", typeContent.getName());
                    fourViewHolder.mFourRv.setLayoutManager(new GridLayoutManager(context, 2));
                    Log.e("namemodel7", fourRecommendations.toString());
                    // The adapter gets the module's style, which is set before the adapter is
                    // attached.
                    MyFourAdapter myFourAdapter = new MyFourAdapter(R.layout.item, fourRecommendations);
                    myFourAdapter.setStyle(typeContent.getStyle());
                    fourViewHolder.mFourRv.setAdapter(myFourAdapter);
                    myFourAdapter.setOnItemChildClickListener((adapter1, view, itemPosition) ->{
                            typeContent.getId();
                            // Only clicks on the cover view navigate; any other child view click
                            // is ignored.
                            if (view.getId() == R.id.iv_cover_item) {
                                if(typeContent.getAction().equals(SYPLAY)) {
                                    Navigator.getInstance().startBrowserIntent(context, fourRecommendations.get(itemPosition).getShortVideoUrl());
                                }else {
                                    MoudleDicTypeBean.RecommendationBean bean = fourRecommendations.get(itemPosition);
                                    Navigator.getInstance().startDetailsActivity(context,bean.getId(),
                                            bean.getTypeId(),bean.getName(),isPpq);
                                }
                            }
                    });
                    //点击更多跳转二级分类
                    fourViewHolder.more.setOnClickListener((v)->{
                            // As in the six-picture module, the module's first recommendation
                            // is used.
                            MoudleDicTypeBean.RecommendationBean type = fourRecommendations.get(0);
                            Navigator.getInstance().startPrefectureActivity(context, type.getTypeId(), tab);
                    });
                }else {
                    fourViewHolder.mFourRv.setVisibility(View.GONE);
                    fourViewHolder.mName.setVisibility(View.GONE);
                    fourViewHolder.more.setVisibility(View.GONE);
                }
                break;
            case 8: //直播
                Log.e(TAG, "-------------8-------------" + typeContent.getMoudletype());
                final List<MoudleDicTypeBean.RecommendationBean> liveRecommendations = typeContent.getRecommendation();
                final LiveViewHolder liveHolder = (LiveViewHolder)holder;
                // The live module always hides more and uses a fixed title; the entry's own name
                // is not shown.
                liveHolder.more.setVisibility(View.GONE);
                liveHolder.name.setText("节目预约");
                // Vertical list of reservation items taken straight from the recommendations.
                liveHolder.live.setLayoutManager(new LinearLayoutManager(context));
                MyLiveAdapter liveAdapter = new MyLiveAdapter(R.layout.item_live_order,liveRecommendations);
                liveHolder.live.setAdapter(liveAdapter);
                break;
            case 9: //gallery
                MovieGarreryHolder movieHolder = (MovieGarreryHolder)holder;
                List<MoudleDicTypeBean.RecommendationBean> recommendation = typeContent.getRecommendation();
                MovieGarraryAdapter garraryAdapter = new MovieGarraryAdapter(context, recommendation, isPpq);
                // Selects the second item before the adapter is attached.
                movieHolder.mMoviewGallery.setSelectPosition(1);
                movieHolder.mMoviewGallery.setAdapter(garraryAdapter);
                // Keeps the gallery adapter's current position in step with the selected view.
                movieHolder.mMoviewGallery.setOnViewSelectedListener((view, selectedPosition) ->
                            garraryAdapter.setCurrentPosition(selectedPosition)
                );
              break;
            case 11: // 单张banner图
                SingleBannerViewHolder singleBannerHolder = (SingleBannerViewHolder)holder;
                // Only the first banner entry is used, so for type 11 upBanner must hold at least
                // one item.
                x.image().bind(singleBannerHolder.singleBanner, HttpConstants.getRealImgUrl(typeContent.getUpBanner().get(0).getHengImg()));
                singleBannerHolder.singleBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the screen started by startChangshiBuyActivity; none of
                        // the banner's data is passed along.
                        Navigator.getInstance().startChangshiBuyActivity(context);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // One row for each module entry.
        return list.size();
    }

    //M模块
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Banner pager for the M module, view type 0.
         */
        UltraViewPager ultraViewPager;
        public BannerViewHolder(View view) {
            super(view);
            ultraViewPager = (UltraViewPager)view.findViewById(R.id.ultra_viewpager_m);
        }

    }

    /**
     * Holder for view type 11 (R), a single image.
     */
    private class SingleBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView singleBanner;
        public SingleBannerViewHolder(View view) {
            super(view);
            singleBanner = (ImageView)view.findViewById(R.id.banner_single);
        }

    }

    //N模块 BANNER+CHECK
    private class BannerRecommendViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 1 (N). Binding only logs for this type, so the list and banner keep
         * their inflated state.
         */
        RecyclerView mBannerBottomRv;
        BGABanner mBga;
        public BannerRecommendViewHolder(View view) {
            super(view);
            mBannerBottomRv = (RecyclerView)view.findViewById(R.id.banner_recommend_rv);
            mBga = (BGABanner)view.findViewById(R.id.banner_model);
        }
    }

    private class HSelectBigViewHolder extends RecyclerView.ViewHolder {
        ViewPager mVp;
        public HSelectBigViewHolder(View view) {
            super(view);
            mVp = (ViewPager)view.findViewById(R.id.vp_live);
        }
    }

    //J 卡牌
    private class StackViewHolder extends RecyclerView.ViewHolder {
        /**
         * Swipe card view for view type 4 (J).
         */
        SwipeCardView mscv;
        public StackViewHolder(View view) {
            super(view);
            mscv = (SwipeCardView)view.findViewById(R.id.stack_model_item);
        }
    }

    private class SevenViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFiveRv;
        TextView mTopName;
        TextView changeD;
        LinearLayout root;
        LinearLayout top;
        RoundImageView topcover;
        TextView topname;
        TextView subname;
        public SevenViewHolder(View view) {
            super(view);
            mFiveRv = (RecyclerView)view.findViewById(R.id.five_rv);
            mTopName = (TextView)view.findViewById(R.id.tv_top_name_item);
            changeD = (TextView)view.findViewById(R.id.home_change);
            root = (LinearLayout)view.findViewById(R.id.ll_modeld);
            top = (LinearLayout)view.findViewById(R.id.five_top);
            topcover = (RoundImageView)view.findViewById(R.id.iv_cover_five_top);
            topname = (TextView)view.findViewById(R.id.tv_name_fivetop_item);
            subname = (TextView)view.findViewById(R.id.tv_name_five_subname);
        }
    }

    /**
     * Holder for view type 7 (C): a title, a two-column grid and a more link.
     */
    private class FourViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFourRv;
        TextView mName;
        TextView more;
        public FourViewHolder(View itemView){
            super(itemView);
            mName = (TextView)itemView.findViewById(R.id.tv_top_left_item);
            mFourRv = (RecyclerView)itemView.findViewById(R.id.four_model_rv);
            more = (TextView) itemView.findViewById(R.id.tv_special_four_more);
        }
    }

    //D 横屏推荐内容
    private class FiveViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view types 2 (Q) and 10 (D). homeChangeLayout wraps the change button and is
         * hidden for type 10.
         */
        RecyclerView mFiveRv;
        TextView mTopName;
        TextView changeD;  //换一批
        LinearLayout root; //顶图根布局
        LinearLayout top; //点击跳转布局
        RoundImageView topcover;
        TextView topname;
        TextView subname;  //更新多少集
        LinearLayout homeChangeLayout;//换一批
        public FiveViewHolder(View view) {
            super(view);
            mFiveRv = (RecyclerView)view.findViewById(R.id.five_rv);
            mTopName = (TextView)view.findViewById(R.id.tv_top_name_item);
            changeD = (TextView)view.findViewById(R.id.home_change);
            root = (LinearLayout)view.findViewById(R.id.ll_modeld);
            top = (LinearLayout)view.findViewById(R.id.five_top);
            topcover = (RoundImageView)view.findViewById(R.id.iv_cover_five_top);
            topname = (TextView)view.findViewById(R.id.tv_name_fivetop_item);
            subname = (TextView)view.findViewById(R.id.tv_name_five_subname);
            homeChangeLayout =(LinearLayout)view.findViewById(R.id.home_change_layout);
        }
    }

    //O 点播模板视频标签
    private class ModelOViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 6 (O), a one-row grid of video tags.
         */
        RecyclerView modelo;
        public ModelOViewHolder(View view) {
            super(view);
            modelo = (RecyclerView)view.findViewById(R.id.rv_model_o);
        }
    }

    //E 六图特辑 or 生活化创作
    private class SixViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 3 (E). special and noSpecial are alternative headers, and each bind
         * shows exactly one of them.
         */
        RecyclerView mSixRv;
        TextView mTopName; //没有专题的时候
        LinearLayout noSpecial; //没有专题
        RelativeLayout special; //顶图专题名称
        TextView more;
        TextView nameSpecial;
        public SixViewHolder(View view) {
            super(view);
            mSixRv = (RecyclerView)view.findViewById(R.id.six_model_rv);
            mTopName = (TextView)view.findViewById(R.id.tv_top_name_item);
            noSpecial = (LinearLayout) view.findViewById(R.id.ll_top_no_special);
            special = (RelativeLayout)view.findViewById(R.id.rl_special_top);
            more = (TextView)view.findViewById(R.id.tv_special_more);
            nameSpecial = (TextView)view.findViewById(R.id.tv_special_name);
        }
    }
        //直播 L模块
        private class LiveViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holder for view type 8 (L). more is looked up by the same id as in FourViewHolder
             * and is hidden on every bind.
             */
            TextView name; //标题
            RecyclerView live; //预约内容
            TextView more; //更多
        public LiveViewHolder(View view){
                super(view);
                name = (TextView) view.findViewById(R.id.tv_top_left_item);
                live= (RecyclerView)view.findViewById(R.id.live_model_rv);
                more = (TextView)view.findViewById(R.id.tv_special_four_more);
            }
        }

        //top画廊
        private class MovieGarreryHolder extends RecyclerView.ViewHolder {
            /**
             * Holder for view type 9 (K).
             */
            private GalleryRecyclerView mMoviewGallery;
            public MovieGarreryHolder(View itemView) {
                super(itemView);
                mMoviewGallery = (GalleryRecyclerView) itemView.findViewById(R.id.gallary_model_ry);
            }
        }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Appends one Card per recommendation, in list order, copying its image into imageId and its
     * name into name. Nothing is removed, so cards grows by the list's size on each call. An empty
     * list adds nothing.
     */
    private void getDummyData(List<MoudleDicTypeBean.RecommendationBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            Card card = new Card();
            card.imageId = bean.get(i).getImg();
            card.name = bean.get(i).getName();
            cards.add(card);
        }
    }
}

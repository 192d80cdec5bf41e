/*
 * Builds a home-tab list in which each entry of a module list becomes one row. The entry's
 * module-type letter is mapped to a view type through mOrder, and that view type picks the row's
 * layout and binding. onCreateViewHolder inflates a layout and wraps it in the matching holder
 * class. onBindViewHolder reads the same entry and fills that holder, usually by installing a
 * nested adapter, banner or pager and wiring clicks to Navigator screens. View-type-10 rows load
 * their content over HTTP, and their swap button requests further pages; these share the
 * changeNum, pageCount and contentBean fields across calls, and setMoudleDicType replaces the list
 * and redraws every row.
 */
package zcool.fy.adapter;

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
import zcool.fy.adapter.home.GalleryViewPagerAdapter;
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

//加载 recyclerview 的 adapter
public class MyRecycleViewTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag for the view-holder creation and banner-setup log lines.
     */
    private static final String TAG = "MyRecycleViewTabAdapter";
    /**
     * Source rows, one per module. An index in this list is the adapter position, and getItemCount
     * returns its size, or 0 when the list is null.
     */
    private List<MoudleDicTypeBean> moudleDicType;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Filled by init. getItemViewType unboxes the value it looks up here, so every module type
     * that appears in moudleDicType must be a key of this map.
     */
    private Map<String, Integer> mOrder;   //模块类型 -> 视图类型
    /**
     * Action value compared with each module's getAction() in cases 3, 7 and 10. On a match,
     * clicks open startBrowserIntent with the item's short-video URL instead of the details
     * screen.
     */
    private static final String SYPLAY = "svplay";
    HomeDataBean.BodyBean list;
    /**
     * Reassigned on each bind of a view-type-4 row. The fling listener's refill notifies whichever
     * adapter this field holds at the moment it fires.
     */
    private CardsAdapter arrayAdapter;    // stackviewholder 的适配器
    /**
     * Card list shared by every stack row. getDummyData only appends to it, so each bind and each
     * near-empty refill adds another copy of the recommendations.
     */
    private ArrayList<Card> al = new ArrayList<>();
    /**
     * Item shown at the top of a type-10 row, set by both the first load and each swap response.
     * The top click listener reads this field when tapped, so it opens whichever item was stored
     * last.
     */
    private ModelDData.BodyBean.ContentBean contentBean;
    /**
     * Page counter shared by all type-10 rows. It starts at 1, is sent as pageNum on the first
     * load, and is advanced by the swap button, which wraps it back to 1 once it passes pageCount.
     */
    private int changeNum = 1;
    /**
     * Page total taken from the most recent type-10 response. It holds 3 until a response
     * overwrites it.
     */
    private int pageCount=3;
    /**
     * Tab identifier passed to navigation. The "more" handlers in cases 3 and 7 parse it with
     * Integer.parseInt, so it must hold a decimal integer there; startCateType receives it
     * unchanged as a string.
     */
    private String tab;
  /**
   * Forwarded unchanged to every details-screen launch and to the banner and gallery pager
   * adapters. It is false unless the four-argument constructor sets it.
   */
  private boolean isPpq=false;

    /**
     * Leaves isPpq false. Like the other constructor, it must call init so that getItemViewType
     * has its map before the RecyclerView asks for any view type.
     */
    public MyRecycleViewTabAdapter(Context context, List<MoudleDicTypeBean> moudleDicType, String tab) {
        mContext = context;
        this.tab = tab;
        this.moudleDicType = moudleDicType;
        init();
    }
    /**
     * Same setup as the three-argument constructor, but it also stores isPpq before init runs.
     */
    public MyRecycleViewTabAdapter(Context context, List<MoudleDicTypeBean> moudleDicType, String tab,boolean isPpq) {
        this.isPpq=isPpq;
        mContext = context;
        this.tab = tab;
        this.moudleDicType = moudleDicType;
        init();
    }

    /**
     * Maps each module-type letter to a view type handled by onCreateViewHolder. The letters E and
     * A share view type 3, so both bind as the zone grid with the same holder and click handling.
     */
    private void init() {
        mOrder = new HashMap<>();
        mOrder.put("M", 0);
        mOrder.put("C", 7);
        mOrder.put("D", 10);
        mOrder.put("E", 3);
        mOrder.put("J", 4);
        mOrder.put("K", 9);
        mOrder.put("N", 1);
        mOrder.put("L", 8);
        mOrder.put("O", 6);
        mOrder.put("Q", 2);
        mOrder.put("R", 11);
        mOrder.put("A", 3);
    }

    /**
     * Inflates the layout for the view type and wraps it in its holder. Types 2 and 10 share the
     * FiveViewHolder layout. Some layouts inflate with a null parent, so the root layout params
     * from their XML are not applied against the RecyclerView; the others pass parent with
     * attachToRoot false. A view type not listed leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The inflater is rebuilt from mContext on every call and stored in a field.
        inflater = LayoutInflater.from(mContext);
        View view;
       Log.e(TAG, "onCreateViewHolder: "+viewType );
        switch (viewType) {
            case 0:
                //轮播
                view = inflater.inflate(R.layout.bannner_model_m, parent, false);
                holder = new BannerViewHolder(view);
                break;
            case 1:
                //轮播 推荐   recyclerview
                view = inflater.inflate(R.layout.bannner_recommend_model, null);
                holder = new BannerRecommendViewHolder(view);
                break;

            case 2:
            case 10:
                //五   分类列表
                view = inflater.inflate(R.layout.five_model, null);
                holder = new FiveViewHolder(view);
                break;
            case 3:
                //六   专区的摸样
                view = inflater.inflate(R.layout.six_model, null);
                holder = new SixViewHolder(view);
                break;
            case 4:
                //Stack
                view = inflater.inflate(R.layout.stack_model, parent, false);
                holder = new StackViewHolder(view);
                break;
            case 5:
                //大分类  viewpager
                view = inflater.inflate(R.layout.h_select_big_model, null);
                holder = new HSelectBigViewHolder(view);
                break;
            case 6:
                //横向
                view = inflater.inflate(R.layout.model_o, parent, false);
                holder = new ModelOViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.four_model, null);
                holder = new FourViewHolder(view);
                break;
            case 8:
                view = inflater.inflate(R.layout.live_appoint_model, null);
                holder = new LiveViewHolder(view);
                break;
            case 9:
                view = inflater.inflate(R.layout.gallary_model, parent, false);
                holder = new MovieGarreryHolder(view);
                break;
            case 11:
                view =inflater.inflate(R.layout.bannner_model_single,parent,false);
                holder= new SingleBannerViewHolder(view);
                break;
        }

        return holder;
    }

    //带 payload 的局部刷新只隐藏"换一换"
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            FiveViewHolder fiveHolder= (FiveViewHolder) holder;
            fiveHolder.changeD.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The same entry drives both the view-type choice below and the data written into the row.
        MoudleDicTypeBean typeContent = moudleDicType.get(position);
        int typeid = getItemViewType(position);
        switch (typeid) {
            case 0:
                BannerViewHolder holder0 = (BannerViewHolder) holder;

                //轮播
                if (typeContent.getUpBanner()==null ||typeContent.getUpBanner().size()==0){
                    holder0.ultraViewPager.setVisibility(View.GONE);
                }else {
                holder0.ultraViewPager.setVisibility(View.VISIBLE);
                holder0.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                // A new UltraPagerAdapter is installed on every bind, built from this row's
                // banners and the isPpq flag.
                holder0.ultraViewPager.setAdapter(new UltraPagerAdapter(mContext,typeContent.getUpBanner(),isPpq));
                holder0.ultraViewPager.setMultiScreen(1f);
                holder0.ultraViewPager.setItemRatio(1.0d);
                holder0.ultraViewPager.setRatio(1f);
                holder0.ultraViewPager.setAutoMeasureHeight(true);
                holder0.ultraViewPager.setPageTransformer(false, new UltraScaleTransformer1());
                // The pager starts at page 1 rather than 0, then auto-advances every 2000
                // milliseconds.
                holder0.ultraViewPager.setCurrentItem(1);
                holder0.ultraViewPager.setAutoScroll(2000);
                }
                break;
            case 1:
                BannerRecommendViewHolder holder1 = (BannerRecommendViewHolder) holder;
                //banner+topbanner+bottombannerrv   loop
                bannerSetting(position,holder1);
                break;
            case 3:
                SixViewHolder sixholder = (SixViewHolder) holder;
                final List<MoudleDicTypeBean.RecommendationBean> been3 = typeContent.getRecommendation();
                // Three-column grid. The zone adapter is told whether to show scores: false for
                // short-video modules, true for the rest.
                sixholder.mSixRv.setLayoutManager(new GridLayoutManager(mContext,3));
                boolean score;
                // getAction() is dereferenced directly, so any module reaching this case needs a
                // non-null action. For the short-video action the special header shows the module
                // name; otherwise the plain header shows it, and the other header is hidden.
                if (typeContent.getAction().equals(SYPLAY)) {
                    sixholder.special.setVisibility(View.VISIBLE);
                    sixholder.noSpecial.setVisibility(View.GONE);
                    sixholder.nameSpecial.setText(typeContent.getName());
                    score=false;

                } else {
                    sixholder.special.setVisibility(View.GONE);
                    sixholder.noSpecial.setVisibility(View.VISIBLE);
                    sixholder.mTopName.setText(typeContent.getName());
                    score=true;
                }
                final MySixAdapter mySixAdapter = new MySixAdapter(typeContent, mContext,score);
                sixholder.mSixRv.setFocusable(false);
                sixholder.mSixRv.setFocusable(false);
                sixholder.mSixRv.setAdapter(mySixAdapter);
                // The click position is looked up in been3, the recommendation list read at bind
                // time, so adapter positions must match that list's order.
                mySixAdapter.setOnItemClickListener(position1 -> {
                    if (typeContent.getAction().equals(SYPLAY)) {
                        Navigator.getInstance().startBrowserIntent(mContext, been3.get(position1).getShortVideoUrl());
                    } else {
                        MoudleDicTypeBean.RecommendationBean type = been3.get(position1);
                        Navigator.getInstance().startDetailsActivity(mContext, type.getId(), type.getTypeId(), type.getName(),isPpq);

                    }
                });
                sixholder.more.setOnClickListener(v -> {
                    // The zone is the type of the row's titles, read off its first one. The same
                    // applies to the "more" handler in case 7.
                    MoudleDicTypeBean.RecommendationBean type = been3.get(0);
                    Navigator.getInstance().startPrefectureActivity(mContext, type.getTypeId(), Integer.parseInt(tab));
                });
                break;
            case 4:
                //stack viewholder
                StackViewHolder holder4 = (StackViewHolder) holder;
                // Appends this row's recommendations to the shared al list before a new
                // CardsAdapter wraps the whole list.
                getDummyData(typeContent.getRecommendation());
                arrayAdapter = new CardsAdapter(mContext, al);
                holder4.mscv.setAdapter(arrayAdapter);
                holder4.mscv.setFlingListener(new SwipeCardView.OnCardFlingListener() {
                    @Override
                    public void onCardExitLeft(Object dataObject) {

                    }

                    @Override
                    public void onCardExitRight(Object dataObject) {

                    }

                    @Override
                    public void onAdapterAboutToEmpty(int itemsInAdapter) {
                        // When the stack nears empty, the same recommendations are appended again
                        // and the adapter in arrayAdapter is notified. The cards therefore cycle
                        // through the list without end.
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

                holder4.mscv.setOnItemClickListener(new SwipeCardView.OnItemClickListener() {
                    @Override
                    public void onItemClicked(int itemPosition, Object dataObject) {
                        // itemPosition is taken modulo the recommendation count, since cards past the
                        // first refill repeat that list in the same order.
                        MoudleDicTypeBean.RecommendationBean bean = typeContent.getRecommendation().get(itemPosition % typeContent.getRecommendation().size());
                        // For example, with three recommendations a click on card position 4 maps
                        // to index 4 % 3 = 1, which is the second recommendation.
                        Navigator.getInstance().startDetailsActivity(mContext,bean.getId(),bean.getTypeId(),bean.getName(),isPpq);
                    }
               });
                break;
            case 6:
                ModelOViewHolder holder6 = (ModelOViewHolder) holder;
                List<MoudleDicTypeBean.VideoTag> videoTag = typeContent.getVideoTag();
                // One column per video tag keeps all tags in a single row. getVideoTag() must be
                // non-null and non-empty, since GridLayoutManager rejects a span count below 1.
                holder6.modelo.setLayoutManager(new GridLayoutManager(mContext, videoTag.size()));
                holder6.modelo.setEnabled(false);
                holder6.modelo.setFocusable(false);
                ModelOAdapter oAdapter = new ModelOAdapter(R.layout.model_o_item, videoTag);
                holder6.modelo.setAdapter(oAdapter);
                // A child click anywhere in the tag row opens the category screen for the tab
                // string; the tapped position is not used.
                oAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                    //跳转到对应的 tab 子类型
                    Navigator.getInstance().startCateType(mContext,tab);
                });
                break;
            case 7:
                FourViewHolder fourViewHolder = (FourViewHolder) holder;
                final List<MoudleDicTypeBean.RecommendationBean> model7 = typeContent.getRecommendation();
                // The "more" link appears only for short-video modules. The empty-list branch
                // below hides it again whatever the action.
                if (typeContent.getAction().equals(SYPLAY)) {
                    fourViewHolder.more.setVisibility(View.VISIBLE);
                } else {
                    fourViewHolder.more.setVisibility(View.GONE);
                }
                // Null or empty recommendations hide the grid, the title and the link, so no empty
                // section is drawn.
                if (model7 != null && model7.size() > 0) {
                    fourViewHolder.mName.setText(typeContent.getName());
                    fourViewHolder.mFourRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    // Items use R.layout.item in a two-column grid. The module's style is handed
                    // to the adapter before the adapter is attached.
                    MyFourAdapter myFourAdapter = new MyFourAdapter(R.layout.item, model7);
                    myFourAdapter.setStyle(typeContent.getStyle());
                    fourViewHolder.mFourRv.setAdapter(myFourAdapter);
                    fourViewHolder.mFourRv.setFocusable(false);
                    fourViewHolder.mFourRv.setEnabled(false);
                    myFourAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                        // Only taps on the cover view navigate; any other child id does nothing.
                        switch (view.getId()) {
                            case R.id.iv_cover_item:
                                if (typeContent.getAction().equals(SYPLAY)) {
                                    Navigator.getInstance().startBrowserIntent(mContext, model7.get(position1).getShortVideoUrl());
                                } else {
                                    MoudleDicTypeBean.RecommendationBean bean = model7.get(position1);
                                    String name = bean.getName();
                                    Log.e("recycadaptername", name);
                                    Navigator.getInstance().startDetailsActivity(mContext, bean.getId(), bean.getTypeId(), bean.getName(),isPpq);
                                }
                                break;
                        }
                    });
                    fourViewHolder.more.setOnClickListener(v -> {
                        MoudleDicTypeBean.RecommendationBean type = model7.get(0);
                        Navigator.getInstance().startPrefectureActivity(mContext, type.getTypeId(), Integer.parseInt(tab));
                    });
                } else {
                    fourViewHolder.mFourRv.setVisibility(View.GONE);
                    fourViewHolder.mName.setVisibility(View.GONE);
                    fourViewHolder.more.setVisibility(View.GONE);
                }
                break;
            case 8:
                List<MoudleDicTypeBean.RecommendationBean> been8 = typeContent.getRecommendation();
                LiveViewHolder holder8 = (LiveViewHolder) holder;
                // The header is fixed text and this module's "more" link is always hidden. The
                // list underneath scrolls vertically.
                holder8.more.setVisibility(View.GONE);
                // 直播
                holder8.name.setText("节目预约");
                holder8.live.setLayoutManager(new LinearLayoutManager(mContext));
                holder8.live.setFocusable(false);
                holder8.live.setEnabled(false);
                MyLiveAdapter liveAdapter = new MyLiveAdapter(R.layout.item_live_order, been8);
                holder8.live.setAdapter(liveAdapter);
                break;
            case 9:
                MovieGarreryHolder holder9 = (MovieGarreryHolder) holder;
                //电影
              List<MoudleDicTypeBean.RecommendationBean> recommendation = typeContent.getRecommendation();
                // The gallery pager loops without end and auto-advances every 2000 milliseconds.
                // It is scaled with the same transformer as the view-type-0 banner.
                holder9.garrery_vp.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                GalleryViewPagerAdapter galleryViewPagerAdapter= new GalleryViewPagerAdapter(recommendation, mContext,isPpq);
                holder9.garrery_vp.setAdapter(galleryViewPagerAdapter);
                holder9.garrery_vp.setAutoMeasureHeight( true );
                holder9.garrery_vp.setPageTransformer( false, new UltraScaleTransformer1() );
                holder9.garrery_vp.setInfiniteLoop(true);
                holder9.garrery_vp.setAutoScroll(2000);
                break;

            case 10:
                FiveViewHolder fiveViewHolder = (FiveViewHolder) holder;
                // A fresh child adapter is made on every bind. It is filled only when the HTTP
                // response arrives, and the swap handler below captures this same instance.
                MyFiveAdapter myFiveAdapter = new MyFiveAdapter(mContext,isPpq);

                // Receives the first response's items once the top item has been removed.
                final List<ModelDData.BodyBean.ContentBean> contentNew = new ArrayList<>();

                //设置 名称
                fiveViewHolder.mTopName.setText(typeContent.getName());

                // Request parameters are the module id, the style, the shared changeNum as
                // pageNum, and a page size. Since typeid is always 10 inside this case, the page
                // size sent is 7.
                Map<String, Object> map = new HashMap<>();
                map.put("moudleId",typeContent.getId());
                map.put("style",typeContent.getStyle());
                map.put("pageNum",changeNum);
                map.put("numPerPage",typeid==2?5:7);
                // typeid is 10 in this case, so the subtitle is always hidden and the adapter is
                // told not to show time or count.
                if (typeid==10){
                    //隐藏副标题，不展示时间或数量
                    fiveViewHolder.subname.setVisibility(View.INVISIBLE);
                    myFiveAdapter.setShowTimeOrcount(false);

                }
                myFiveAdapter.setAction(typeContent.getAction());
                // The row is bound before any data arrives, and onResponse fills it later. Errors
                // are ignored, which leaves the row as it was inflated.
                HttpApis.getInstance().getModelDContent(map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // pageCount is read from the body before rspCode is checked, so every
                        // response must carry body and page data. The value goes into the shared
                        // field used for the swap handler's wraparound.
                        ModelDData modelDData = new Gson().fromJson(response, ModelDData.class);
                         pageCount = modelDData.getBody().getPage().getPageCount();
                        // Only rspCode "0" with non-null content makes the row visible. Any other
                        // code hides the row's root.
                        if (modelDData.getHead().getRspCode().equals("0") && modelDData.getBody().getContent()!=null) {
                            //0 的时候才展示
                            fiveViewHolder.root.setVisibility(View.VISIBLE);
                            List<ModelDData.BodyBean.ContentBean> content = modelDData.getBody().getContent();
                            if (content.size() > 0 && content != null){

                                Log.e("new",""+content.size());
                                //将第一个设置为顶部的 model
                                contentBean = content.get(0);
                                x.image().bind(fiveViewHolder.topcover, HttpConstants.getRealImgUrl(contentBean.getHengImg()));
                                fiveViewHolder.topname.setText(contentBean.getName());
                                fiveViewHolder.subname.setText("更新至" + contentBean.getJjs() + "集");
                                // The listener reads the contentBean field at tap time rather than
                                // the item captured here, so a later swap response changes what
                                // the top entry opens.
                                fiveViewHolder.top.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (typeContent.getAction().equals(SYPLAY)){
                                            Navigator.getInstance().startBrowserIntent(mContext,contentBean.getShortVideoUrl());
                                        }else{
                                            Navigator.getInstance().startDetailsActivity(mContext,contentBean.getId(),contentBean.getTypeId(),contentBean.getName(),isPpq);

                                        }
                                    }
                                });

                                fiveViewHolder.mFiveRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                                //第一个已用作顶部，从列表中移除
                                for (int i = 0; i < 1; i++) {
                                    content.remove(0);
                                }
                                contentNew.addAll(content);
                                Log.e("con", "" + contentNew.size());
                                // The swap button shows only when more than four items remain
                                // after the top one. For example, 7 fetched leave 6 and it shows;
                                // 5 fetched leave 4 and it hides.
                                if (contentNew.size()>4){
                                    fiveViewHolder.changeD.setVisibility(View.VISIBLE);
                                }else{
                                    fiveViewHolder.changeD.setVisibility(View.GONE);
                                }
                                // Data is set before the adapter is attached to mFiveRv a few
                                // lines below.
                                myFiveAdapter.setData(contentNew);
                                myFiveAdapter.notifyDataSetChanged();
                                fiveViewHolder.mFiveRv.setFocusable(false);
                                fiveViewHolder.mFiveRv.setEnabled(false);
                                fiveViewHolder.mFiveRv.setAdapter(myFiveAdapter);
                            }
                        }else{
                            fiveViewHolder.root.setVisibility(View.GONE);
                        }
                    }
                });
                // Each bind attaches a new swap listener. It builds its own request map rather
                // than reusing map.
                fiveViewHolder.changeD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("moudleId",typeContent.getId());
                        map1.put("style",typeContent.getStyle());
                        // changeNum is incremented first and reset to 1 once it passes pageCount;
                        // pageNum is then sent as changeNum + 1. With pageCount 3 and changeNum 1,
                        // successive taps set changeNum to 2, 3, 1, 2 and request pages 3, 4, 2,
                        // 3.
                        if (++changeNum>pageCount){
                            changeNum=1;
                        }
                        map1.put("pageNum",changeNum+1);
                        // Swap pages ask for 5 items, unlike the 7 requested on the first load.
                        map1.put("numPerPage",5);
                        Log.e("pagenum", map1.get("pageNum").toString());
                        HttpApis.getInstance().getModelDContent(map1, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                ModelDData modelDData = new Gson().fromJson(response, ModelDData.class);
                                // A response whose rspCode is not "0" or whose content is null or
                                // empty is ignored.
                                List<ModelDData.BodyBean.ContentBean> content = "0".equals(modelDData.getHead().getRspCode()) ? modelDData.getBody().getContent() : null;
                                if (content == null || content.isEmpty()) return;

                                if (content.size()>0 && content!=null){
                                    Log.e("content_click",""+content.size());
                                }
                                fiveViewHolder.root.setVisibility(View.VISIBLE);
                                // As on the first load, the first item fills the top entry and the
                                // contentBean field. Any top click listener set by the first load
                                // now opens this item.
                                contentBean = content.get(0);
                                x.image().bind(fiveViewHolder.topcover, HttpConstants.getRealImgUrl(contentBean.getHengImg()));
                                fiveViewHolder.topname.setText(contentBean.getName());
                                fiveViewHolder.subname.setText("更新至" + contentBean.getJjs() + "集");

                                final List<ModelDData.BodyBean.ContentBean> contentNewClick = new ArrayList<>();

                                // A single item leaves nothing for the grid, so the grid is
                                // hidden.
                                if (content.size() == 1){
                                    fiveViewHolder.mFiveRv.setVisibility(View.GONE);
                                }

                                // The rest is copied only when more than five items arrive, and
                                // each is inserted at index 0, so the grid shows them in reverse.
                                // For example, items A to F give F, E, D, C, B. With five or fewer
                                // items contentNewClick stays empty.
                                if (content.size() > 1 && content.size() > 5) {

                                    for (int i =1; i < content.size(); i++) {
                                        contentNewClick.add(0,content.get(i));
                                    }


                                }

                                if (contentNewClick.size()==1){
                                    //如果只剩余一条 就不要展示加载
                                    fiveViewHolder.mFiveRv.setVisibility(View.GONE);
                                }
                                if (contentNewClick.size()>1 &&content.size()<5){
                                    //小于 这个值的时候把加载更多的
                                    fiveViewHolder.changeD.setVisibility(View.GONE);
                                }
                                // The child adapter gets the new list without a notify of its own.
                                // The row is refreshed through the outer notify below.
                                myFiveAdapter.setData(contentNewClick);
                                // Scans positions from 0 for the first type-10 row, checking up to
                                // mOrder.size() + 1 positions. postionstart ends at that row's
                                // index; for example, a first type-10 row at position 2 gives 2.
                                int postionstart=0;
                                Log.e("order",""+mOrder.size());
                                for (int i=0;i<mOrder.size()+1;i++){
                                    if (getItemViewType(i)==10){
                                        break;
                                    }
                                    postionstart++;
                                }
                               Log.e("ppppp",""+postionstart);
                                // Notifies the one item at postionstart + 1 with payload 1. The
                                // payload overload of onBindViewHolder handles this by hiding
                                // changeD instead of running a full rebind.
                                notifyItemRangeChanged(postionstart+1,1,1);//加载更多的时候  而不是刷新整个界面


                            }
                        });
                    }
                });
                break;
            case 11:
                SingleBannerViewHolder holder11 = (SingleBannerViewHolder) holder;
                // Only the first upBanner entry's wide image is shown, so this module needs a
                // non-empty upBanner. A tap calls startChangshiBuyActivity whatever the banner
                // data.
                x.image().bind(holder11.singleBanner,HttpConstants.getRealImgUrl(typeContent.getUpBanner().get(0).getHengImg()));
                holder11.singleBanner.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        //点击事件
                        Navigator.getInstance().startChangshiBuyActivity(mContext);
                    }
                });

                break;
        }
    }
    /**
     * Fills a type-1 row for the entry at position i: the upper BGABanner from upBanner and the
     * horizontal strip below from downBanner. Each part is hidden when its list is missing. The
     * method also stores a free flag in Preferences, taken from one down-banner item.
     */
    private void bannerSetting(int i, BannerRecommendViewHolder holderLoop) {
        Log.e(TAG, "bannerSetting: " );

        //banner
        final List<MoudleDicTypeBean.UpBannerBean> upBanner = moudleDicType.get(i).getUpBanner();
        List<String> mImg = new ArrayList<>();
        List<String> mTitle = new ArrayList<>();

            // The upper banner shows when the list exists and its first element is non-null, so
            // the list must then hold at least one element.
            if(upBanner!=null && upBanner.get(0)!=null ){
                holderLoop.mBga.setVisibility(View.VISIBLE);
                    for (int num=0;num<upBanner.size();num++){
                        // Prefers the wide image, falling back to getImg() when getHengImg() is
                        // null or empty. Images and titles are added in pairs, so index n in both
                        // lists and in upBanner refers to the same banner.
                        if (upBanner.get(num).getHengImg()!=null &&!upBanner.get(num).getHengImg().equals("")){
                            mImg.add(HttpConstants.getRealImgUrl(upBanner.get(num).getHengImg()));
                        }else{
                            mImg.add(HttpConstants.getRealImgUrl(upBanner.get(num).getImg()));
                        }
                        mTitle.add(upBanner.get(num).getName());
                    }

                    holderLoop.mBga.setData(mImg, mTitle);
                    holderLoop.mBga.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            // Picasso loads each already-resolved URL into its banner page.
                            Picasso.with(mContext).load(model).into(itemView);
                        }
                    });
                    holderLoop.mBga.setDelegate(new BGABanner.Delegate() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int posit) {
                            // posit indexes upBanner directly. This holds because mImg has one
                            // entry per upBanner element, in the same order.
                            Log.e("upBannername", upBanner.get(posit).getName());
                            Navigator.getInstance().startDetailsActivity(mContext, upBanner.get(posit).getId(), upBanner.get(posit).getTypeId(), upBanner.get(posit).getName(),isPpq);
                        }
                    });
        }else{
                holderLoop.mBga.setVisibility(View.GONE);
            }

        //下面一层的展示的东西
        final List<MoudleDicTypeBean.DownBannerBean> downBanner = moudleDicType.get(i).getDownBanner();
        if (downBanner != null && downBanner.size() > 0) {
            Log.e(TAG, "DownBannerBean: " );
            holderLoop.mBannerBottomRv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holderLoop.mBannerBottomRv.setLayoutManager(linearLayoutManager);
            holderLoop.mBannerBottomRv.setEnabled(false);
            holderLoop.mBannerBottomRv.setFocusable(false);
            BaseQuickAdapter<MoudleDicTypeBean.DownBannerBean, BaseViewHolder> baseQuickAdapter = new BannerRecommendAdapter(R.layout.bottom_bannner_item, downBanner);
            holderLoop.mBannerBottomRv.setAdapter(baseQuickAdapter);
            // The item is chosen by the row's own position i, not by a banner index, so downBanner
            // must have more than i elements.
            String downBannerisfree = downBanner.get(i).getIsfree();

            if (downBanner == null) {
                Preferences.INSTANCE.putIsFree(false);
            } else if("0".equals(downBannerisfree) || "2".equals(downBannerisfree)) {
                Preferences.INSTANCE.putIsFree(true);
            }else{
                Preferences.INSTANCE.putIsFree(false);
            }

            baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the cover image navigate, using the clicked position to index
                    // downBanner.
                    if (view.getId() == R.id.iv_cover_item_bd) {
                        Log.e("downname", downBanner.get(position).getName());
                        Navigator.getInstance().startDetailsActivity(mContext, downBanner.get(position).getId(), downBanner.get(position).getTypeId(), downBanner.get(position).getName(),isPpq);
                    }
                }
            });
        }else{
            holderLoop.mBannerBottomRv.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one Card per recommendation, copying the image and name, to the shared al list
     * without clearing it. For example, two calls with three recommendations leave six cards. bean
     * must be non-null.
     */
    private void getDummyData(List<MoudleDicTypeBean.RecommendationBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            Card card = new Card();
            card.imageId = bean.get(i).getImg();
            card.name = bean.get(i).getName();
            al.add(card);
        }
    }

    /**
     * Looks up the row's module-type letter in mOrder. The letter must be a key there, or unboxing
     * the null result throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        return mOrder.get(moudleDicType.get(position).getMoudletype());
    }

    /**
     * A null or empty list gives 0 rows.
     */
    @Override
    public int getItemCount() {
        return moudleDicType != null && moudleDicType.size() > 0 ? moudleDicType.size() : 0;
    }

    /**
     * Holder for view type 8: header text, the more link (which the bind hides) and the vertical
     * list.
     */
    private class LiveViewHolder extends RecyclerView.ViewHolder {
        RecyclerView live;
        TextView more, name;

        public LiveViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_top_left_item);
            live = (RecyclerView) view.findViewById(R.id.live_model_rv);
            more = (TextView) view.findViewById(R.id.tv_special_four_more);
        }
    }

    /**
     * Holder for view type 6, holding only the tag grid.
     */
    private class ModelOViewHolder extends RecyclerView.ViewHolder {
        RecyclerView modelo;

        public ModelOViewHolder(View view) {
            super(view);
            modelo = (RecyclerView) view.findViewById(R.id.rv_model_o);
        }
    }

    /**
     * Holder for view type 1; bannerSetting fills mBga and the bottom strip.
     */
    private class BannerRecommendViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mBannerBottomRv;
        BGABanner mBga;

        public BannerRecommendViewHolder(View view) {
            super(view);
            mBannerBottomRv = (RecyclerView) view.findViewById(R.id.banner_recommend_rv);
            mBga = (BGABanner) view.findViewById(R.id.banner_model);
        }
    }


    /**
     * Holder for view type 0, the auto-scrolling UltraViewPager banner.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        UltraViewPager ultraViewPager;

        public BannerViewHolder(View view) {
            super(view);
            ultraViewPager = (UltraViewPager) view.findViewById(R.id.ultra_viewpager_m);
        }
    }

    private class SevenViewHolder extends RecyclerView.ViewHolder {
        //特殊的五张图
        RecyclerView mFiveRv;
        TextView mTopName;
        TextView changeD;   //换一换
        LinearLayout root;

        LinearLayout top;
        RoundImageView topcover;
        TextView topname, subname;

        public SevenViewHolder(View view) {
            super(view);

            mFiveRv = (RecyclerView) view.findViewById(R.id.five_rv);
            mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
            changeD = (TextView) view.findViewById(R.id.home_change);
            root = (LinearLayout) view.findViewById(R.id.ll_modeld);

            top = (LinearLayout) view.findViewById(R.id.five_top);
            topcover = (RoundImageView) view.findViewById(R.id.iv_cover_five_top);
            topname = (TextView) view.findViewById(R.id.tv_name_fivetop_item);
            subname = (TextView) view.findViewById(R.id.tv_name_five_subname);
        }
    }

    /**
     * Holder for view types 2 and 10, and the target of the payload cast. changeD is the swap
     * button, root is hidden when a load fails, and the top fields show the first item.
     */
    private class FiveViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFiveRv;
        TextView mTopName;
        TextView changeD;   //换一换
        LinearLayout root;
        LinearLayout top;
        RoundImageView topcover;
        TextView topname, subname;
        LinearLayout homeChangeLayout;

        public FiveViewHolder(View view) {
            super(view);

            mFiveRv = (RecyclerView) view.findViewById(R.id.five_rv);
            mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
            changeD = (TextView) view.findViewById(R.id.home_change);
            root = (LinearLayout) view.findViewById(R.id.ll_modeld);

            top = (LinearLayout) view.findViewById(R.id.five_top);
            topcover = (RoundImageView) view.findViewById(R.id.iv_cover_five_top);
            topname = (TextView) view.findViewById(R.id.tv_name_fivetop_item);
            subname = (TextView) view.findViewById(R.id.tv_name_five_subname);
            homeChangeLayout=(LinearLayout)view.findViewById(R.id.home_change_layout);
        }
    }

    /**
     * Stretches the centered page to 1.5 times its height and resets every other position to
     * normal scale. There is no interpolation, so pages snap between the two scales.
     */
    class DepthPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            if (position == 0f) {
                page.setScaleX(1f);
                page.setScaleY(1.5f);
            } else {
                page.setScaleX(1);
                page.setScaleY(1);
            }
        }
    }

    //专区
    private class SixViewHolder extends RecyclerView.ViewHolder {
        /**
         * special holds the short-video header with nameSpecial and more, and noSpecial holds the
         * plain header with mTopName. The bind shows one header and hides the other.
         */
        RecyclerView mSixRv;
        TextView more, nameSpecial;
        TextView mTopName;
        LinearLayout noSpecial;
        RelativeLayout special;

        public SixViewHolder(View view) {
            super(view);
            mSixRv = (RecyclerView) view.findViewById(R.id.six_model_rv);
            mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
            noSpecial = (LinearLayout) view.findViewById(R.id.ll_top_no_special);
            special = (RelativeLayout) view.findViewById(R.id.rl_special_top);
            more = (TextView) view.findViewById(R.id.tv_special_more);
            nameSpecial = (TextView) view.findViewById(R.id.tv_special_name);

        }
    }

    /**
     * Holder for view type 7: title, two-column grid and the more link.
     */
    private class FourViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFourRv;
        TextView more, mName;


        public FourViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_top_left_item);
            mFourRv = (RecyclerView) itemView.findViewById(R.id.four_model_rv);
            more = (TextView) itemView.findViewById(R.id.tv_special_four_more);
        }
    }

    /**
     * Holder for view type 4, the swipe card stack.
     */
    private class StackViewHolder extends RecyclerView.ViewHolder {
        SwipeCardView mscv;

        public StackViewHolder(View view) {
            super(view);
            mscv = (SwipeCardView) view.findViewById(R.id.stack_model_item);
        }
    }

    //大的banner
    private class HSelectBigViewHolder extends RecyclerView.ViewHolder {
        ViewPager mVp;

        public HSelectBigViewHolder(View view) {
            super(view);
            mVp = (ViewPager) view.findViewById(R.id.vp_live);
        }
    }

    /**
     * Holder for view type 9; the bind configures garrery_vp.
     */
    private class MovieGarreryHolder extends RecyclerView.ViewHolder {
        TextView mName;
        private GalleryRecyclerView mMoviewGallery;
        private UltraViewPager garrery_vp;
        public MovieGarreryHolder(View itemView) {
            super(itemView);
            garrery_vp=(UltraViewPager)itemView.findViewById(R.id.viewPager);
            mName = (TextView) itemView.findViewById(R.id.tv_top_left_item);
            mMoviewGallery=(GalleryRecyclerView)itemView.findViewById(R.id.gallary_model_ry);
        }
    }

    /**
     * Holder for view type 11, a single clickable image.
     */
    private class SingleBannerViewHolder extends RecyclerView.ViewHolder{
        ImageView singleBanner;
        public SingleBannerViewHolder(View view){
          super(view);
          singleBanner=(ImageView)view.findViewById(R.id.banner_single);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it need a notify call before they
     * show.
     */
    public List<MoudleDicTypeBean> getMoudleDicType() {
        return moudleDicType;
    }

    /**
     * Replaces the list and rebinds the rows. The rebind reruns the type-10 HTTP loads and appends
     * the stack cards again.
     */
    public void setMoudleDicType(List<MoudleDicTypeBean> moudleDicType) {
        this.moudleDicType = moudleDicType;
        notifyDataSetChanged();
    }


}

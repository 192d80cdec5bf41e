/*
 * Holds a list of module-type beans and a fixed table from letters to numbers, and defines one
 * holder class per module layout. Each holder looks up its layout's views by id once, so that
 * binding does not have to search the view tree again. getItemCount reports zero rows, so
 * RecyclerView never calls onCreateViewHolder or onBindViewHolder on this adapter. No code in this
 * file constructs any of the holder classes.
 */
package zcool.fy.adapter.vip;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tmall.ultraviewpager.UltraViewPager;

import in.obvetix.swipecardlib.SwipeCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zcool.fy.R;
import zcool.fy.bean.VipsBean;
import zcool.fy.widget.RoundImageView;
import zcool.fy.widget.gallery.GalleryRecyclerView;

public class MyVipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list itself rather than a copy, so later changes the
     * caller makes to that list are seen through this field.
     */
    private List<VipsBean.BodyBean.MoudleDicTypeBean> list;
    private LayoutInflater inflater;
    private Context context;
    private int tab;

    private List<VipsBean> vipBeanList= new ArrayList<>();
    private static final String SYPLAY="videodetail";
    /**
     * Filled once in the constructor and never changed afterwards.
     */
    private  Map<String, Integer> mOrder;

    public MyVipsAdapter(List<VipsBean.BodyBean.MoudleDicTypeBean> list, Context context) {
        this.list = list;
        this.context = context;
        mOrder = new HashMap<>();
        // Eleven single-letter keys map to 0 through 4 and 6 through 11, and no key maps to 5.
        // Calling get with a letter that is not listed returns null.
        mOrder.put("M", 0);
        mOrder.put("N", 1);
        mOrder.put("D", 2);
        mOrder.put("E", 3);
        mOrder.put("J", 4);
        mOrder.put("O", 6);
        mOrder.put("C", 7);
        mOrder.put("L", 8);
        mOrder.put("K", 9);
        mOrder.put("Q", 10);
        mOrder.put("R", 11);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    
       
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      
        
       
        
    }

    /**
     * Because the count is zero, RecyclerView asks this adapter for no rows, whatever the list
     * holds.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    // 支持live 条目的holder
   
    private class LiveViewHolder extends RecyclerView.ViewHolder {
        /**
         * The title and "more" ids here are the same ones FourViewHolder looks up; the two holders
         * differ only in the id of the nested list.
         */
        TextView name,more;
        RecyclerView live;

        /**
         * findViewById returns null when the inflated layout lacks an id, and the cast throws
         * ClassCastException when the view has another type, so each holder must be given the
         * layout its ids come from.
         */
        public LiveViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_top_left_item);
            live = (RecyclerView) view.findViewById(R.id.live_model_rv);
            more = (TextView) view.findViewById(R.id.tv_special_four_more);
        }
    }


    /**
     * Inner, non-static holders like this one keep a reference to the enclosing adapter instance.
     */
    private class HSelectBigViewHolder extends RecyclerView.ViewHolder {
        ViewPager mVp;

        public HSelectBigViewHolder(View view) {
            super(view);
            // This holder wraps only a ViewPager found under vp_live.
            mVp = (ViewPager) view.findViewById(R.id.vp_live);
        }
    }

   
    private class BannerRecommendViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mBannerBottomRv;
        BGABanner mBga;
        public BannerRecommendViewHolder(View view) {
            super(view);
            // Looks up both a nested list and a BGABanner, so the layout must contain the two
            // views.
            mBannerBottomRv = (RecyclerView) view.findViewById(R.id.banner_recommend_rv);
            mBga = (BGABanner) view.findViewById(R.id.banner_model);
        }
    }

   
    private class FourViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        RecyclerView mFourRv;
        TextView more;
        public FourViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_top_left_item);
            // Uses the same title and "more" ids as LiveViewHolder but a different list id,
            // four_model_rv.
            mFourRv = (RecyclerView) itemView.findViewById(R.id.four_model_rv);
            more = (TextView) itemView.findViewById(R.id.tv_special_four_more);
        }
    }

   
    private class MovieGarreryHolder extends RecyclerView.ViewHolder {
        private GalleryRecyclerView mMoviewGallery;
        public MovieGarreryHolder(View itemView) {
            super(itemView);
            // The only view looked up is the gallery list.
            mMoviewGallery = (GalleryRecyclerView) itemView.findViewById(R.id.gallary_model_ry);
        }
    }

    private class StackViewHolder extends RecyclerView.ViewHolder {
        SwipeCardView mscv;
        public StackViewHolder(View view) {
            super(view);
            // The only view looked up is the card stack.
            mscv = (SwipeCardView) view.findViewById(R.id.stack_model_item);
        }
    }


private class SixViewHolder extends RecyclerView.ViewHolder {
    RecyclerView mSixRv;
    TextView mTopName,more,nameSpecial;
    LinearLayout noSpecial;
    RelativeLayout special;
    public SixViewHolder(View view) {
        super(view);
        mSixRv = (RecyclerView) view.findViewById(R.id.six_model_rv);
        mTopName = (TextView) view.findViewById(R.id.tv_top_name_item);
        // Both header variants, ll_top_no_special and rl_special_top, are looked up, each together
        // with its own title view.
        noSpecial = (LinearLayout) view.findViewById(R.id.ll_top_no_special);
        special = (RelativeLayout) view.findViewById(R.id.rl_special_top);
        more = (TextView) view.findViewById(R.id.tv_special_more);
        nameSpecial = (TextView) view.findViewById(R.id.tv_special_name);
    }
}


    private class FiveViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFiveRv;
        TextView mTopName,changeD,topname,subname;
        RoundImageView topcover;
        LinearLayout root,top;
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
            // home_change_layout is the one lookup that SevenViewHolder does not perform.
            homeChangeLayout=(LinearLayout)view.findViewById(R.id.home_change_layout);
        }
    }


    private class SevenViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mFiveRv;
        TextView mTopName,changeD,topname,subname;
        RoundImageView topcover;
        LinearLayout root,top;
        public SevenViewHolder(View view) {
            super(view);
            // Every id here matches one in FiveViewHolder, so this holder fits the same layout,
            // and it also fits one that has no home_change_layout.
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

   
    private class BannerViewHolder extends RecyclerView.ViewHolder{
        UltraViewPager ultraViewPager;
        public BannerViewHolder(View view) {
            super(view);
            // The only view looked up is the UltraViewPager under ultra_viewpager_m.
            ultraViewPager = (UltraViewPager) view.findViewById(R.id.ultra_viewpager_m);

        }
    }

   
    private class ModelOViewHolder extends RecyclerView.ViewHolder {
        RecyclerView modelo;
        public ModelOViewHolder(View view) {
            super(view);
            // The only view looked up is the nested list rv_model_o.
            modelo = (RecyclerView) view.findViewById(R.id.rv_model_o);
        }
    }

    //单张的Banner
   
    private class SingleBannerViewHolder extends RecyclerView.ViewHolder{
        ImageView singleBanner;
        public SingleBannerViewHolder(View view) {
            super(view);
            // The only view looked up is the ImageView under banner_single.
            singleBanner = (ImageView) view.findViewById(R.id.banner_single);

        }
    }




    /**
     * Unlike the private holders, this one is public and looks up no views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

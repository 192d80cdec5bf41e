/*
 * Shows play history as one swipeable list built from three lists in order: today, yesterday and
 * longer ago, with a section label above the first row of each non-empty section. Positions are
 * flattened across the lists, and the size of the first list and of the first two together pick
 * the list and the offset. In selection mode each row shows a checkbox. The adapter keeps the
 * selected positions in ids, their number in count and a select-all flag in all, and posts each
 * change as an EventRecordCount on EventBus. Tapping a cover opens the details screen for that
 * record.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.EventRecordCount;
import zcool.fy.bean.PlayHistoryBean;
import zcool.fy.bean.YTLHistoryListBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.widget.RoundImageView;

public class PlayRecordAdapter extends  SwipeMenuAdapter<PlayRecordAdapter.ViewHolder> {
    private static final String TAG = "PlayRecordAdapter";
    private int layoutId;
    private Context context;
    /**
     * Read for the three lists in the constructor and for the null check in getItemCount.
     */
    private PlayHistoryBean.BodyBean recordList;
    private List<YTLHistoryListBean> todayList;
    private List<YTLHistoryListBean> ylistList;
    private List<YTLHistoryListBean> longList;
    private boolean seletestate=false;
 /**
  * Starts true, so before any change every row shows checked and the first bind fills ids with all
  * positions.
  */
 private   boolean all=true;

    private List<Integer> ids=new ArrayList<>();
   /**
    * Number of selected rows; whenever a bind runs with all true it is reset to num.
    */
   private int count=0;
    /**
     * Total rows across the three lists, set in the constructor and in setData; it bounds the
     * flattened index and is the count a full selection reaches.
     */
    private int num=0;
    private org.xutils.image.ImageOptions options;

    /**
     * recordList and its three lists must be non-null, since their sizes are read here. The xUtils
     * options show loading_a while loading and on failure, and allow the memory cache.
     */
    public PlayRecordAdapter(Context context, PlayHistoryBean.BodyBean recordList, int item_history, boolean isPpq) {
        this.context=context;
        this.recordList=recordList;
        this.layoutId=item_history;
        todayList = recordList.getTodayList();
        ylistList = recordList.getYesterdayList();
        longList = recordList.getLongAgoList();
        this.isPpq=isPpq;
        num=todayList.size()+ylistList.size()+longList.size();
        options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.loading_a)
                .setFailureDrawableId(R.mipmap.loading_a)
                .setUseMemCache(true)
                .build();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Only the content part of a swipe row is inflated here; SwipeMenuAdapter wraps it and
        // passes it back as realContentView, which onCompatCreateViewHolder turns into a holder.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //判断，防止没有数据显示空白
        YTLHistoryListBean bean=null;
        // Example: with 2 today, 3 yesterday and 1 older item, tsize is 2, ty is 5 and num is 6.
        // Position 4 maps to ylistList.get(2) and position 5 to longList.get(0). A position at or
        // past num leaves bean null.
        int tsize = todayList.size();
        int ty=todayList.size()+ylistList.size();
        if (position < tsize&&tsize>0) {
            bean = todayList.get(position);
        }else if(position<ty&&ylistList.size()>0){
            bean = ylistList.get(position-tsize);
        }else if(position<num&&longList.size()>0){
            bean = longList.get(position-ty);
        }
        // Position 0 is tested first, so with an empty today list it is labelled 昨天 instead of
        // reaching the tsize branch. With an empty yesterday list ty equals tsize, so that row
        // takes the tsize branch and gets 更早.
        if(position==0){
            holder.time.setVisibility(View.VISIBLE);
            if(tsize>0){
                holder.time.setText("今天");
            }else if (ylistList.size()>0){
                holder.time.setText("昨天");
            }else if(longList.size()>0){
                holder.time.setText("更早");
            }
        }else if(position==tsize){
            holder.time.setVisibility(View.VISIBLE);
            if (ylistList.size()>0){
                holder.time.setText("昨天");
            }else if(longList.size()>0){
                holder.time.setText("更早");
            }
        }else if(position==ty){
            holder.time.setVisibility(View.VISIBLE);
             if(longList.size()>0){
                 holder.time.setText("更早");
            }
        }else{
            holder.time.setVisibility(View.GONE);
        }

        // state shows the clock time at binding, padded with spaces, not a value from the record.
        SimpleDateFormat formatter = new SimpleDateFormat("  HH:mm:ss     ");

        Date curDate = new Date(System.currentTimeMillis());

        String str = formatter.format(curDate);
        holder.state.setText(str);
        if (bean!=null) {
            x.image().bind(holder.cover, HttpConstants.getRealImgUrl(bean.getImg()),options);
            holder.title.setText(bean.getName());

        }
        if (seletestate){
            holder.cb.setVisibility(View.VISIBLE);
            // The tag holds the row's flattened position.
            holder.cb.setTag(position);
        }else{
            holder.cb.setVisibility(View.GONE);
        }
        // With all set, ids holds every position once; otherwise a row shows whether ids holds it.
        holder.cb.setOnCheckedChangeListener(null);
        if (all){
            holder.cb.setChecked(true);
            if (ids.size()!=num){
                fillAllIds();
            }
            count=num;
        }else{
            holder.cb.setChecked(ids.contains(position));
        }
        // The rebound checkbox does not report its state, so the count is posted while selecting.
        if (seletestate) {
            EventBus.getDefault().post(new EventRecordCount(count, all));
        }
        // Attached only after the setChecked calls above, and removed before them, so those
        // programmatic changes are not counted.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){

                    // While all is true and count is above zero, a check changes nothing, because
                    // the position is already in ids. Example: with num 3 and all true, unchecking
                    // row 1 leaves count 2, ids [0, 2] and all false; checking it again gives
                    // count 3, ids [0, 2, 1], and the test below sets all back to true.
                    if (!all||count==0){
                        count=count+1;
                        ids.add(position);
                        Log.e(TAG, "onCheckedChanged: "+count );
                    }
                    if (count==num){
                        all=true;
                    }
                    EventBus.getDefault().post(new EventRecordCount(count,all));
                }else{
                    // count never drops below zero; an uncheck at zero only posts the event again.
                    if (count>0){
                        count=count-1;

                        // Integer.valueOf makes this remove the element equal to the position, not
                        // the element at that index of ids.
                        ids.remove(Integer.valueOf(position));
                        all=false;
                    }else{
                        count=0;
                    }

                    EventBus.getDefault().post(new EventRecordCount(count,all));
                }
            }
        });
        // On a tap, the position captured at bind time is mapped to its record the same way as
        // above; the details screen gets its id, type id, name and isPpq.
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int tsize = todayList.size();
                int ty=todayList.size()+ylistList.size();
                YTLHistoryListBean bean=null;
                if (position < tsize&&tsize>0) {
                    bean = todayList.get(position);
                }else if(position<ty&&ylistList.size()>0){
                    bean = ylistList.get(position-tsize);
                }else if(position<num&&longList.size()>0){
                    bean = longList.get(position-ty);
                }
             //此处跳转详情页
                Navigator.getInstance().startDetailsActivity(context,bean.getId(), bean.getTypeId(),  bean.getName(),isPpq);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Recomputed from the current lists rather than read from num; it is zero only when
        // recordList is null.
        return recordList!=null?todayList.size()+ylistList.size()+longList.size():0;
    }

    /**
     * Passed unchanged to the details screen.
     */
    private boolean isPpq;


    public void setSeleteState(boolean seletestate) {
        this.seletestate=seletestate;
        // The rebind shows or hides every checkbox, and while selecting, each bound row posts the
        // current count.
        notifyDataSetChanged();
    }

    /**
     * Refills or clears ids and count for the new select-all state, then rebinds every visible row.
     */
    public void setSeleteAll(boolean isall) {
        this.all=isall;
        ids.clear();
        if (isall){
            fillAllIds();
        }
        count=isall?num:0;
        notifyDataSetChanged();

    }

    /**
     * Clearing first keeps a repeated call from appending duplicates.
     */
    private void fillAllIds(){
        ids.clear();
        for (int i=0;i<num;i++){
            ids.add(i);
        }
    }
    /**
     * Returns the live list, so changes made through it alter the adapter's selection state.
     */
    public List<Integer> getIds(){
        return ids;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_edit_state)
        CheckBox cb;
        @BindView(R.id.record_img)
        RoundImageView cover;
        @BindView(R.id.record_title)
        TextView title;
        @BindView(R.id.record_state)
        TextView state;
        @BindView(R.id.play_record_play)
        ImageView isplay;
        @BindView(R.id.iv_record_next)
        ImageView isnext;
        @BindView(R.id.tv_history_time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated
            // PlayRecordAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,view);
        }

    }

    /**
     * Clears the current lists, swaps in the given ones and recomputes num. No refresh is
     * requested here, and ids and count are left as they were.
     */
    public void setData(List<YTLHistoryListBean> todayList, List<YTLHistoryListBean> ylistList, List<YTLHistoryListBean> longList) {

        this.todayList.clear();
        this.ylistList.clear();
        this.longList.clear();

        this.todayList=todayList;

        this.ylistList=ylistList;

        this.longList=longList;
        num=todayList.size()+ylistList.size()+longList.size();
    }
}

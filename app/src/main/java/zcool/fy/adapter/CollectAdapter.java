/*
 * Shows collected items in a swipe-menu list with an edit mode in which each row shows a checkbox.
 * All rows share one selection state: ids holds the chosen item ids, count their number, and all
 * whether the whole list is chosen. Each bind in edit mode and each checkbox change posts an
 * EventRecordCount with count and all on EventBus. setSeleteState turns edit mode on or off and
 * setSeleteAll switches between all and none, and both rebind every row.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.CollectBean;
import zcool.fy.bean.EventRecordCount;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

public class CollectAdapter extends SwipeMenuAdapter<CollectAdapter.ViewHolder> {
    private static final String TAG = "PlayRecordAdapter";
    private List<CollectBean.BodyBean.CollListBean> recordList;
    private int layoutId;
    private ImageOptions options;
    /**
     * Edit mode: checkboxes are visible, and bind-time counts are posted, only while this is true.
     */
    private boolean seletestate = false;
    /**
     * This starts true, so the first binds mark every row checked and seed ids even before edit
     * mode is turned on.
     */
    private boolean all = true;
    /**
     * getIds returns this same list, so changes the caller makes to it change the selection here.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * In all mode a bind sets this to the list size. Otherwise the checkbox handler raises or
     * lowers it by one.
     */
    private int count = 0;

    public CollectAdapter(Context context, List<CollectBean.BodyBean.CollListBean> recordList, int record_item) {
        this.recordList = recordList;
        this.layoutId = record_item;
        options = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.h_load)
                .setFailureDrawableId(R.mipmap.h_load)
                .setUseMemCache(true)
                .build();

    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);

    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CollectBean.BodyBean.CollListBean bean = recordList.get(position);
        x.image().bind(holder.cover, HttpConstants.getRealImgUrl(bean.getImg()), options);
        holder.title.setText(bean.getName());


        if(seletestate){
            holder.cb.setVisibility(View.VISIBLE);
            holder.cb.setTag(position);
        }else{
            holder.cb.setVisibility(View.GONE);
        }
        // Each bind in select-all mode adds the id once; count is reset to the full list size.
        holder.cb.setOnCheckedChangeListener(null);
        if(all){
            holder.cb.setChecked(true);
            if(!ids.contains(bean.getIid())){
                ids.add(bean.getIid());
            }
            count = recordList.size();

        }else{
            // Binding a row with all false shows the selection kept in ids.
            holder.cb.setChecked(ids.contains(bean.getIid()));
        }
        // The rebound checkbox does not report its state, so the count is posted while selecting.
        if (seletestate) {
            EventBus.getDefault().post(new EventRecordCount(count, all));
        }

        // The listener is replaced after setChecked above, so the bind-time checks do not fire the
        // new handler; the old handler left on a recycled view is cleared before them.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // When all is true and count is above zero, checking adds nothing because the
                    // row already counts. With all false, for example 2 of 5 chosen, checking a
                    // third makes count 3 and adds its id.
                    if(!all||count==0){
                        count++;
                        ids.add(bean.getIid());

                    }
                    // For example, with 5 rows and 4 chosen, checking the fifth makes count 5,
                    // equal to the size, so all becomes true and the posted event carries true.
                    if(count==recordList.size()){
                        all = true;
                    }
                    EventBus.getDefault().post(new EventRecordCount(count,all));
                }else{

                    // Unchecking removes the id and clears all. For example, all true with 5 rows:
                    // unchecking one gives count 4 and all false.
                    if(count>0){
                        count--;
                        ids.remove(bean.getIid());
                        all = false;
                    }else{
                        // The count never drops below zero.
                        count=0;
                    }
                    EventBus.getDefault().post(new EventRecordCount(count,all));

                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return recordList!=null?recordList.size():0;
    }

    public void setSeleteState(boolean seletestate) {
        this.seletestate = seletestate;
        // Rebinding every row shows or hides the checkboxes. Entering edit mode also posts the
        // current count.
        notifyDataSetChanged();
    }

    public void setSeleteAll(boolean all) {
        this.all = all;
        // Choosing none empties ids and zeroes count before the rows rebind unchecked. Choosing
        // all keeps ids; binds then add the missing ids and set count to the list size.
        if(!all){
            ids.clear();
            count = 0;
        }
        notifyDataSetChanged();
    }

    public List<String> getIds() {

        return ids;
    }

    public void setNewData(List<CollectBean.BodyBean.CollListBean> collList) {
        // The selection state in ids, count and all carries over to the new list.
        this.recordList = collList;
        notifyDataSetChanged();
    }


    /**
     * The fields are filled by the generated ButterKnife binding when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_edit_state)
        CheckBox cb;
        @BindView(R.id.record_img)
        RoundImageView cover;
        @BindView(R.id.record_title)
        TextView title;
        @BindView(R.id.play_record_play)
        ImageView isplay;
        @BindView(R.id.record_state)
        TextView state;
        @BindView(R.id.iv_record_next)
        ImageView isnext;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Lists live channels as rows with an icon, a name and a check box, and records the channels the
 * user ticks in a map from the channel id as text to the channel URL. setData fills the list.
 * onBindViewHolder restores each box from the map and installs a listener that adds or removes
 * entries, holding the map to at most four. getUrls returns the selected URLs, and setSelectMap
 * lets a caller supply the map, which the adapter then reads and writes directly.
 */
package zcool.fy.adapter.detail;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zcool.fy.R;
import zcool.fy.model.TestLiveChannelModel;
import zcool.fy.utils.HttpConstants;

/**
 * Description:横屏多画频道列表适配器
 */

public class DetailHLiveChannelAdapter extends RecyclerView.Adapter<DetailHLiveChannelAdapter.ViewHolder> {

    private List<TestLiveChannelModel.BodyBean> mlist = new ArrayList<>();
    private Context mContext;
    /**
     * Keys are String.valueOf of the channel id and values are its URL. A key's presence decides
     * whether the row is ticked, and the map's size is what the four-item cap checks.
     */
    private Map<String, String> selectMap = new HashMap<>();
    private onChannelClickListener mChannelClickListener;

    public DetailHLiveChannelAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * With isClean false the new items are appended after the existing ones. No notify call is
     * made, so the owner must refresh the RecyclerView afterwards.
     */
    public void setData(List<TestLiveChannelModel.BodyBean> mList, boolean isClean) {
        if (isClean) {
            this.mlist.clear();
        }
        this.mlist.addAll(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_duohua_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TestLiveChannelModel.BodyBean bean = mlist.get(position);
        holder.hChannelName.setText(bean.getTvName());
        Picasso.with(mContext).load(HttpConstants.getRealImgUrl(bean.getImg())).into(holder.hChannelIcon);
        // 复用的条目不能触发上一个条目的监听
        holder.checkDuohua.setOnCheckedChangeListener(null);
        // The checked state comes only from the map, so a row shows ticked exactly when its id key
        // is present.
        holder.checkDuohua.setChecked(selectMap.containsKey(String.valueOf(bean.getId())));
        holder.checkDuohua.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // With ids 200, 300, 400 and 500 stored, ticking a fifth shows the toast and
                    // unticks the box. That unticking re-enters this listener with isChecked
                    // false, finds no key and does nothing.
                    if (selectMap.size() < 4) {
                        if (!selectMap.containsKey(String.valueOf(bean.getId()))) {
                            selectMap.put(String.valueOf(bean.getId()), bean.getUrl());
                            Log.e("selectMap", selectMap.toString());
                            // The box is already checked here, so setChecked(true) does not fire
                            // the listener again and does not recurse.
                            holder.checkDuohua.setChecked(true);
                        }
                    } else {
                        Toast.makeText(mContext, "最能只能选择四个", Toast.LENGTH_SHORT).show();
                        holder.checkDuohua.setChecked(false);
                    }
                } else {
                    // The key check turns the callback raised by the over-limit untick into a
                    // no-op, so no entry is removed by mistake.
                    if (selectMap.containsKey(String.valueOf(bean.getId()))) {
                        selectMap.remove(String.valueOf(bean.getId()));
                        holder.checkDuohua.setChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.h_channel_icon)
        ImageView hChannelIcon;
        @BindView(R.id.h_channel_name)
        TextView hChannelName;
        @BindView(R.id.check_duohua)
        CheckBox checkDuohua;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the reference without copying, so later ticks change the caller's map. Visible rows
     * keep their old boxes until the adapter is notified.
     */
    public void setSelectMap(Map<String, String> selectMap) {
        this.selectMap = selectMap;
    }

    public void setOnChannelClickListener(onChannelClickListener mChannelClickListener) {
        this.mChannelClickListener = mChannelClickListener;

    }

    public onChannelClickListener getOnChannelClickListener() {
        return mChannelClickListener;
    }

    public interface onChannelClickListener {

        void pipBtnCallBack(ArrayList<String> urls);
    }

    /**
     * {"200": link1,"300": link2}
     */
    public ArrayList<String> getUrls() {
        // Order follows HashMap iteration, not tick order. The result is a fresh list, so changing
        // it leaves the selection untouched.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(selectMap.values());
        return list;
    }
}

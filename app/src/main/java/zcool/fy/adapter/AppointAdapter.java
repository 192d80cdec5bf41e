/*
 * Shows booked items in a swipe-menu list. Each row shows a name, a description, the fixed label
 * "已预约" in white, and a cover loaded through xUtils with a placeholder. When a cancel callback was
 * set before a row is bound, tapping that row's label sends the row position to the callback.
 * setData swaps the list but does not refresh the view.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.AppointBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

public class AppointAdapter extends SwipeMenuAdapter<AppointAdapter.AppointAViewHolder> {
    private Context context;
    private List<AppointBean.BodyBean> body;
    private ImageOptions options;

    private ICancelAppoint iCancelAppoint;
    public AppointAdapter(Context context, List<AppointBean.BodyBean> body) {
        this.context=context;
        this.body=body;
        // One drawable serves as both the loading and the failure image. The memory cache lets a
        // row that scrolls back into view reuse the decoded cover.
        options = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.loading_a)
            .setFailureDrawableId(R.mipmap.loading_a).setUseMemCache(true)
                .build();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Only the row content is inflated here. The holder is built from the view passed to
        // onCompatCreateViewHolder.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_order,parent,false);
    }

    @Override
    public AppointAViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new AppointAViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(AppointAViewHolder holder, final int position) {
        AppointBean.BodyBean bodyBean = body.get(position);
        holder.name1.setText(bodyBean.getName());
        holder.name2.setText(bodyBean.getDesc_s());
        holder.state.setText("已预约");
        holder.state.setTextColor(context.getResources().getColor(R.color.white));
        x.image().bind(holder.cover, HttpConstants.getRealImgUrl(bodyBean.getImage()),options);
        // Call setiCancelAppoint before rows are bound. Rows bound earlier get no click handler
        // until they are bound again.
        if(iCancelAppoint !=null){
            holder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so it matches the list only
                    // until the list changes and the rows are bound again.
                    iCancelAppoint.cancel(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return body!=null?body.size():0;
    }

    public void setData(List<AppointBean.BodyBean> bodyA) {
        // No notify call follows, so the caller must refresh the view itself after swapping the
        // list.
        this.body=bodyA;

    }

    public void setiCancelAppoint(ICancelAppoint iCancelAppoint){
        this.iCancelAppoint = iCancelAppoint;
    }

    public class AppointAViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.live_name1)
        TextView name1;
        @BindView(R.id.live_name2)
        TextView name2;
        @BindView(R.id.tv_live_appoint)
        TextView state;
        @BindView(R.id.iv_live)
        RoundImageView cover;
        public AppointAViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ICancelAppoint{
        void cancel(int position);
    }
}

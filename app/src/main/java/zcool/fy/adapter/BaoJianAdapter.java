/*
 * Lists room groups taken from a BaoJianBean's body. Each row shows an image, a name and an online
 * count. Each row also holds a vertical nested list whose MyBaoJianChildAdapter shows that group's
 * rooms. The body is read once in the constructor, so the bean must be non-null.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.BaoJianBean;
import zcool.fy.utils.HttpConstants;

public class BaoJianAdapter extends RecyclerView.Adapter<BaoJianAdapter.BjViewHolder> {
    private Context mContext;
    private List<BaoJianBean.BodyBean> bean;

    public BaoJianAdapter(Context context, BaoJianBean baoJianBean) {
        this.mContext = context;
        // getItemCount calls size on this list without a null check, so the body must be non-null
        // when the list is first laid out.
        this.bean = baoJianBean.getBody();
    }

    @Override
    public BjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BjViewHolder(LayoutInflater.from(mContext).inflate(R.layout.baojian_group_test2, parent, false));
    }

    @Override
    public void onBindViewHolder(BjViewHolder holder, int position) {
        BaoJianBean.BodyBean bodyBean = bean.get(position);
        x.image().bind(holder.iv, HttpConstants.getRealImgUrl(bodyBean.getImage()));
        holder.name.setText(bodyBean.getVideoName());
        // A total of 12, for example, shows "12人在线".
        holder.number.setText(bodyBean.getTotalNumber() + "人在线");
        // Every bind installs a new layout manager and child adapter. A recycled row's nested list
        // is rebuilt for the new group instead of keeping the rooms of the group it showed before.
        holder.mExpand.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mExpand.setAdapter(new MyBaoJianChildAdapter(mContext, bodyBean.getRoom()));
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    public class BjViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_baojian_group_top)
        RecyclerView mExpand;
        @BindView(R.id.iv_rrr)
        ImageView iv;
        @BindView(R.id.tv_room_name)
        TextView name;
        @BindView(R.id.tv_room_number)
        TextView number;

        public BjViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

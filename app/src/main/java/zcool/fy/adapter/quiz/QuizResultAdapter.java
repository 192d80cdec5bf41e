/*
 * Lists quiz results as rows, each with an avatar and text fields, filled from the beans passed to
 * setData. Views are looked up once per holder through ButterKnife and refilled on each bind.
 */
package zcool.fy.adapter.quiz;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.QuizResultModel;
import zcool.fy.widget.XCRoundImageView;

public class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.ViewHolder>{

    private List<QuizResultModel.BodyBean> mList=new ArrayList<>();
    private Context mContext;

    public QuizResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * When isRefresh is true the rows are replaced, otherwise they are appended. The adapter is
     * not notified, so the caller must redraw.
     */
    public void setData(List<QuizResultModel.BodyBean> beanList, boolean isRefresh) {
        if(isRefresh) {
            mList.clear();
        }
        mList.addAll(beanList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuizResultModel.BodyBean bean=mList.get(position);
        // An empty string shows the default avatar at once. Any other value loads through Picasso
        // with that avatar as a placeholder. A null value throws.
        if(bean.getHeadImg().equals("")){
            holder.quizerImg.setImageResource(R.mipmap.touxiang_moren);
        }else {
            Picasso.with(mContext).load(bean.getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(holder.quizerImg);
        }
        // getAnswer fills quizerNum and getSelectNum fills quizerChoicel.
        holder.quizerNum.setText(bean.getAnswer());
        holder.quizerChoicel.setText(bean.getSelectNum());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quizer_img)
        XCRoundImageView quizerImg;
        @BindView(R.id.quizer_num)
        TextView quizerNum;
        @BindView(R.id.quizer_name)
        TextView quizerName;
        @BindView(R.id.quizer_choicel)
        TextView quizerChoicel;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields here, once per holder, not on every bind.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists quizzes. Each row shows the creator's nickname and avatar, the quiz title, two options and
 * a join button. The button opens QuizDetailActivity, passing the quiz id under the extra key
 * quizid. Rows come from setData, and the holder's views are filled by ButterKnife through the
 * matching binding class.
 */
package zcool.fy.adapter.quiz;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.activity.quiz.QuizDetailActivity;
import zcool.fy.model.QuizModel;
import zcool.fy.widget.XCRoundImageView;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {

    private Context mContext;
    private List<QuizModel.BodyBean> mList=new ArrayList<>();

    public QuizAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * When isRefresh is true the rows are replaced, otherwise they are appended. No notify call is
     * made, so the caller must refresh the view.
     */
    public void setData(List<QuizModel.BodyBean> body, boolean isRefresh){
        if(isRefresh) {
            mList.clear();
        }
        mList.addAll(body);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the click handler below can capture it. Each row's button then
        // opens the quiz that was bound to that row.
        final QuizModel.BodyBean bean = mList.get(position);
        holder.quizUserName.setText(bean.getNickName());
        holder.quizOption1.setText(bean.getOption1());
        holder.quizOption2.setText(bean.getOption2());
        holder.quizTitle.setText(bean.getName());
        holder.joinQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mContext,QuizDetailActivity.class);
                // The detail screen reads the quiz id from the extra named quizid, so both sides
                // must use the same key.
                intent.putExtra("quizid",bean.getId());
                mContext.startActivity(intent);
            }
        });

       // An empty head-image string shows the default avatar directly. Any other value is loaded
       // by Picasso with that same default as a placeholder. A null getHeadImg throws here.
       if(bean.getHeadImg().equals("")){
            holder.quizUserImg.setImageResource(R.mipmap.touxiang_moren);
        }else {
            Picasso.with(mContext).load(bean.getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(holder.quizUserImg);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quiz_user_img)
        XCRoundImageView quizUserImg;
        @BindView(R.id.quiz_user_name)
        TextView quizUserName;
        @BindView(R.id.quiz_title)
        TextView quizTitle;
        @BindView(R.id.quiz_option1)
        RadioButton quizOption1;
        @BindView(R.id.quiz_option2)
        RadioButton  quizOption2;
        @BindView(R.id.join_quiz)
        Button joinQuiz;

        ViewHolder(View view) {
            super(view);
            // This fills every @BindView field from the row view. A missing id fails here, at
            // holder creation, not later during bind.
            ButterKnife.bind(this, view);
        }
    }

}

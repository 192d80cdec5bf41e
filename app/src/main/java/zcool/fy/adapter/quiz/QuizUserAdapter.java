/*
 * Shows the avatars of quiz room users. The row count comes from setCount, not from the list.
 * Callers must set it so it matches the beans given to setData, and then refresh the view
 * themselves.
 */
package zcool.fy.adapter.quiz;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.model.QuizRoomUserModel;
import zcool.fy.widget.XCRoundImageView;

public class QuizUserAdapter extends RecyclerView.Adapter<QuizUserAdapter.ViewHolder>
{
    private static final String TAG = "QuizUserAdapter";
    private List<QuizRoomUserModel.BodyBean> mList=new ArrayList<>();
    private Context mContext;
    /**
     * This must not exceed mList.size(), because onBindViewHolder indexes mList by position. For
     * example, with a count of 5 and 3 beans, binding position 3 throws IndexOutOfBoundsException.
     */
    private int mCount=0;

    public QuizUserAdapter(Context mCOntext) {
        this.mContext = mCOntext;
    }

    /**
     * When isRefresh is true the list is replaced, otherwise it is appended to. The count is not
     * changed here, and no notify call is made.
     */
    public void setData(List<QuizRoomUserModel.BodyBean> beanList, boolean isRefresh){
       if(isRefresh){
           mList.clear();
       }
        mList.addAll(beanList);
    }

    public void setCount(int count){
        mCount=count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuizRoomUserModel.BodyBean bean=mList.get(position);
        // An empty string shows the default avatar. Any other value is loaded by Picasso with that
        // default as a placeholder.
        if(bean.getHeadImg().equals("")){
            holder.quizUserHead.setImageResource(R.mipmap.touxiang_moren);
        }else {
            Picasso.with(mContext).load(bean.getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(holder.quizUserHead);
        }
    }

    @Override
    public int getItemCount() {
        // This returns the value from setCount, not mList.size(), so it stays 0 until setCount is
        // called, however many beans are loaded.
        return mCount;
    }


    static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.quiz_user_head)
        XCRoundImageView quizUserHead;


        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}

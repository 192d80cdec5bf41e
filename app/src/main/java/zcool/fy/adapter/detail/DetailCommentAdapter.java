/*
 * Shows the comment list of a detail screen. Each row displays the commenter's name, avatar,
 * comment text, like count and reply count. Rows also carry an add-friend button when someone is
 * signed in and the comment is by another user. Like taps send a request through ZanUtils and flip
 * the icon and count locally. Reply taps go to the listener set with setOnCommentClicListener.
 * Add-friend taps send a GET request and mark the button as sent when a response arrives. Like and
 * reply check login through UpdataUserInfo, while add-friend checks for a stored user id in
 * Preferences.
 */
package zcool.fy.adapter.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.bean.AcceptMsgBean;
import zcool.fy.model.DetailCommentModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;
import zcool.fy.utils.ZanUtils;
import zcool.fy.widget.XCRoundImageView;

public class DetailCommentAdapter extends RecyclerView.Adapter<DetailCommentAdapter.ViewHolder> {
    private List<DetailCommentModel.BodyBean.CommentListBean> list = new ArrayList<>();
    /**
     * Like state of the row being bound; each row's like listener keeps its own copy of it.
     */
    private boolean iszan = true;
    private Context context;
    /**
     * Receives reply taps; it must be set before a signed-in user taps reply, because the click
     * handler calls it without a null check.
     */
    private OnCommentClicListener mOnCommentClicListener;

    public interface OnCommentClicListener {
        void onReplayClicked(DetailCommentModel.BodyBean.CommentListBean commentBean);

    }

    public DetailCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends mList, clearing the list first when isRefresh is true; the caller must notify the
     * adapter afterwards.
     */
    public void setData(List<DetailCommentModel.BodyBean.CommentListBean> mList, boolean isRefresh) {
        if (isRefresh) {
            list.clear();
        }
        list.addAll(mList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView comment_username;
        private ImageView comment_zan;
        private ImageView comment_reply;
        private TextView comment_text;
        private XCRoundImageView comment_Img;
        private TextView zannum;
        private TextView replynum;
        private TextView add;

        public ViewHolder(View view) {
            super(view);
            comment_username = (TextView) view.findViewById(R.id.user_comment_name);
            comment_zan = (ImageView) view.findViewById(R.id.comment_zan);
            comment_reply = (ImageView) view.findViewById(R.id.comment_reply);
            comment_text = (TextView) view.findViewById(R.id.comment_text);
            comment_Img = (XCRoundImageView) view.findViewById(R.id.user_comment_img);
            zannum = (TextView) view.findViewById(R.id.comment_zan_num);
            replynum = (TextView) view.findViewById(R.id.reply_num);
            add = (TextView) view.findViewById(R.id.user_comment_add_friend);
        }

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final DetailCommentModel.BodyBean.CommentListBean bean = list.get(position);
        holder.comment_username.setText(bean.getNickName());


        // Picasso loads only when a head image is present, showing the default avatar as a
        // placeholder while loading.
        if (!StringUtil.isEmpty(bean.getHeadImg())) {
            Picasso.with(context).load(bean.getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(holder.comment_Img);
        }

        // The add-friend button appears only when a user is signed in and the comment's author
        // differs from that user, compared with equals on the two ids.
        if (HttpConstants.CURRENT_USER!=null&& !bean.getUserId().equals( HttpConstants.CURRENT_USER.getBody().getUser().getId())){
            holder.add.setVisibility(View.VISIBLE);
            // isFriend 0 means not yet a friend; any other value shows the added state with grey
            // text.
            if (bean.getIsFriend() == 0) {
                holder.add.setText("加好友");
                holder.add.setBackgroundResource(R.drawable.btn_comment_add_normal);
            } else {
                holder.add.setText("已添加");
                holder.add.setBackgroundResource(R.drawable.btn_comment_add_bg);
                holder.add.setTextColor(Color.GRAY);
            }

        }else {
            holder.add.setVisibility(View.GONE);
        }



        String s = bean.getComment();
        String ss = null;
        // The first character is taken only for non-empty comments, so ss stays null for empty or
        // null text and the plain branch below is used.
        if (!TextUtils.isEmpty(s)) {
            Log.e("特么的评论呢", s + "1111");
            ss = s.substring(0, 1);
        }
        // replies start with "@name:", the part before the colon is highlighted
        if (ss != null && ss.equals("@") && bean.getComment().indexOf(":") >= 0) {

            // For the comment "@Tom: hi" the colon is at index 4, so characters 0 to 3, "@Tom",
            // get the live colour and the rest stays plain.
            SpannableStringBuilder style = new SpannableStringBuilder(bean.getComment());
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.live_color)),
                    0, bean.getComment().indexOf(":"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.comment_text.setText(style);
        } else {
            holder.comment_text.setText(bean.getComment());
        }
        holder.zannum.setText(bean.getGoodCount() + "");
        holder.replynum.setText(bean.getCommentCount() + "");
        // isZan 0 means not liked and 1 means liked; for any other value, iszan keeps whatever the
        // previously bound row left in it.
        if (bean.getIsZan() == 0) {
            holder.comment_zan.setImageResource(R.mipmap.zan_unclick);
            iszan = true;

        } else if (bean.getIsZan() == 1) {
            holder.comment_zan.setImageResource(R.mipmap.zan_click);
            iszan = false;
        }
        // The shared field is copied into a one-element array so this row's listener can toggle
        // its own state. The array reference is final, as the inner class requires, while its
        // element can still change.
        final boolean[] rowZan = {iszan};
        holder.comment_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UpdataUserInfo.isLogIn(context, true, null)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // The same request is sent on every tap, whether the tap likes or unlikes;
                    // only the local icon and count alternate.
                    ZanUtils.getInstance().setComentZan(HttpConstants.CURRENT_USER.getBody().getUser().getId(), String.valueOf(bean.getId()), "0", 1);
                    if (rowZan[0]) {
                        holder.comment_zan.setImageResource(R.mipmap.zan_click);
                        // The count shown is always the bound count plus one, or the bound count
                        // itself. With a bound count of 5, a row bound as unliked shows 6, then 5,
                        // then 6 on successive taps.
                        holder.zannum.setText((bean.getGoodCount() + 1) + "");
                        rowZan[0] = false;
                    } else {
                        holder.comment_zan.setImageResource(R.mipmap.zan_unclick);
                        holder.zannum.setText(bean.getGoodCount() + "");
                        rowZan[0] = true;
                    }
                }

            }
        });

        holder.comment_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UpdataUserInfo.isLogIn(context, true, null)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    mOnCommentClicListener.onReplayClicked(bean);
                }
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login here is judged by the stored user id in Preferences, not by CURRENT_USER
                // as in the like and reply handlers.
                if (Preferences.INSTANCE.getUserId() == null) {

                    Toast.makeText(context, "尚未登陆", Toast.LENGTH_SHORT).show();

                } else {
                    // The user id and friend id are appended to FRIEND_ADD as query parameters.
                    // onError is empty, so a failed request leaves the button as it was.
                    OkHttpUtils
                            .get()
                            .url(HttpConstants.FRIEND_ADD + "userId=" + Preferences.INSTANCE.getUserId() + "&friendId=" + bean.getUserId())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // The button switches to the sent state on any response the
                                    // callback receives.
                                    AcceptMsgBean bean = new Gson().fromJson(response, AcceptMsgBean.class);
                                    holder.add.setText("已发送");
                                    holder.add.setBackgroundResource(R.drawable.btn_comment_add_bg);
                                    holder.add.setTextColor(Color.GRAY);
                                }


                            });
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be called before any reply tap can reach a signed-in user.
     */
    public void setOnCommentClicListener(OnCommentClicListener onCommentClicListener) {
        mOnCommentClicListener = onCommentClicListener;
    }
}

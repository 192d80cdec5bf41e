/*
 * Bottom-anchored comment dialog for a video detail: it lists existing comments, lets the user
 * pick one to reply to, and hands the composed text to a subclass through onDialogSendClick.
 * showDialog builds the view and AlertDialog on its first call and only re-shows them after that,
 * so the list, count and avatar reflect the state at first build. replayId and huifuren are shared
 * state: the reply listener sets them, and the send button reads them and then resets them.
 */
package zcool.fy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailCommentAdapter;
import zcool.fy.model.DetailCommentModel;
import zcool.fy.model.DetailInfoModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.UpdataUserInfo;

public abstract class CommentDialog {
    private View dialogView;
    private XRecyclerView recyclerView;
    private EditText editText;
    private Button send;
    private List<DetailCommentModel.BodyBean.CommentListBean> mList = new ArrayList<>();
    private DetailCommentModel detailCommentModel;
    private DetailInfoModel.BodyBean.VfinfoBean vfinfoBean;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    private Context mContext;
    private ImageView close;
    private TextView commentNum;
    private ImageView comentimg;
    /**
     * Id of the comment being replied to; 0 means a top-level comment, and the value returns to 0
     * after each send.
     */
    private long replayId = 0;
    private String huifuren = "";

    public CommentDialog(Context context, List<DetailCommentModel.BodyBean.CommentListBean> mList,
                         DetailInfoModel vfinfoModel) {
        this.mContext = context;
        this.mList = mList;
        // Only the vfinfo part of the model is kept; a null body makes construction throw.
        this.vfinfoBean = vfinfoModel.getBody().getVfinfo();
    }

    public void showDialog() {
        // dialogView also serves as the built-once flag, so everything inside this branch runs at
        // most once per instance.
        if (dialogView == null) {
            dialogView = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail_comment, null, false);
            recyclerView = (XRecyclerView) dialogView.findViewById(R.id.comment_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setPullRefreshEnabled(false);
            editText = (EditText) dialogView.findViewById(R.id.input_comment);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    // The field is made focusable and focused before the toggle so the soft
                    // keyboard attaches to it; toggleSoftInput hides the keyboard instead if it is
                    // already shown.
                    editText.requestFocus();
                    ((InputMethodManager)mContext.getSystemService("input_method"))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
            send = (Button) dialogView.findViewById(R.id.send_comment);
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UpdataUserInfo.isLogIn(mContext, true, null)) {
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        // Prefix and text are joined with no separator: prefix "@user1" and text
                        // "hi" send "@user1hi", with replayId set to that comment's id.
                        onDialogSendClick(huifuren+editText.getText().toString(),
                                HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                                vfinfoBean.getId(), replayId);
                        // Reset so the next send is a top-level comment unless a reply target is
                        // picked again.
                        replayId = 0;
                        huifuren = "";
                    }
                }
            });
            commentNum = (TextView) dialogView.findViewById(R.id.comment_num);
            // The count comes from vfinfo at first build and is not refreshed when the dialog is
            // shown again.
            commentNum.setText(vfinfoBean.getCommcount()+"");
            DetailCommentAdapter commentAdapter = new DetailCommentAdapter(mContext);
            if (commentAdapter != null) {
                // A null list leaves the recycler without an adapter, so no comments and no reply
                // handling appear.
                if (this.mList != null) {
                    commentAdapter.setData(this.mList, true);
                    recyclerView.setAdapter(commentAdapter);
                    commentAdapter.setOnCommentClicListener(new DetailCommentAdapter.OnCommentClicListener() {
                        @Override
                        public void onReplayClicked(DetailCommentModel.BodyBean.CommentListBean comment) {
                            replayId = comment.getId();
                            huifuren = "@"+comment.getNickName();
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            editText.setHint("@"+comment.getNickName());
                            ((InputMethodManager)mContext.getSystemService("input_method"))
                                    .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                }
            }
            close = (ImageView) dialogView.findViewById(R.id.comment_back);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss keeps the built view, so the next showDialog takes the else branch
                    // and re-shows it.
                    dialog.dismiss();
                }
            });
            comentimg = (ImageView) dialogView.findViewById(R.id.comment_img);
            // Shows the default avatar when no user is logged in; otherwise Picasso shows it as a
            // placeholder until the head image loads.
            if (HttpConstants.CURRENT_USER == null) {
                comentimg.setImageResource(R.mipmap.touxiang_moren);
            } else {
                Picasso.with(mContext)
                        .load(HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg())
                        .placeholder(R.mipmap.touxiang_moren)
                        .into(comentimg);
            }
            builder = new AlertDialog.Builder(mContext);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            // The cast means the context passed in must be an Activity; any other type throws
            // ClassCastException.
            WindowManager m = ((Activity) mContext).getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
            Point outSize = new Point();
            d.getSize(outSize);
            int width = outSize.x;
            int height = outSize.y;
            p.width = width; // 宽度设置为屏幕宽度
            // Full screen width and 60% of screen height, anchored at the bottom: a 1080x1920
            // screen gives 1080 by (int)(1920*0.6) = 1152 pixels.
            p.height = (int) (height * 0.6);
            dialogWindow.setAttributes(p);

        } else {
            // Re-show path that reuses the view, adapter data and window size from the first
            // build.
            dialog.show();
        }
    }

    /**
     * Called from the send button with the prefixed text, the logged-in user's id, the content id
     * and replayId (0 for no reply).
     */
    public abstract void onDialogSendClick(String data, String userId, String contentId, long replayId);

    public abstract void onDialogReplyClick(DetailCommentModel.BodyBean.CommentListBean comment);

    public abstract void onDialogZanClick(DetailCommentModel.BodyBean.CommentListBean comment);

    public abstract void onDialogCloseClick();
}

/*
 * A popup window for a video's comments: it loads the list, shows the count, and posts new
 * comments or replies. The constructor runs init, which inflates and wires the view and starts the
 * first load. It then runs setPopupWindow, which sizes the window and installs that view.
 * loadCommentData fetches every comment in one request, rebuilds the adapter and reports the count
 * to onRefreshNum for the host. Tapping reply on a comment stores that comment's id and an
 * "@nickname" prefix in shared fields. onDialogSendClick reads those fields into the posted JSON
 * and clears them after a successful post, then reloads.
 */
package zcool.fy.dialog.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailCommentAdapter;
import zcool.fy.model.CommonRspModel;
import zcool.fy.model.DetailCommentModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.UpdataUserInfo;
import zcool.fy.widget.XCRoundImageView;

public abstract class CommnetPopWindow extends PopupWindow{

    private View mPopView;
    private Context context;
    private Context mContext;
    private List<DetailCommentModel.BodyBean.CommentListBean> mList = new ArrayList<>();
    private XRecyclerView recyclerView;
    private EditText editText;
    private Button send;
    private String vfid;
    private ImageView close;
    /**
     * Id of the comment being replied to, sent as commentId; 0 means a top-level comment.
     */
    private long replayId = 0L;
    private String huifuren;
    private TextView commentNum;
    private XCRoundImageView comentimg;

    //构造函数
    public CommnetPopWindow(Context context,String vfid) {
        super(context);
        this.context = context;
        this.vfid = vfid;
        // init must come first: setPopupWindow installs mPopView, which init creates.
        init();
        setPopupWindow(context);
    }

    public  void init(){
        mPopView = LayoutInflater.from(context).inflate(R.layout.fragment_detail_comment, null);
        recyclerView = (XRecyclerView)mPopView.findViewById(R.id.comment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(false);
        editText = (EditText)mPopView.findViewById(R.id.input_comment);
        send = (Button)mPopView.findViewById(R.id.send_comment);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending requires a logged-in user; otherwise only a toast is shown and nothing
                // is posted.
                if (!UpdataUserInfo.isLogIn(context, true, null)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    // The raw input text is passed along; the reply prefix is added inside
                    // onDialogSendClick.
                    onDialogSendClick(editText.getText().toString(), HttpConstants.CURRENT_USER.getBody().getUser().getId(),vfid);

                }
            }
        });

        // Found before loadCommentData starts, because the response handler writes the comment
        // count into it.
        commentNum = (TextView)mPopView.findViewById(R.id.comment_num);
        //获取评论数据
        loadCommentData();
        //关闭
        close = (ImageView)mPopView.findViewById(R.id.comment_back);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭评论页
                CommnetPopWindow.this.dismiss();
            }
        });
        //头像
        comentimg = (XCRoundImageView)mPopView.findViewById(R.id.comment_img);
        // With no current user, the default avatar is shown. A user with an empty head image URL
        // keeps whatever image the layout supplies.
        if (HttpConstants.CURRENT_USER==null){
            comentimg.setImageResource(R.mipmap.touxiang_moren);
        }else{
            if(!StringUtil.isEmpty(HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg())){
                Picasso.with(context).load(HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg())
                        .placeholder(R.mipmap.touxiang_moren)
                        .into(comentimg);
            }
        }
    }

    public void loadCommentData(){
        // The input is cleared on every load, including the reload after a successful post.
        editText.setText("");
        // Example: vfid "abc" gives "?vfId=abc&pageNum=1&numPerPage=10000", a single page that is
        // large enough to hold every comment.
        String url = HttpConstants.GET_DETAIL_COMMENT + "?vfId=" + vfid + "&pageNum=1&numPerPage=" + 10000;
        Log.e("获取评论", url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure this only logs, so the count and list keep what the last
                        // successful load set.
                        Log.e("获取评论失败", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("详情评论", response);

                        Gson gson = new Gson();
                        DetailCommentModel detailCommentModel = gson.fromJson(response,DetailCommentModel.class);

                        List<DetailCommentModel.BodyBean.CommentListBean> commentList = detailCommentModel.getBody().getCommentList();
                        // Example: 12 comments set the count view to "12" and pass 12 to
                        // onRefreshNum.
                        int count = commentList == null ? 0 : commentList.size();
                        commentNum.setText(count+""); //设置评论数
                        // The host gets the same count as the popup, so its own comment counter
                        // matches after each load, including the reload after posting.
                        onRefreshNum(count);//提供给外置popupwindow的接口 用于动态更新评论数量

                        // 设置评论回复适配器
                        final DetailCommentAdapter commentAdapter = new DetailCommentAdapter(context);


                        // A null commentList shows a count of 0 above and sets no adapter here.
                        if (commentAdapter!=null && commentList!=null){
                            // Each load builds a new adapter and replaces the old one, so reply
                            // listeners are wired again every time.
                            commentAdapter.setData(commentList,true);
                            recyclerView.setAdapter(commentAdapter);

                            commentAdapter.setOnCommentClicListener(new DetailCommentAdapter.OnCommentClicListener() {
                                @Override
                                public void onReplayClicked(DetailCommentModel.BodyBean.CommentListBean bean) {
                                    // These fields stay set until a post succeeds, so choosing
                                    // another comment overwrites the reply target.
                                    replayId = bean.getId();
                                    huifuren = "@"+bean.getNickName();

                                    //设置输入框为获取焦点状态
                                    editText.setFocusable(true);
                                    editText.setFocusableInTouchMode(true);
                                    editText.requestFocus();
                                    // The hint shows who the next send will reply to.
                                    editText.setHint("@" + bean.getNickName());

                                    //显示键盘
                                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // Toggles the soft keyboard after the focus has moved to the
                                    // input.
                                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            });
                        }
                    }
                });
    }

    //评论窗口发送按钮
    public void onDialogSendClick(String s, String id, String vfinfoBeanId) {

        // StringUtils.isEmpty is true only for null or "", so text made only of whitespace is
        // still posted.
        if (StringUtils.isEmpty(s)) {
            DialogUIUtils.showToast("评论不能为空");
        } else {
            JSONObject obj = new JSONObject();
            try {
                // Example: a reply to nickname "Li" with the text "hi" is sent as "@Li:hi"; with
                // no prefix, "hi" is sent as is.
                obj.put("comment", StringUtils.isEmpty(huifuren) ? s : huifuren+":"+s);
                obj.put("userId", id);
                obj.put("vfId", vfinfoBeanId);
                // 0 marks a top-level comment; a non-zero id links this post to the comment tapped
                // for reply.
                obj.put("commentId", replayId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            OkHttpUtils
                    .postString()
                    .url(HttpConstants.GET_DETAIL_COMMENT_REPLY)
                    .content(obj.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("评论发送回复错误", e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("评论发送回复", response);
                            CommonRspModel rspModel = CommonRspModel.fromJson(response);
                            // Only rspCode "0" counts as success; a reply that cannot be parsed or
                            // any other code goes to the failure branch.
                            if(rspModel!=null && rspModel.getHead().getRspCode().equals("0")){
                                DialogUIUtils.showToast("评论成功！");

                                // 评论成功后重置 replayID
                                replayId = 0L;
                                // Together with replayId, this returns the next send to a
                                // top-level comment; loadCommentData then refreshes the list and
                                // count.
                                huifuren = "";
                                //重新获取评论数据 刷新数据
                                loadCommentData();
                            }else{
                                // The reply target stays set on failure, so a resend still goes to
                                // the same comment.
                                DialogUIUtils.showToast("评论失败！");
                            }
                        }
                    });
        }
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context) {

        //设置弹窗的View
        this.setContentView(mPopView);
        // The context must be an Activity, because its WindowManager is reached through this cast.
        WindowManager m = ((Activity)context).getWindowManager();
        Display d = m.getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        // Full width; the height below is 68% of screen height, e.g. a 1920-pixel-high screen
        // gives (int) 1305.6 = 1305.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight((int) (height*0.68));
        //设置弹窗可点击
        this.setFocusable(true);
        //设置弹窗动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xffffff);
        //设置弹窗的背景
        this.setBackgroundDrawable(dw);

        // The root view covers the area above the panel, so a tap released there closes the popup.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The touch y is compared with the top of the poplayout view as reported by
                // getTop().
                int height = mPopView.findViewById(R.id.poplayout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch that reaches the root view is consumed, whether or not it dismisses
                // the popup.
                return true;
            }
        });

    }

    public abstract void onRefreshNum(int size);
}

/*
 * Shows one feedback category: a checklist of preset reasons, a description box and a contact box,
 * and sends them to the server. initView reads the "TYPE" argument, builds the reason list through
 * getContent, and sets hints, length limits and the toast helper. The adapter keeps `content` in
 * step with the checkboxes. submit joins the checked reasons, validates the two text fields, fills
 * a FeedbackModel, posts it, and on a response broadcasts SubmitFeedBack through EventBus. The
 * view fields and the submit click are bound by FeedBachChild_ViewBinding.
 */
package zcool.fy.fragment.feedback;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.DialogUIUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.SubmitFeedBack;
import zcool.fy.model.FeedbackModel;
import zcool.fy.utils.EmailUtils;
import zcool.fy.utils.HttpApis;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.PhoneUtils;
import zcool.fy.utils.Preferences;

public class FeedBachChild extends BaseFragment {
    private static final String TAG = "FeedBachChild";
    @BindView(R.id.feed_back_child)
    RecyclerView child;
    @BindView(R.id.feeb_back_a)
    EditText eta;
    @BindView(R.id.feeb_back_b)
    EditText etb;
    @BindView(R.id.tv_top_info)
    TextView top;
    /**
     * Category index from the arguments. Values 0–5 select a reason list in getContent, and 7
     * switches the hint and hides the top text.
     */
    private int type;
    /**
     * Reason labels given to the adapter, rebuilt on each getContent call.
     */
    private List<String> date;
    /**
     * Checked reasons in the order they were checked, later joined into the content sent by
     * submit.
     */
    private List<String> content;

    @Override
    public void initView() {
        Log.e(TAG, "initView: ");
        // Created before getContent so the adapter can add the preselected first reason to it
        // while binding.
        content = new ArrayList<>();
       type = getArguments().getInt("TYPE");
        etb.setHint(getString(R.string.feed_back_hint_c));
        if (type!= 6 || type!= 7)
        getContent(type);
        if (type!=7){
            top.setVisibility(View.VISIBLE);
            eta.setHint(getString(R.string.feed_back_hint_a));
        }else {
            top.setVisibility(View.GONE);
            eta.setHint(getString(R.string.feed_back_hint_b));
        }
        // Both fields accept at most 50 characters, which matches the warning below.
        etb.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        eta.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        eta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    // The length filter stops input at 50, so this warning appears once the
                    // description reaches the cap.
                    if (s.length()>=50)
                    Toast.makeText(mContext, "详细情况不能超过50个字符", Toast.LENGTH_SHORT).show();

            }
        });
        // Initialises the helper used by the showToastCenter calls in submit.
        DialogUIUtils.init(mContext);
    }
    /**
     * Types 0–5 each get a fixed list ending in 其他; for example, type 1 gives six rows. Any other
     * type leaves the list empty, and the RecyclerView still receives an adapter with no rows.
     */
    private void getContent(int type) {
        date = new ArrayList<>();
        switch (type){
            case 0://播放问题
                date.add("无法播放");
                date.add("播放卡顿");
                date.add("声音与画质不同步");
                date.add("其他");
                break;
            case 1://缓存问题
                date.add("无法缓存");
                date.add("缓存失败");
                date.add("已缓存视频无法播放");
                date.add("缓存视频丢失");
                date.add("缓存中断");
                date.add("其他");
                break;
            case 2://会员问题
                date.add("会员购买");
                date.add("会员无法播放");
                date.add("会员无法缓存");
                date.add("会员权益");
                date.add("其他");
                break;
            case 3://账号问题
                date.add("登陆失败");
                date.add("账号丢失");
                date.add("第三方账号登陆失败");
                date.add("其他");
                break;
            case 4://投屏问题
                date.add("投屏失败");
                date.add("设备不兼容");
                date.add("没有投屏按钮");
                date.add("投屏后无法操作");
                date.add("其他");
                break;
            case 5://页面问题
                date.add("页面加载失败");
                date.add("页面无法正常显示");
                date.add("页面排序混乱");
                date.add("其他");
                break;
        }
        child.setLayoutManager(new LinearLayoutManager(mContext));
        FeedChildAdapter childAdapter=new FeedChildAdapter(R.layout.feed_back_home_item,date);
        child.setAdapter(childAdapter);



    }

    @Override
    public int createView() {
        return R.layout.feed_back_child;
    }

    /**
     * isFirst makes only the first convert call start with its box checked.
     */
    private class FeedChildAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        private boolean isFirst=true;
        public FeedChildAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            if (item != null) {
                // Position 0 goes into content straight away so that it matches the box checked
                // through isFirst.
                if (helper.getAdapterPosition() == 0){
                    //默认选中
                    helper.setVisible(R.id.cb_feed_item,false);
                    content.add(item);
                }
                    helper.setVisible(R.id.iv_right_arrow_item,false);
                    helper.setVisible(R.id.cb_feed_item,true);
                    // After the first bind isFirst stays false, so every later bound row starts
                    // unchecked.
                    helper.setChecked(R.id.cb_feed_item,isFirst);
                    isFirst = false;
                    helper.setText(R.id.tv_feed_home_item,item);
                    // setChecked runs before this listener is attached, so the initial check is
                    // recorded only through the add above, not through the listener.
                    helper.setOnCheckedChangeListener(R.id.cb_feed_item,new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                content.add(item);//将选择的添加
                            }else {
                                // remove(Object) drops only the first matching entry.
                                if (content.contains(item))
                                    content.remove(item);
                            }
                        }
                    });

            }
        }
    }
    @OnClick(R.id.bt_feed_submit)
    void submit(){
        //提交，网络请求；
        String value="";

        Log.e(TAG, "submit: "+eta.getText().toString());
        Log.e(TAG, "submit: "+etb.getText().toString());
        // Each reason is followed by "、", so ["无法播放","其他"] becomes "无法播放、其他、", and no checked
        // reasons gives "".
        for (String s: content){
             value += s+"、";
        }
        String desc = eta.getText().toString();
        // A description is required, while the checked reasons may be empty.
        if (StringUtil.isEmpty(desc)){
            DialogUIUtils.showToastCenter("详细情况不能为空");
            return;
        }

        String phone = etb.getText().toString();
        // The contact is optional, but when given it must pass either the email check or the phone
        // check.
        if (!StringUtil.isEmpty(phone)) {
            if (!(EmailUtils.isEmail(phone)) && !(PhoneUtils.isPhoneNum(phone))){
                DialogUIUtils.showToastCenter("联系方式格式不正确");
                return;
            }
        }

        FeedbackModel feedbackModel = new FeedbackModel();
        feedbackModel.setUserId(Preferences.INSTANCE.getUserId());
        feedbackModel.setOpinType(type);
        feedbackModel.setPhone(phone);
        feedbackModel.setContent(value);
        feedbackModel.setDescription(desc);
        HttpApis.getInstance().post(HttpConstants.USER_FEEDBACK_UEL, feedbackModel, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a retry toast, and nothing is posted to EventBus.
                DialogUIUtils.showToastCenter("提交失败，请重试！");

            }

            @Override
            public void onResponse(String response, int id) {
                // Any response counts as success because the body is not examined. The
                // SubmitFeedBack event tells other subscribers that feedback was sent.
                DialogUIUtils.showToastCenter("提交成功");
                EventBus.getDefault().post(new SubmitFeedBack(true));
            }
        });
    }
}

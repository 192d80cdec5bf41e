/*
 * Shows one quiz with up to five options, lets the user pick one option and enter an amount, and
 * posts that entry to the server. initView takes the quiz id from the intent and sends two GET
 * requests, one for the quiz details and one for existing entries. Their responses fill the header
 * and option rows, and the result list, in whichever order they arrive. Tapping an option image
 * sets selectQuiz. publish uses selectQuiz to pick the matching option text from the stored detail
 * model, sends it with the amount, and reloads the result list after a successful reply.
 */
package zcool.fy.activity.quiz;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.adapter.quiz.QuizResultAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.CommonRspModel;
import zcool.fy.model.QuizDetailModel;
import zcool.fy.model.QuizResultModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.XCRoundImageView;

public class QuizDetailActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.fangzhu_img)
    XCRoundImageView fangzhuImg;
    @BindView(R.id.fangzhu_name)
    TextView fangzhuName;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.item_1)
    TextView item1;
    @BindView(R.id.item_1_num)
    TextView item1Num;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.item_2)
    TextView item2;
    @BindView(R.id.item_2_num)
    TextView item2Num;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.item_3)
    TextView item3;
    @BindView(R.id.item_3_num)
    TextView item3Num;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.item_4)
    TextView item4;
    @BindView(R.id.item_4_num)
    TextView item4Num;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.item_5)
    TextView item5;
    @BindView(R.id.item_5_num)
    TextView item5Num;
    @BindView(R.id.input_num)
    EditText inputNum;
    @BindView(R.id.publish_btn)
    Button publishBtn;
    @BindView(R.id.quiz_title)
    TextView quizTitle;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.quiz_result_list)
    XRecyclerView quizResultList;
    @BindView(R.id.quiz_result_text)
    TextView quizResultText;
    /**
     * 0 means nothing chosen yet; 1 to 5 match img_1 to img_5 and the option of the same number.
     */
    private int selectQuiz = 0;
    private int quizId;
    private QuizDetailModel quizDetailModel;
    private QuizResultAdapter quizResultAdapter;
    private QuizResultModel quizResultModel;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        DialogUIUtils.init(this);
        // Defaults to 0 when the "quizid" extra is missing. Both GET URLs and the guessId in
        // publish use this value.
        quizId = getIntent().getIntExtra("quizid", 0);
        // Both requests run asynchronously, so the detail and result callbacks may complete in
        // either order. Each one touches only its own views.
        getQuizDetail(quizId);
        getQuizResult(quizId);
        Sofia.with(this).statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this,R.color.white));
    }

    @Override
    protected int createView() {
        return R.layout.activity_quiz_detail;
    }

    /**
     * The quiz id is appended directly to the URL constant. This method runs once at startup and
     * again after each successful vote, so the list reflects the new entry.
     */
    private void getQuizResult(int quizId) {
        OkHttpUtils.get()
                .url(HttpConstants.GET_QUIZ_USER_ANSWER + quizId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("用户竞猜结果",response);
                        Gson gson = new Gson();
                        quizResultModel = gson.fromJson(response,QuizResultModel.class);
                        // A non-empty body shows the result heading and rebuilds the list. An
                        // empty body hides the heading but does not touch any adapter set earlier.
                        if (quizResultModel.getBody().size()>0){
                            quizResultText.setVisibility(View.VISIBLE);
                            setQuizResultAdapter(quizResultModel.getBody());
                        }else{
                            quizResultText.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * A new adapter is created on each call, so a refresh replaces the displayed list rather than
     * appending to it. Pull-to-refresh is turned off because reloading only happens through
     * getQuizResult.
     */
    private void setQuizResultAdapter(List<QuizResultModel.BodyBean> beanList) {
        quizResultAdapter = new QuizResultAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        quizResultList.setLayoutManager(linearLayoutManager);
        quizResultList.setPullRefreshEnabled(false);
        quizResultAdapter.setData(beanList,true);
        quizResultList.setAdapter(quizResultAdapter);
    }


    private void getQuizDetail(int quizId) {
        OkHttpUtils.get()
                .url(HttpConstants.GET_ROOM_QUIZ_DETAIL+quizId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("竞猜详情",response);
                        Gson gson = new Gson();
                        // The model is kept in a field because publish reads the option texts from
                        // it. Until this response arrives, quizDetailModel is null and tapping
                        // publish does nothing.
                        quizDetailModel = gson.fromJson(response,QuizDetailModel.class);
                        setQuizDetailUI(quizDetailModel.getBody());
                    }
                });

    }

    /**
     * Options 1 and 2 are always filled. Rows 3 to 5 are shown only when their option text is
     * non-empty, which matches a quiz created with two to five options.
     */
    private void setQuizDetailUI(QuizDetailModel.BodyBean body) {
        // An empty head image URL uses the default avatar directly. Otherwise Picasso shows that
        // same avatar as a placeholder until the image loads.
        if (body.getHeadImg().equals("")){
            fangzhuImg.setImageResource(R.mipmap.touxiang_moren);
        }else{
            Picasso.with(this).load(body.getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(fangzhuImg);
        }
        fangzhuName.setText(body.getNickName());
        quizTitle.setText(body.getName());
        item1.setText(body.getOption1());
        item2.setText(body.getOption2());
        if (!body.getOption3().equals("")){
            layout3.setVisibility(View.VISIBLE);
            item3.setText(body.getOption3());
        }else{
            layout3.setVisibility(View.GONE);
        }
        if (!body.getOption4().equals("")){
            layout4.setVisibility(View.VISIBLE);
            item4.setText(body.getOption4());
        }else{
            layout4.setVisibility(View.GONE);
        }
        if (!body.getOption5().equals("")){
            layout5.setVisibility(View.VISIBLE);
            item5.setText(body.getOption5());
        }else {
            layout5.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5,R.id.publish_btn,R.id.back_img})
    public void onClick(View view) {
        // The five image cases act like a radio group: each one sets selectQuiz and resets the
        // other four icons, so only one image ever shows as selected.
        switch (view.getId()) {
            case R.id.back_img:{
                onBackPressed();
                finish();
                break;
            }
            case R.id.img_1:{
                // Images in rows hidden by setQuizDetailUI are GONE and cannot be tapped, so
                // selectQuiz only takes values for options the quiz has.
                selectQuiz = 1;
                img1.setImageResource(R.mipmap.selected_quiz);
                img2.setImageResource(R.mipmap.unselected_quiz);
                img3.setImageResource(R.mipmap.unselected_quiz);
                img4.setImageResource(R.mipmap.unselected_quiz);
                img5.setImageResource(R.mipmap.unselected_quiz);
                break;
            }

            case R.id.img_2:{
                selectQuiz = 2;
                img1.setImageResource(R.mipmap.unselected_quiz);
                img2.setImageResource(R.mipmap.selected_quiz);
                img3.setImageResource(R.mipmap.unselected_quiz);
                img4.setImageResource(R.mipmap.unselected_quiz);
                img5.setImageResource(R.mipmap.unselected_quiz);
                break;
            }
            case R.id.img_3:{
                selectQuiz = 3;
                img1.setImageResource(R.mipmap.unselected_quiz);
                img2.setImageResource(R.mipmap.unselected_quiz);
                img3.setImageResource(R.mipmap.selected_quiz);
                img4.setImageResource(R.mipmap.unselected_quiz);
                img5.setImageResource(R.mipmap.unselected_quiz);
                break;
            }
            case R.id.img_4:{
                selectQuiz = 4;
                img1.setImageResource(R.mipmap.unselected_quiz);
                img2.setImageResource(R.mipmap.unselected_quiz);
                img3.setImageResource(R.mipmap.unselected_quiz);
                img4.setImageResource(R.mipmap.selected_quiz);
                img5.setImageResource(R.mipmap.unselected_quiz);
                break;
            }
            case R.id.img_5:{
                selectQuiz = 5;
                img1.setImageResource(R.mipmap.unselected_quiz);
                img2.setImageResource(R.mipmap.unselected_quiz);
                img3.setImageResource(R.mipmap.unselected_quiz);
                img4.setImageResource(R.mipmap.unselected_quiz);
                img5.setImageResource(R.mipmap.selected_quiz);
                break;
            }
            case R.id.publish_btn:{
                if (quizDetailModel == null){
                    break;
                }
                publish(quizDetailModel.getBody());
                break;
            }
        }
    }

    /**
     * Validates in two steps: a missing selection toasts and returns immediately, then an empty
     * amount toasts without sending.
     */
    private void publish(QuizDetailModel.BodyBean body) {
        String selectItem = null;
        // The selection number is mapped to the option's text. That text, not the number, is what
        // gets sent as selectNum.
        switch (selectQuiz){
            case 0:
                DialogUIUtils.showToast("请选择一个投票项");
                return;
            case 1:{
                selectItem = body.getOption1();
                break;
            }
            case 2:{
                selectItem = body.getOption2();
                break;
            }
            case 3:{
                selectItem = body.getOption3();
                break;
            }
            case 4:{
                selectItem = body.getOption4();
                break;
            }
            case 5:{
                selectItem = body.getOption5();
                break;
            }
        }
        // The amount is sent as the raw text from the input field. It is only checked for being
        // non-empty.
        String answer = inputNum.getText().toString();
        if (TextUtils.isEmpty(answer)){
            DialogUIUtils.showToast("请输入数量");

        }else{
            JSONObject obj = new JSONObject();
            try {
                // The user id comes from the shared HttpConstants.CURRENT_USER object, so that
                // object must already hold a user with a body before a vote is sent.
                obj.put("userId", HttpConstants.CURRENT_USER.getBody().getUser().getId());
                obj.put("guessId",quizId);
                obj.put("selectNum",selectItem);
                obj.put("answer",answer);
            }catch (JSONException e){
                e.printStackTrace();
            }
            Log.e("投入参数",obj.toString());
            OkHttpUtils.postString()
                    .url(HttpConstants.JION_IN_QUIZ)
                    .content(obj.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("参与竞猜",response);
                            // A response code of "0" means success; anything else, or a response
                            // that does not parse, shows the failure toast. Network errors show nothing.
                            CommonRspModel rspModel = CommonRspModel.fromJson(response);
                            if (rspModel != null && rspModel.getHead().getRspCode().equals("0")) {
                                DialogUIUtils.showToast("投票成功");
                                // Reloading the results after success lets the new entry appear in
                                // the list without leaving the screen.
                                getQuizResult(quizId);
                            } else {
                                DialogUIUtils.showToast("投票失败");
                            }
                        }
                    });

        }
    }
}

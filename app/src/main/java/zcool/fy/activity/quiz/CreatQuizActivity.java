/*
 * Lets a user compose a quiz and send it to the server as a JSON POST. The quiz has a title, an
 * end time and two to five options. Tapping the plus icons reveals extra option rows one at a time
 * and records which rows are shown in the change flags. The date picker writes the end time into a
 * TextView. On submit, creatQuiz reads the title, the end time and the visible options, validates
 * them, builds the request and closes the screen once the server replies with code "0".
 */
package zcool.fy.activity.quiz;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.CreatQuizModel;
import zcool.fy.utils.HttpConstants;

public class CreatQuizActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.quiz_creat_title)
    EditText quizCreatTitle;
    @BindView(R.id.option_1)
    EditText option1;
    @BindView(R.id.plus_1)
    ImageView plus1;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.option_2)
    EditText option2;
    @BindView(R.id.plus_2)
    ImageView plus2;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.option_3)
    EditText option3;
    @BindView(R.id.plus_3)
    ImageView plus3;
    @BindView(R.id.item3)
    LinearLayout item3;
    @BindView(R.id.option_4)
    EditText option4;
    @BindView(R.id.plus_4)
    ImageView plus4;
    @BindView(R.id.item4)
    LinearLayout item4;
    @BindView(R.id.option_5)
    EditText option5;
    @BindView(R.id.plus_5)
    ImageView plus5;
    @BindView(R.id.item5)
    LinearLayout item5;
    @BindView(R.id.end_time_text)
    TextView endTimeText;
    @BindView(R.id.quiz_end_time)
    LinearLayout quizEndTime;
    @BindView(R.id.creat_btn)
    Button creatBtn;
    /**
     * Visibility flags, 0 for hidden and 1 for shown: change2 records whether row 3 is visible
     * (toggled by plus_2), change3 does the same for row 4 and change4 for row 5.
     */
    private int change2 = 0;
    private int change3 = 0;
    private int change4 = 0;
    private int change5 = 0;
    /**
     * Taken from the "roomid" intent extra, defaulting to 0 when absent, and sent as roomId in the
     * create request.
     */
    private int mRoomId ;
    private CreatQuizModel creatQuizModel;
    @Override
    protected void initView() {
        // Binding must happen first, because the click handler and creatQuiz use the bound views.
        ButterKnife.bind(this);
        mRoomId = getIntent().getIntExtra("roomid",0);
        DialogUIUtils.init(this);
        Sofia.with(this).statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this,R.color.white));
    }

    @Override
    protected int createView() {
        return R.layout.activity_creat_quiz;
    }

    @OnClick({R.id.back_img, R.id.plus_2, R.id.plus_3,
            R.id.plus_4, R.id.plus_5, R.id.quiz_end_time, R.id.creat_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:{
                onBackPressed();
                break;
            }

            case R.id.plus_2: {
                    // The icon shows "delete" while the next row is visible and "plus" while it is
                    // hidden, so the same tap both adds and removes that row.
                    if (change2 == 0) {
                        plus2.setImageResource(R.mipmap.delete);
                        item3.setVisibility(View.VISIBLE);
                        change2 = 1;
                    } else {
                        item3.setVisibility(View.GONE);
                        plus2.setImageResource(R.mipmap.plus);
                        change2 = 0;
                    }
                break;
            }
            case R.id.plus_3: {

                    if (change3 == 0) {
                        plus3.setImageResource(R.mipmap.delete);
                        item4.setVisibility(View.VISIBLE);
                        change3 = 1;
                        // While row 4 is shown, plus_2 cannot hide row 3. Rows therefore only open
                        // or close from the bottom, so change2 >= change3 >= change4 always holds.
                        plus2.setClickable(false);
                    } else {
                        plus2.setClickable(true);
                        item4.setVisibility(View.GONE);
                        plus3.setImageResource(R.mipmap.plus);
                        change3 = 0;
                    }

                break;
            }
            case R.id.plus_4: {

                    if (change4 == 0) {
                        plus4.setImageResource(R.mipmap.delete);
                        item5.setVisibility(View.VISIBLE);
                        change4 = 1;
                        // Same locking as above: with row 5 open, row 4 cannot be removed until
                        // row 5 is closed again.
                        plus3.setClickable(false);
                    } else {
                        plus3.setClickable(true);
                        item5.setVisibility(View.GONE);
                        plus4.setImageResource(R.mipmap.plus);
                        change4 = 0;
                    }

                break;

            }
            case R.id.plus_5:{
                // Row 5 is the last row, so its plus icon only shows a "cannot add more" toast.
                DialogUIUtils.showToast("无法添加了");
                break;
            }
            case R.id.quiz_end_time:{
                showDatePick();
                break;
            }
            case R.id.creat_btn:{
                creatQuiz();
                break;
            }
        }
    }

    /**
     * Checks in this order: title, end time, option one, option two. The first empty field gets a
     * toast and stops the request. Options 3 to 5 are never checked, so a visible but blank row is
     * sent as an empty string.
     */
    private void creatQuiz() {
        String quizName = quizCreatTitle.getText().toString();
        String endTime = endTimeText.getText().toString();
        // Options for hidden rows stay null. Because the flags are always nested, the four
        // branches below cover every state the clicks can reach. For example, change2=1,
        // change3=1, change4=0 reads options 1 to 4.
        String option01 = null;
        String option02 = null;
        String option03 = null;
        String option04 = null;
        String option05 = null;
       // only read the options whose rows are currently shown
       if (change4==1&&change3==1&&change2==1){
           option01 = option1.getText().toString();
           option02 = option2.getText().toString();
           option03 = option3.getText().toString();
           option04 = option4.getText().toString();
           option05 = option5.getText().toString();

       }else if (change4==0&&change3==1&&change2==1){
           option01 = option1.getText().toString();
           option02 = option2.getText().toString();
           option03 = option3.getText().toString();
           option04 = option4.getText().toString();

       }else if (change4==0&&change3==0&&change2==1){
           option01 = option1.getText().toString();
           option02 = option2.getText().toString();
           option03 = option3.getText().toString();

       }else if (change4==0&&change3==0&&change2==0){
           option01 = option1.getText().toString();
           option02 = option2.getText().toString();

       }
        if (TextUtils.isEmpty(quizName)){
            DialogUIUtils.showToast("精彩主题不能为空");
        }else if (TextUtils.isEmpty(endTime)){
            DialogUIUtils.showToast("结束时间不能为空");
        }else if (TextUtils.isEmpty(option01)){
            DialogUIUtils.showToast("选项一不能为空");
        }else if (TextUtils.isEmpty(option02)){
            DialogUIUtils.showToast("选项二不能为空");
        }else   {
            JSONObject obj = new JSONObject();
           try {
               obj.put("roomId",mRoomId);
               obj.put("name",quizName);
               obj.put("option1",option01);
               obj.put("option2",option02);
               // In org.json, putting a null value removes the key, so options for hidden rows are
               // left out of the JSON rather than sent as null.
               obj.put("option3",option03);
               obj.put("option4",option04);
               obj.put("option5",option05);
               obj.put("answer","");
               // Built from whatever text the date picker last wrote into endTimeText, with ":00"
               // appended.
               obj.put("etime",endTime+":00");
           }catch (JSONException e) {
           e.printStackTrace();
       }
            Log.e("添加的参数", obj.toString());
            OkHttpUtils.postString()
                    .url(HttpConstants.CREAT_QUIZ)
                    .content(obj.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("创建竞猜",response);
                            Gson gson= new Gson();
                            // Only a head rspCode of "0" shows the success toast and finishes. Any
                            // other code, and any onError, leaves the form open with no message.
                            creatQuizModel = gson.fromJson(response,CreatQuizModel.class);
                            if (creatQuizModel.getHead().getRspCode().equals("0")){
                                DialogUIUtils.showToast("创建成功");
                                finish();
                            }
                        }
                    });
        }
    }

    private void showDatePick() {
        // The callback ignores its tag and puts the chosen date string straight into endTimeText,
        // which creatQuiz reads later.
        DialogUIUtils.showDatePick(this, Gravity.CENTER, "选择日期", System.currentTimeMillis(), 2, 0, new DialogUIDateTimeSaveListener() {
            @Override
            public void onSaveSelectedDate(int tag, String selectedDate) {
               endTimeText.setText(selectedDate);
            }
        }).show();
    }
}

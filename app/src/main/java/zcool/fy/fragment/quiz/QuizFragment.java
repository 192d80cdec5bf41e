/*
 * Fetches a room's quiz list over HTTP and shows it in a list, or an image and text when the list
 * is empty. newInstance puts the room id and a master id into the arguments Bundle, onCreate reads
 * them back, and onCreateView uses the master id to decide whether the create button is shown.
 * initData runs from onCreateView and again from every onResume, and each successful reply
 * replaces the adapter. The create button opens CreatQuizActivity for the same room.
 */
package zcool.fy.fragment.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.activity.quiz.CreatQuizActivity;
import zcool.fy.adapter.quiz.QuizAdapter;
import zcool.fy.model.QuizModel;
import zcool.fy.utils.HttpConstants;

/**
 * 包间竞猜
 */

public class QuizFragment extends Fragment {

    @BindView(R.id.quiz_list)
    XRecyclerView quizList;
    @BindView(R.id.creat_quiz)
    Button creatQuiz;
    @BindView(R.id.no_quiz)
    ImageView noQuiz;
    @BindView(R.id.noquiz_text)
    TextView noquizText;
    private QuizAdapter quizAdapter;
    /**
     * Stays 0 when the fragment has no arguments, so the request then goes out for room 0.
     */
    private int mRoomId;
    /**
     * Holds a user id string that is compared with the current user's id, not a yes/no flag.
     */
    private String isRoomMaster;
    Unbinder unbinder;
    private QuizModel quizModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment was made through newInstance or had
        // setArguments called.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isRoomMaster = bundle.getString("master");
            mRoomId = bundle.getInt("roomid");
            Log.e("房主ID",isRoomMaster+"----");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Expects HttpConstants.CURRENT_USER and its body and user to be set; a null isRoomMaster
        // makes equals return false, so the button is hidden.
        if(HttpConstants.CURRENT_USER.getBody().getUser().getId().equals(isRoomMaster)){
        creatQuiz.setVisibility(View.VISIBLE);
            }else {
            creatQuiz.setVisibility(View.GONE);
        }
        // On first display both this call and onResume send a request, so the list is fetched
        // twice.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The room id is appended as text, so room 12 yields the list constant followed by "12";
        // failures are ignored and leave the views as they were.
        OkHttpUtils.get()
                .url(HttpConstants.GET_ROOM_QUIZ_LIST+mRoomId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("包间竞猜列表",response);
                        Gson gson=new Gson();
                          quizModel = gson.fromJson(response, QuizModel.class);
                        // Throws if the response has no body list; a reply after onDestroyView
                        // finds the views unbound and leaves them alone.
                        if (noQuiz == null) {
                            return;
                        }
                        // Non-empty: hide the empty state and rebuild the list; empty: show the
                        // empty state, leaving any list set earlier in place.
                        if (quizModel.getBody().size() > 0) {
                            noQuiz.setVisibility(View.GONE);
                            noquizText.setVisibility(View.GONE);
                            setQuizListAdapter(quizModel.getBody());
                        } else {
                            noQuiz.setVisibility(View.VISIBLE);
                            noquizText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Each call makes a fresh adapter and layout manager and turns off pull-to-refresh, so the
     * list always shows exactly the latest reply.
     */
    private void setQuizListAdapter(List<QuizModel.BodyBean> body) {
        quizAdapter = new QuizAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        quizList.setLayoutManager(linearLayoutManager);
        quizList.setPullRefreshEnabled(false);
        quizAdapter.setData(body, true);
        quizList.setAdapter(quizAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; this is what makes noQuiz null for late replies.
        unbinder.unbind();
    }

    @OnClick(R.id.creat_quiz)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreatQuizActivity.class);
        intent.putExtra("roomid", mRoomId);
        startActivity(intent);
    }

    /**
     * The keys "roomid" and "master" must match the ones onCreate reads.
     */
    public static QuizFragment newInstance(int mRoomId, String  isRoomMaster) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomid", mRoomId);
        bundle.putString("master", isRoomMaster);
        QuizFragment contentFragment = new QuizFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
}

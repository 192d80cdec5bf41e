/*
 * Shows a dialog that collects a room name and an optional password, then asks the server to
 * create a chat room and opens that room when it succeeds. newInstance stores the room name, vfid
 * and type as fragment arguments, and initView reads them back, fills in the name and attaches the
 * listeners. The radio group decides whether the password box is shown. Pressing submit dismisses
 * the dialog and calls creatRoom, which checks login and a non-empty name, then sends a GET
 * request. The response callback parses the result with Gson and uses the Context saved in
 * onCreateView to open the room.
 */
package zcool.fy.fragment.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.bean.BuildRoomMsg;
import zcool.fy.model.CreatRoomModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.UpdataUserInfo;

public class DialogBuildRoomFragment extends DialogFragment{

    private EditText mRoomName;
    private EditText mPassWord;
    private Button mSubmit;
    private RadioGroup mRoomGroup;
    private ImageView mEditRoomName;
    /**
     * Both values come from the arguments and are added unencoded to the create-room URL.
     */
    private String Vfid;
    private String Type_;
    private BuildRoomMsg msg;

    private static final String TAG="DialogBuildRoomFragment";

    /**
     * The keys "roomname", "vfid" and "type" must match the ones initView reads. Keeping the
     * values in arguments lets them survive the fragment being recreated.
     */
    public static DialogBuildRoomFragment newInstance(String message,String vfid,String type) {
        DialogBuildRoomFragment fragment = new DialogBuildRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomname",message);
        bundle.putString("vfid",vfid);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Saved from the inflater so the response callback can start the chat room after the dialog is
     * gone.
     */
    private Context context;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.dialog_build_room,container,false);
        // Colour 0 is fully transparent in ARGB, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView(view);
        return view;
    }

    private void initView(View view) {
        mSubmit = ((Button) view.findViewById(R.id.submit_build_room));
        mRoomName = ((EditText) view.findViewById(R.id.et_build_room_name));
        mPassWord = ((EditText) view.findViewById(R.id.et_password_value));
        mRoomGroup = ((RadioGroup) view.findViewById(R.id.rg_build_room));
        mEditRoomName = ((ImageView) view.findViewById(R.id.iv_edit_room_name));

        // Reads back the three values stored by newInstance.
        Bundle arguments = getArguments();
        String roomname = arguments.getString("roomname");
        Vfid = arguments.getString("vfid");
        Type_ = arguments.getString("type");

        if (roomname!=null){
            mRoomName.setText(roomname);
        }
        mRoomName.setText(roomname);


        mSubmit.setOnClickListener(new MyWedgitClickListener());
        mEditRoomName.setOnClickListener(new MyWedgitClickListener());
        mRoomGroup.setOnCheckedChangeListener(new MyIsNeedPassWordMsg());

    }
    /**
     * One instance serves both the submit button and the edit icon, and the view id decides what
     * happens.
     */
    private class MyWedgitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.submit_build_room://提交创建房间信息
                    // The dialog is dismissed before the request is sent, so the outcome is
                    // reported by a toast or by the chat room opening, not by this dialog.
                    dismiss();
                    creatRoom();
                    break;
                case R.id.iv_edit_room_name://设置为可编辑状态
                    // Enabling and making the field focusable lets the user change the name that
                    // was filled in.
                    mRoomName.setEnabled(true);
                    mRoomName.setFocusable(true);
                    break;
            }
        }
    }

    /**
     * Ids other than the two password options leave the password box as it is.
     */
    private class MyIsNeedPassWordMsg implements RadioGroup.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The password box is enabled and shown only for the password option; the request
            // below sends its text only when that option is checked.
            if (checkedId == R.id.build_room_password) {
                mPassWord.setEnabled(true);
                mPassWord.setFocusable(true);
                mPassWord.setVisibility(View.VISIBLE);
            } else if (checkedId ==R.id.build_room_no_password){
                //密码为空；
                mPassWord.setEnabled(false);
                mPassWord.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Holds the most recently parsed create-room response.
     */
    private CreatRoomModel creatRoomModel;

    private void creatRoom(){


        // When the login check fails, only a toast is shown and no request is made.
        if (!UpdataUserInfo.isLogIn(getActivity(),true,null)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
        }else {
            // The name is read when submit is pressed. For example, "my room" reaches the URL as
            // my%20room after Uri.encode.
            String roomName = mRoomName.getText().toString();
            if (TextUtils.isEmpty(roomName)){
                Toast.makeText(getActivity(), "房间名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }else {

                // The room name and password are URI-encoded because they are user text; the other
                // values are appended as they are, maxnum is fixed at 10, and CURRENT_USER must be
                // set, which the login check above is relied on to ensure.
                OkHttpUtils.get()
                        .url(HttpConstants.CREAT_ROOM+Vfid+"&type="+Type_+"&name="+Uri.encode(roomName)+"&maxnum=10&userID="+ HttpConstants.CURRENT_USER.getBody().getUser().getId()+"&password="
                                +(mRoomGroup.getCheckedRadioButtonId()==R.id.build_room_password ? Uri.encode(mPassWord.getText().toString()) : ""))
                        .build()
                        .execute(new StringCallback() {
                            // Failures are only logged, and the user gets no message.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("",e.toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("创建包间",response);

                                Gson gson = new Gson();
                                creatRoomModel = gson.fromJson(response,CreatRoomModel.class);
                                // Only a head rspCode of "0" opens the room, using the body id as
                                // the room id. Any other code does nothing beyond the log line.
                                if (creatRoomModel.getHead().getRspCode().equals("0")) {

                                    Navigator.getInstance().startChatRoomActivity(context,creatRoomModel.getBody().getId());
                                    dismiss();


                                }


                            }
                        });
            }



        }

    }




}

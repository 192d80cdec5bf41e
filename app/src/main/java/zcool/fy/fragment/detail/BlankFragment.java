/*
 * A chat screen. The list shows ChatBean messages through ChatMsgAdapter. The send button appends
 * the typed text along with the user's icon from Preferences, and the voice button only shows a
 * toast. mList is the single message store: it is given to the adapter during setup and again
 * after each send. Views are bound in onCreateView and unbound in onDestroyView.
 */
package zcool.fy.fragment.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.chat.ChatMsgAdapter;
import zcool.fy.bean.ChatBean;
import zcool.fy.utils.Preferences;

/**
 * 聊天界面
 */
public class BlankFragment extends Fragment {

    @BindView(R.id.chat_list)
    XRecyclerView chatList;
    @BindView(R.id.yuyin_btn)
    ImageView yuyinBtn;
    @BindView(R.id.input_msg)
    EditText inputMsg;
    @BindView(R.id.send_btn)
    Button sendBtn;
    Unbinder unbinder;
    private ChatMsgAdapter chatMsgAdapter;
    /**
     * Seeded only by the Context constructor, so a fragment created with the no-argument
     * constructor starts with an empty chat.
     */
    private List<ChatBean> mList = new ArrayList<>();
    private static final String TAG = "BlankFragment";


    public BlankFragment() {
        // Required empty public constructor
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public BlankFragment(Context context) {

        // Two opening messages, both with a null icon.
        mList.add(new ChatBean("666", null));
        mList.add(new ChatBean("你好", null));

        DialogUIUtils.init(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_blank, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Runs after ButterKnife.bind, because initData uses chatList, which is null before
        // binding.
        initData();
        return v;
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        chatList.setLayoutManager(layoutManager);
        chatMsgAdapter = new ChatMsgAdapter(getActivity());
        chatMsgAdapter.setData(mList, true);
        chatList.setPullRefreshEnabled(false);
        chatList.setAdapter(chatMsgAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.yuyin_btn, R.id.send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yuyin_btn:
                DialogUIUtils.showToast("暂无语音功能");
                break;
            case R.id.send_btn:
                // Logs at error level on every send.
                Log.e(TAG, "onClick: " + Preferences.INSTANCE.getUserIcon());
                // Empty input still appends a message with empty text. The icon is read fresh from
                // Preferences at send time.
                mList.add(new ChatBean(inputMsg.getText().toString(), Preferences.INSTANCE.getUserIcon()));
                inputMsg.setText("");
                // The whole list is handed back to the adapter, and then notifyDataSetChanged
                // redraws every row, not only the new one.
                chatMsgAdapter.setData(mList, true);
                chatMsgAdapter.notifyDataSetChanged();
                break;
        }
    }
}

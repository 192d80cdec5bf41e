/*
 * Shows a list of room users in a horizontally scrolling strip inside a popup window. The
 * constructor first builds the content view and its adapter from the given users, then sizes and
 * configures the window around that view. init must run before setPopupWindow because
 * setContentView and the touch listener both use mPopView. The popup spans the full width and a
 * tenth of the screen height, takes focus, and closes when a touch is released above its inner
 * content.
 */
package zcool.fy.dialog.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.quiz.QuizUserAdapter;
import zcool.fy.model.QuizRoomUserModel;

public class RoomUserPopupWindow extends PopupWindow {

    private View mPopView;
    private OnItemClickListener mListener;
    private RecyclerView roomUser;
    private QuizUserAdapter quizUserAdapter;

    public interface OnItemClickListener {
        public void setOnItemClick(View v);
    }

    public RoomUserPopupWindow(Context mContext, List<QuizRoomUserModel.BodyBean> mUserData) {
        super(mContext);
        init(mContext,mUserData);
        setPopupWindow(mContext);
    }

    private void init(Context mContext, List<QuizRoomUserModel.BodyBean> mUserData) {
        this.mPopView = LayoutInflater.from(mContext).inflate(R.layout.quiz_room_user, null);

        roomUser = (RecyclerView) mPopView.findViewById(R.id.room_user_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        roomUser.setLayoutManager(layoutManager);

        quizUserAdapter = new QuizUserAdapter(mContext);
        quizUserAdapter.setData(mUserData,true);
        // mUserData must be non-null here because its size is read, and an empty list gives a
        // count of zero.
        quizUserAdapter.setCount(mUserData.size());
        roomUser.setAdapter(quizUserAdapter);
        quizUserAdapter.notifyDataSetChanged();
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow(Context context) {
        this.setContentView(this.mPopView);
        // The context must be an Activity, since the cast throws ClassCastException for any other
        // Context.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A tenth of the display height, truncated toward zero: for example, a 1920 px tall screen
        // gives a popup 192 px high.
        this.setHeight((int) (height * 0.1));
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        // Dismiss when the user taps above the popup content
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The top edge of the poplayout view is taken as the boundary, so a release whose
                // y is smaller than it counts as a tap above the content.
                int height = mPopView.findViewById(R.id.poplayout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including down and move
                // events, not only the release that may dismiss.
                return true;
            }
        });

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


}

// Stand-in for the 1.0.x recyclerview-swipe API
// (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView): a RecyclerView that holds the menu
// creator and the menu click listener for the rows a SwipeMenuAdapter creates.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    /**
     * Only the layout constructor exists here; the library also has (Context) and a style
     * constructor.
     */
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return mSwipeMenuCreator;
    }

    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return mSwipeMenuItemClickListener;
    }
}

// Part of the recyclerview-swipe stand-in (com.yanzhenjie.recyclerview.swipe): one row, the content
// view as wide as the list followed by the menu buttons, scrolled sideways to show the menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends HorizontalScrollView implements Closeable {

    /** The direction reported for the right-hand menu. */
    static final int RIGHT_DIRECTION = -1;

    private final SwipeMenuRecyclerView recyclerView;
    private final View content;
    private final LinearLayout menuView;

    SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, View content, SwipeMenu menu) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.content = content;
        Context context = recyclerView.getContext();
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);

        ViewGroup.LayoutParams contentLp = content.getLayoutParams();
        RecyclerView.LayoutParams rowLp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (contentLp != null) {
            contentHeight = contentLp.height;
            if (contentLp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) contentLp;
                rowLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
        setLayoutParams(rowLp);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));

        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            menuView.addView(createItemView(context, items.get(i), i));
        }
        row.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(row, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createItemView(Context context, SwipeMenuItem item, final int menuPosition) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        if (item.backgroundRes != 0) view.setBackgroundResource(item.backgroundRes);
        view.setText(item.text);
        view.setTextColor(item.textColor);
        view.setLayoutParams(new LinearLayout.LayoutParams(item.width, item.height));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSwipeMenuItemClickListener listener = recyclerView.getSwipeMenuItemClickListener();
                if (listener != null) {
                    int position = recyclerView.getChildAdapterPosition(SwipeMenuLayout.this);
                    // The direction is always RIGHT_DIRECTION here; in the library, a tap in a
                    // left-hand menu reports that menu's own direction.
                    listener.onItemClick(SwipeMenuLayout.this, position, menuPosition, RIGHT_DIRECTION);
                }
            }
        });
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (width > 0 && lp.width != width) {
            lp.width = width;
            content.setLayoutParams(lp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getScrollX() * 2 > menuView.getWidth()) {
                smoothOpenMenu();
            } else {
                smoothCloseMenu();
            }
        }
        return handled;
    }

    private void smoothOpenMenu() {
        smoothScrollTo(menuView.getWidth(), 0);
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollTo(0, 0);
    }
}

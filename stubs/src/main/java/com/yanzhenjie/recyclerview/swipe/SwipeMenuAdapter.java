// Stand-in for the 1.0.x recyclerview-swipe API (com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter):
// wraps each content view in a row that shows the creator's right-hand menu when swiped left.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            SwipeMenuCreator creator = recyclerView.getSwipeMenuCreator();
            if (creator != null) {
                SwipeMenu left = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                creator.onCreateMenu(left, right, viewType);
                // Only the right-hand menu is used: items the creator puts in the left menu are
                // dropped, unlike the library, which also shows a left menu.
                if (!right.getMenuItems().isEmpty()) {
                    return onCompatCreateViewHolder(new SwipeMenuLayout(recyclerView, contentView, right), viewType);
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}

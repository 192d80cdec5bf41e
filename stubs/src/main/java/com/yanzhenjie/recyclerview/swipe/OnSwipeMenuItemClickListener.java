// Stand-in for the 1.0.x recyclerview-swipe API
// (com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener): a tap on a swipe-menu item.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}

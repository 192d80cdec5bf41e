/*
 * Receives an item View and its integer position when an item is clicked.
 */
package zcool.fy.listener;

import android.view.View;

public interface OnRecyclerviewItemClickListener {
    void onItemClickListener(View view, int postion);
}

/*
 * Lays out items with a horizontal LinearLayoutManager and a LinearSnapHelper, which brings the
 * child nearest the centre to rest there. When scrolling goes idle, the snapped child's adapter
 * position is stored and passed to the listener. setAdapter and setSelectPosition scroll to that
 * stored position.
 */
package zcool.fy.widget.gallery;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal gallery: items scroll sideways and the one that comes to rest in the middle is the
 * selected one, reported to the OnViewSelectedListener. setSelectPosition picks the item shown
 * first.
 */
public class GalleryRecyclerView extends RecyclerView {

    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnViewSelectedListener onViewSelectedListener;
    /**
     * Starts at 0, and it is kept even when it is past the item count, so a later setAdapter can
     * still apply it.
     */
    private int selectPosition;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnViewSelectedListener(OnViewSelectedListener onViewSelectedListener) {
        this.onViewSelectedListener = onViewSelectedListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A position past the items is stored but not scrolled to: with 3 items, 5 waits for a
        // larger adapter.
        if (getAdapter() != null && selectPosition < getAdapter().getItemCount()) {
            scrollToPosition(selectPosition);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && selectPosition < adapter.getItemCount()) {
            scrollToPosition(selectPosition);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a scroll that has settled, with a listener present, yields a selection.
        if (state != SCROLL_STATE_IDLE || onViewSelectedListener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView != null) {
            int position = getChildAdapterPosition(snapView);
            // A child with no current adapter position is not reported.
            if (position != NO_POSITION) {
                selectPosition = position;
                onViewSelectedListener.onSelected(snapView, position);
            }
        }
    }
}

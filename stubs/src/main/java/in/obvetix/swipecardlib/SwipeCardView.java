// Stand-in for swipecardlib's SwipeCardView (in.obvetix.swipecardlib.SwipeCardView): shows the
// adapter's next cards stacked, the top one draggable. A drag far enough to a side throws the card
// out and reports it; a tap reports an item click. It reads no attributes (the library's R class
// stays in the app).
package in.obvetix.swipecardlib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeCardView extends FrameLayout {

    private static final int MAX_VISIBLE = 3;
    private static final int MIN_ADAPTER_STACK = 2;

    private Adapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutCards();
        }

        @Override
        public void onInvalidated() {
            mTopIndex = 0;
            layoutCards();
        }
    };
    private int mTopIndex;
    private OnCardFlingListener mFlingListener;
    private OnItemClickListener mItemClickListener;
    private final int mTouchSlop;

    public SwipeCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mTopIndex = 0;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        layoutCards();
    }

    public void setFlingListener(OnCardFlingListener listener) {
        mFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void layoutCards() {
        removeAllViews();
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        if (mTopIndex > count) mTopIndex = count;
        int end = Math.min(count, mTopIndex + MAX_VISIBLE);
        // The last card added is drawn on top, so add from the deepest one up.
        for (int i = end - 1; i >= mTopIndex; i--) {
            View card = mAdapter.getView(i, null, this);
            addView(card);
            if (i == mTopIndex) {
                card.setOnTouchListener(new CardTouchListener());
            }
        }
    }

    /**
     * The top card is dropped and the stack rebuilt at once, with no exit animation, unlike the
     * library, which animates the card off the screen before it reports the exit.
     */
    private void throwOut(int direction) {
        Object item = mAdapter.getItem(mTopIndex);
        mTopIndex++;
        layoutCards();
        if (mFlingListener != null) {
            switch (direction) {
                case 0: mFlingListener.onCardExitLeft(item); break;
                case 1: mFlingListener.onCardExitRight(item); break;
                case 2: mFlingListener.onCardExitTop(item); break;
                default: mFlingListener.onCardExitBottom(item); break;
            }
            int left = mAdapter.getCount() - mTopIndex;
            if (left <= MIN_ADAPTER_STACK) {
                mFlingListener.onAdapterAboutToEmpty(left);
            }
        }
    }

    private class CardTouchListener implements OnTouchListener {
        private float downX;
        private float downY;
        private boolean dragging;

        @Override
        public boolean onTouch(View card, MotionEvent event) {
            float dx = event.getRawX() - downX;
            float dy = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                        dragging = true;
                        ViewParent parent = getParent();
                        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (dragging) {
                        card.setTranslationX(dx);
                        card.setTranslationY(dy);
                        if (getWidth() > 0) {
                            card.setRotation(15f * dx / getWidth());
                            if (mFlingListener != null) {
                                mFlingListener.onScroll(Math.max(-1f, Math.min(1f, 2f * dx / getWidth())));
                            }
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        if (mItemClickListener != null && mTopIndex < mAdapter.getCount()) {
                            mItemClickListener.onItemClicked(mTopIndex, mAdapter.getItem(mTopIndex));
                        }
                        return true;
                    }
                    if (dx > getWidth() / 4f) {
                        throwOut(1);
                    } else if (dx < -getWidth() / 4f) {
                        throwOut(0);
                    } else if (dy < -getHeight() / 4f) {
                        throwOut(2);
                    } else if (dy > getHeight() / 4f) {
                        throwOut(3);
                    } else {
                        reset(card);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    reset(card);
                    return true;
                default:
                    return true;
            }
        }

        private void reset(View card) {
            card.setTranslationX(0);
            card.setTranslationY(0);
            card.setRotation(0);
            if (mFlingListener != null) mFlingListener.onScroll(0);
        }
    }

    public interface OnCardFlingListener {
        void onCardExitLeft(Object dataObject);

        void onCardExitRight(Object dataObject);

        void onCardExitTop(Object dataObject);

        void onCardExitBottom(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }
}

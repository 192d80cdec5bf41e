/*
 * Draws 27 index labels in equal slices of the view's height and maps a touch's y position to a
 * slice. The slice under the finger is highlighted and reported to the listener once each time it
 * changes. Lifting or cancelling the touch clears the highlight without a report.
 */
package zcool.fy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The index bar beside the friends list: the letters A-Z and "#" from top to bottom. Touching or
 * dragging over a letter highlights it and reports it to the listener.
 */
public class WaveSideBar extends View {

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    private int currentIndex = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / INDEX_ITEMS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#009688") : Color.GRAY);
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down by half the text height, centring each label in its slice.
            float baseline = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(INDEX_ITEMS[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            currentIndex = -1;
            invalidate();
            return true;
        }
        // In a view 540px tall, y = 100 gives 100 / 540 * 27 = 5, the letter F. The cast truncates
        // toward zero, so a y just above the top still maps to A.
        int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
        if (index < 0 || index >= INDEX_ITEMS.length) {
            return true;
        }
        // Only a change of letter redraws and notifies, so a drag within one slice reports that
        // letter once.
        if (index != currentIndex) {
            currentIndex = index;
            invalidate();
            if (listener != null) {
                listener.onSelectIndexItem(INDEX_ITEMS[index]);
            }
        }
        // Consuming every event keeps the later move events coming to this view.
        return true;
    }
}

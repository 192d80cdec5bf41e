/*
 * Clips the drawn image to a regular hexagon whose six corners lie on the largest circle centred
 * in the view, starting from the top corner.
 */
package zcool.fy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a hexagon (pointy top), used for the friend's avatar.
 */
public class HexagonImageView extends ImageView {

    private final Path path = new Path();

    public HexagonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        for (int i = 0; i < 6; i++) {
            // Corners come every 60 degrees, offset by -90 so the first sits straight above the
            // centre: in a 100x80 view r is 40 and corner 0 lands at (50, 0).
            double angle = Math.toRadians(60 * i - 90);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}

/*
 * Callback that hands a Bitmap to the implementer for sharing.
 */
package zcool.fy.listener;

import android.graphics.Bitmap;

public interface ShareImg {
    void sharePicture(Bitmap bitmap);
}

/*
 * Pairs a string message with a Bitmap; both references are final, but the Bitmap object itself
 * can still change.
 */
package zcool.fy.model;

import android.graphics.Bitmap;

public class ShareImgs {
    public final String message;
    public final Bitmap img;
     public ShareImgs(String message, Bitmap img) {
        this.message = message;
         this.img=img;
    }


}

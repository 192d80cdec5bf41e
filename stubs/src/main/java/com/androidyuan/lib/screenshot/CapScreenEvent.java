// Stands in for the screenshot library's CapScreenEvent (the library is not found on any registry): the EventBus
// event that carries a captured picture.
package com.androidyuan.lib.screenshot;

import android.graphics.Bitmap;

public class CapScreenEvent {

    public Bitmap bmp;

    public CapScreenEvent(Bitmap bmp) {
        this.bmp = bmp;
    }
}

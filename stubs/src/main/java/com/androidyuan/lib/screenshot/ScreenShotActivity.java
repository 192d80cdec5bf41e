// Stands in for the screenshot library's ScreenShotActivity (the library is not found on any registry). Capturing
// the screen is not possible here, so it posts a CapScreenEvent with a blank, screen-sized picture and finishes.
package com.androidyuan.lib.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;

import org.greenrobot.eventbus.EventBus;

public class ScreenShotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, metrics.widthPixels), Math.max(1, metrics.heightPixels),
                Bitmap.Config.ARGB_8888);
        new Canvas(bmp).drawColor(Color.BLACK);
        EventBus.getDefault().post(new CapScreenEvent(bmp));
        finish();
    }
}

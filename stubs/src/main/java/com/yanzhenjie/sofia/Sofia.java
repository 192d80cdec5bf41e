// Stands in for Sofia's Sofia (the library is not served here): status-bar styling through window calls only.
package com.yanzhenjie.sofia;

import android.app.Activity;

public class Sofia {

    public static Bar with(Activity activity) {
        return new Bar(activity);
    }
}

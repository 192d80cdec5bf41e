// Stands in for Sofia's Sofia (the library is not served here): it hands out the plain Bar stand-in.
package com.yanzhenjie.sofia;

import android.app.Activity;

public class Sofia {

    public static Bar with(Activity activity) {
        // The activity is ignored and the Bar is not tied to it, unlike Sofia's, which styles that
        // activity.
        return new Bar();
    }
}

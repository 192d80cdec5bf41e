// Stands in for GSYVideoPlayer's LockClickListener (the library is not served here).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}

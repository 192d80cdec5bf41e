/*
 * Callback that receives one play-list entry together with a View supplied by the caller.
 */
package zcool.fy.listener;

import android.view.View;

import zcool.fy.model.DetaiTVjujiModel;

public interface DownloadCallback {
    void dowloadVideo(DetaiTVjujiModel.BodyBean.PlaysListBean entity, View view);
}

/*
 * Callback with three hooks: one receives a live channel entry, and two receive a programme list
 * entry.
 */
package zcool.fy.listener;

import zcool.fy.model.JiemudanModel;
import zcool.fy.model.TestLiveChannelModel;

public interface ChangeChannelCallBack {
    void changeChannel(TestLiveChannelModel.BodyBean bean);

    void backPlay(JiemudanModel.BodyBean bean);

    void yuyuePlay(JiemudanModel.BodyBean channelListBean);
}

/*
 * Listener called with a single live channel entry chosen by the caller.
 */
package zcool.fy.listener;

import zcool.fy.model.TestLiveChannelModel;

public interface DuohuaSelectListener {
    void selectChannel(TestLiveChannelModel.BodyBean bean);
}

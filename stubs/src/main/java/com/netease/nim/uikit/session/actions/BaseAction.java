// Stands in for the NetEase NIM UI kit's BaseAction (the UI kit is not published): an action of a chat session.
// The session's account and type start unset; sendMessage hands the message to the NIM SDK's MsgService.
package com.netease.nim.uikit.session.actions;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseAction {

    private String account;
    private SessionTypeEnum sessionType;

    /** The stand-in shows no action bar, so the icon and title are not kept. */
    protected BaseAction(int iconResId, int titleId) {
    }

    public abstract void onClick();

    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    protected void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}

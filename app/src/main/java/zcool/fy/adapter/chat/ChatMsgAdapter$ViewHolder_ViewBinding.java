/*
 * Binds and releases the two views of a chat message row. The constructor finds the avatar image
 * and the message text inside the row view and stores them on the holder. unbind clears both
 * fields and drops the holder.
 */
package zcool.fy.adapter.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

public class ChatMsgAdapter$ViewHolder_ViewBinding<T extends ChatMsgAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ChatMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.chatterImg = Utils.findRequiredViewAsType(source, R.id.chatter_img, "field 'chatterImg'", ImageView.class);
        target.chatMsg = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsg'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chatterImg = null;
        target.chatMsg = null;

        this.target = null;
    }
}

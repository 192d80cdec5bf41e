/*
 * Binds the chat list, the input field, the voice button and the send button into a BlankFragment.
 * Taps on both buttons go to the fragment's onClick(View) with the tapped view, so the fragment
 * tells them apart by id. unbind nulls the four fields, detaches both listeners and drops the
 * target.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class BlankFragment_ViewBinding<T extends BlankFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the yuyin_btn view only so that unbind can remove its listener.
     */
    private View view2131755812;

    /**
     * Holds the send_btn view only so that unbind can remove its listener.
     */
    private View view2131755814;

    @UiThread
    public BlankFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", XRecyclerView.class);
        // The local view is reused for the second button. Each view is saved in its own field
        // before the reuse, so unbind can reach both.
        view = Utils.findRequiredView(source, R.id.yuyin_btn, "field 'yuyinBtn' and method 'onClick'");
        target.yuyinBtn = Utils.castView(view, R.id.yuyin_btn, "field 'yuyinBtn'", ImageView.class);
        view2131755812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on unchanged so the fragment can switch on its
                // id.
                target.onClick(p0);
            }
        });
        target.inputMsg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'inputMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
        view2131755814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chatList = null;
        target.yuyinBtn = null;
        target.inputMsg = null;
        target.sendBtn = null;

        // Listeners are detached from the saved views because the fragment's own fields were
        // already nulled above.
        view2131755812.setOnClickListener(null);
        view2131755812 = null;
        view2131755814.setOnClickListener(null);
        view2131755814 = null;

        this.target = null;
    }
}

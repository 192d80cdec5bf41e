/*
 * Binds the day_late text view and three count text views from the inflated source into a
 * DayFragment's fields, and sends taps on day_late to the fragment's no-argument onClick. The
 * constructor runs once the layout exists. unbind then clears every field and listener it set.
 */
package zcool.fy.fragment.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class DayFragment_ViewBinding<T extends DayFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the day_late view so that unbind can still detach its click listener after the
     * fragment's field has been nulled.
     */
    private View view2131755828;

    @UiThread
    public DayFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no day_late view, and the description string names both the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.day_late, "field 'dayLate' and method 'onClick'");
        target.dayLate = Utils.castView(view, R.id.day_late, "field 'dayLate'", TextView.class);
        view2131755828 = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
        target.newNum = Utils.findRequiredViewAsType(source, R.id.new_num, "field 'newNum'", TextView.class);
        target.tuidingNum = Utils.findRequiredViewAsType(source, R.id.tuiding_num, "field 'tuidingNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dayLate = null;
        target.totalNum = null;
        target.newNum = null;
        target.tuidingNum = null;

        view2131755828.setOnClickListener(null);
        view2131755828 = null;

        this.target = null;
    }
}

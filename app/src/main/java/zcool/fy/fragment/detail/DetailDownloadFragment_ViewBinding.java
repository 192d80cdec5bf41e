/*
 * Binds downloadList and chooseQuality into a DetailDownloadFragment and forwards choose_quality
 * taps to the no-argument onClick. unbind reverses every step and leaves the binding unusable.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class DetailDownloadFragment_ViewBinding<T extends DetailDownloadFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listener from choose_quality.
     */
    private View view2131755841;

    @UiThread
    public DetailDownloadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if download_list is missing or is not an XRecyclerView.
        target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.choose_quality, "field 'chooseQuality' and method 'onClick'");
        target.chooseQuality = Utils.castView(view, R.id.choose_quality, "field 'chooseQuality'", TextView.class);
        view2131755841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.downloadList = null;
        target.chooseQuality = null;

        view2131755841.setOnClickListener(null);
        view2131755841 = null;

        this.target = null;
    }
}

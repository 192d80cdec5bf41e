/*
 * Binds LiveDetailActivity's views and click handlers for ButterKnife. The constructor looks up
 * each view in source by ID and stores it in the target's field. For clickable views it also
 * installs a listener that forwards to target.onClick, and a click on source itself calls the
 * target's no-argument onClick. Each clickable view is kept in a field here so that unbind can
 * detach its listener. unbind clears the target fields, the listeners and the target reference, so
 * it can run only once.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.player.LivePlayer;

public class LiveDetailActivity_ViewBinding<T extends LiveDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are live.
     */
    protected T target;

    private View liveDetailShareView;

    private View liveDetailBaojianView;

    private View backImgDetailView;

    private View liveDetailCollectView;

    private View sourceView;

    @UiThread
    public LiveDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent from source or the view has a
        // different type. The quoted text names the field in that error.
        target.liveDetailPlayer = Utils.findRequiredViewAsType(source, R.id.live_detail_player, "field 'liveDetailPlayer'", LivePlayer.class);
        target.liveDetailTitle = Utils.findRequiredViewAsType(source, R.id.live_detail_title, "field 'liveDetailTitle'", TextView.class);
        target.liveDetailCard = Utils.findRequiredViewAsType(source, R.id.live_detail_card, "field 'liveDetailCard'", TextView.class);
        target.liveDetailPlayCount = Utils.findRequiredViewAsType(source, R.id.live_detail_play_count, "field 'liveDetailPlayCount'", TextView.class);
        target.liveDetailTab = Utils.findRequiredViewAsType(source, R.id.live_detail_tab, "field 'liveDetailTab'", TabLayout.class);
        target.liveDetailViewpager = Utils.findRequiredViewAsType(source, R.id.live_detail_viewpager, "field 'liveDetailViewpager'", ViewPager.class);
        // For clickable views the lookup and the cast are split because the same View is used
        // three ways: as the typed field, as the reference stored for unbind, and as the
        // listener's host.
        view = Utils.findRequiredView(source, R.id.live_detail_share, "field 'liveDetailShare' and method 'onClick'");
        target.liveDetailShare = Utils.castView(view, R.id.live_detail_share, "field 'liveDetailShare'", ImageView.class);
        liveDetailShareView = view;
        // DebouncingOnClickListener drops a click that follows too quickly after another. It
        // passes the clicked view to onClick, which can branch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_detail_baojian, "field 'liveDetailBaojian' and method 'onClick'");
        target.liveDetailBaojian = Utils.castView(view, R.id.live_detail_baojian, "field 'liveDetailBaojian'", ImageView.class);
        liveDetailBaojianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img_detail, "field 'backImgDetail' and method 'onClick'");
        target.backImgDetail = Utils.castView(view, R.id.back_img_detail, "field 'backImgDetail'", ImageView.class);
        backImgDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liveRoot = Utils.findRequiredViewAsType(source, R.id.live_root, "field 'liveRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.live_detail_collect, "field 'liveDetailCollect' and method 'onClick'");
        target.liveDetailCollect = Utils.castView(view, R.id.live_detail_collect, "field 'liveDetailCollect'", ImageView.class);
        liveDetailCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root view gets its own listener, which calls the onClick overload that takes no
        // parameters.
        sourceView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of failing on the references already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.liveDetailPlayer = null;
        target.liveDetailTitle = null;
        target.liveDetailCard = null;
        target.liveDetailPlayCount = null;
        target.liveDetailTab = null;
        target.liveDetailViewpager = null;
        target.liveDetailShare = null;
        target.liveDetailBaojian = null;
        target.backImgDetail = null;
        target.liveRoot = null;
        target.liveDetailCollect = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // callbacks into the target.
        liveDetailShareView.setOnClickListener(null);
        liveDetailShareView = null;
        liveDetailBaojianView.setOnClickListener(null);
        liveDetailBaojianView = null;
        backImgDetailView.setOnClickListener(null);
        backImgDetailView = null;
        liveDetailCollectView.setOnClickListener(null);
        liveDetailCollectView = null;
        sourceView.setOnClickListener(null);
        sourceView = null;

        this.target = null;
    }
}

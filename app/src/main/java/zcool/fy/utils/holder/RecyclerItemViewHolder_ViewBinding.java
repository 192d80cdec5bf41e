/*
 * Looks up each required child view by id in the source view and stores it in the matching field
 * of the holder. unbind sets those fields back to null. A binding can be cleared only once; a
 * second unbind throws.
 */
package zcool.fy.utils.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

public class RecyclerItemViewHolder_ViewBinding<T extends RecyclerItemViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType fails if an id is missing from the layout or is the wrong view type.
     * The field name in the message identifies which one.
     */
    @UiThread
    public RecyclerItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.list_item_container, "field 'listItemContainer'", FrameLayout.class);
        target.listItemBtn = Utils.findRequiredViewAsType(source, R.id.list_item_btn, "field 'listItemBtn'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_short_name_item, "field 'name'", TextView.class);
        target.zanstate = Utils.findRequiredViewAsType(source, R.id.iv_zan_short, "field 'zanstate'", ImageView.class);
        target.collectstate = Utils.findRequiredViewAsType(source, R.id.iv_collect_short, "field 'collectstate'", ImageView.class);
        target.zan = Utils.findRequiredViewAsType(source, R.id.ll_short_zan_item, "field 'zan'", LinearLayout.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.ll_short_collect_item, "field 'collect'", LinearLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.ll_short_share_item, "field 'share'", LinearLayout.class);
        target.islike = Utils.findRequiredViewAsType(source, R.id.iv_short_islike_item, "field 'islike'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemContainer = null;
        target.listItemBtn = null;
        target.name = null;
        target.zanstate = null;
        target.collectstate = null;
        target.zan = null;
        target.collect = null;
        target.share = null;
        target.islike = null;

        // Dropping the reference releases the holder and marks these bindings as cleared.
        this.target = null;
    }
}

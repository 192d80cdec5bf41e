/*
 * Binds the two XRecyclerViews, the channel list and the programme list, into
 * LiveDetailJiemudanFragment's fields, failing if either id is missing. unbind nulls both and
 * throws on a repeated call.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class LiveDetailJiemudanFragment_ViewBinding<T extends LiveDetailJiemudanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveDetailJiemudanFragment_ViewBinding(T target, View source) {
    // Stored so unbind can reach the fragment's fields; nulled at the end of unbind.
    this.target = target;

    target.liveChannelList = Utils.findRequiredViewAsType(source, R.id.live_channel_list, "field 'liveChannelList'", XRecyclerView.class);
    target.jiemudanList = Utils.findRequiredViewAsType(source, R.id.jiemudan_list, "field 'jiemudanList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveChannelList = null;
    target.jiemudanList = null;

    this.target = null;
  }
}

/*
 * Generated-style view binder for DetailDuohuaFragment: the constructor looks up eight views in
 * the inflated layout and writes them into the fragment's package-visible fields. It also attaches
 * a debounced click listener to four radio buttons and the left list container, all of which
 * forward to the fragment's single onClick. It keeps its own references to those five clickable
 * views so that unbind can detach their listeners after it has cleared the fragment's fields. The
 * constructor must run once on the UI thread before any field is used, and unbind may run only
 * once afterwards.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

/**
 * Holds the fragment until unbind; a null value marks the bindings as cleared.
 */
public class DetailDuohuaFragment_ViewBinding<T extends DetailDuohuaFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the fragment field so unbind can still reach the view after that field is
   * nulled.
   */
  private View yangshiView;

  private View weishiView;

  private View difangView;

  private View piankuView;

  private View leftListView;

  @UiThread
  public DetailDuohuaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is absent,
    // so a layout missing any of these views cannot be bound silently.
    view = Utils.findRequiredView(source, R.id.yangshi, "field 'yangshi' and method 'onClick'");
    target.yangshi = Utils.castView(view, R.id.yangshi, "field 'yangshi'", RadioButton.class);
    yangshiView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weishi, "field 'weishi' and method 'onClick'");
    target.weishi = Utils.castView(view, R.id.weishi, "field 'weishi'", RadioButton.class);
    weishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.difang, "field 'difang' and method 'onClick'");
    target.difang = Utils.castView(view, R.id.difang, "field 'difang'", RadioButton.class);
    difangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pianku, "field 'pianku' and method 'onClick'");
    target.pianku = Utils.castView(view, R.id.pianku, "field 'pianku'", RadioButton.class);
    piankuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The channel list is only bound as a field; it gets no click listener and so has no saved
    // view reference.
    target.channelList = Utils.findRequiredViewAsType(source, R.id.channel_list, "field 'channelList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_list, "field 'leftList' and method 'onClick'");
    target.leftList = Utils.castView(view, R.id.left_list, "field 'leftList'", LinearLayout.class);
    leftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.duohuaDetail = Utils.findRequiredViewAsType(source, R.id.duohua_detail, "field 'duohuaDetail'", XRecyclerView.class);
    // The right list is likewise field-only, unlike leftList, which also forwards clicks.
    target.rightList = Utils.findRequiredViewAsType(source, R.id.right_list, "field 'rightList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yangshi = null;
    target.weishi = null;
    target.difang = null;
    target.pianku = null;
    target.channelList = null;
    target.leftList = null;
    target.duohuaDetail = null;
    target.rightList = null;

    // Listeners are removed from the saved view references because the fragment's fields were
    // already nulled above.
    yangshiView.setOnClickListener(null);
    yangshiView = null;
    weishiView.setOnClickListener(null);
    weishiView = null;
    difangView.setOnClickListener(null);
    difangView = null;
    piankuView.setOnClickListener(null);
    piankuView = null;
    leftListView.setOnClickListener(null);
    leftListView = null;

    // Clearing target last is what arms the already-cleared check for later calls.
    this.target = null;
  }
}

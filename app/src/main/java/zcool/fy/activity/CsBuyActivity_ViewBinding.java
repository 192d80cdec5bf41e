/*
 * Looks up the views of a CsBuyActivity layout inside a given root view, stores them into the
 * activity's fields and attaches click handlers, then undoes all of it in unbind. The constructor
 * fills the target's fields in the order of the layout ids it lists. For each of the six clickable
 * views it also keeps a private reference, so that unbind can later detach the listener. Every
 * click is routed to the activity's onClick: the one-argument form for five views and the
 * no-argument form for back_img. The constructor must run once on the UI thread before the fields
 * are read, and unbind may run only once after it.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class CsBuyActivity_ViewBinding<T extends CsBuyActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners; nothing else in this class
   * reads them.
   */
  private View view2131755329;

  private View view2131755333;

  private View view2131755336;

  private View view2131755341;

  private View view2131755347;

  /**
   * back_img has no field on the activity, so this is the only reference kept to it.
   */
  private View view2131755254;

  /**
   * Each lookup throws IllegalStateException, quoting its description string, if the id is absent
   * from source; findRequiredViewAsType and castView also throw if the view has another class. A
   * layout missing any of these ids therefore fails here rather than leaving a field null.
   */
  @UiThread
  public CsBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    // The view is fetched once as a plain View, so the same object can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.page_right, "field 'pageRight' and method 'onClick'");
    target.pageRight = Utils.castView(view, R.id.page_right, "field 'pageRight'", TextView.class);
    view2131755329 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has reset its
    // shared enabled flag, so two fast taps, even on two different bound views, reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cs_open_btn, "field 'csOpenBtn' and method 'onClick'");
    target.csOpenBtn = Utils.castView(view, R.id.cs_open_btn, "field 'csOpenBtn'", Button.class);
    view2131755333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dinggouZhuangtai = Utils.findRequiredViewAsType(source, R.id.dinggou_zhuangtai, "field 'dinggouZhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.denglu_zhuangtai, "field 'dengluZhuangtai' and method 'onClick'");
    target.dengluZhuangtai = Utils.castView(view, R.id.denglu_zhuangtai, "field 'dengluZhuangtai'", TextView.class);
    view2131755336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hList = Utils.findRequiredViewAsType(source, R.id.h_list, "field 'hList'", RecyclerView.class);
    target.hLayout = Utils.findRequiredViewAsType(source, R.id.h_layout, "field 'hLayout'", LinearLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'vList'", XRecyclerView.class);
    target.csType = Utils.findRequiredViewAsType(source, R.id.cs_type, "field 'csType'", TextView.class);
    target.durationCs = Utils.findRequiredViewAsType(source, R.id.duration_cs, "field 'durationCs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuiding_text, "field 'tuidingText' and method 'onClick'");
    target.tuidingText = Utils.castView(view, R.id.tuiding_text, "field 'tuidingText'", TextView.class);
    view2131755341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.opencsLayout = Utils.findRequiredViewAsType(source, R.id.opencs_layer, "field 'opencsLayout'", LinearLayout.class);
    target.dinggouXiangqingLayout = Utils.findRequiredViewAsType(source, R.id.dinggou_xiangqing_layout, "field 'dinggouXiangqingLayout'", LinearLayout.class);
    target.dengluHzuangtaiLayout = Utils.findRequiredViewAsType(source, R.id.denglu_hzuangtai_layout, "field 'dengluHzuangtaiLayout'", RelativeLayout.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAll' and method 'onClick'");
    target.showAll = Utils.castView(view, R.id.show_all, "field 'showAll'", TextView.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.csArrow = Utils.findRequiredViewAsType(source, R.id.cs_arrow, "field 'csArrow'", ImageView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", RelativeLayout.class);
    target.csMiaoshu = Utils.findRequiredViewAsType(source, R.id.cs_miaoshu, "field 'csMiaoshu'", TextView.class);
    target.shengyuShijian = Utils.findRequiredViewAsType(source, R.id.shengyu_shijian, "field 'shengyuShijian'", TextView.class);
    // back_img is bound only for its click: the activity has no field for it, and the listener
    // calls the no-argument onClick, so the handler is not told which view was tapped.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131755254 = view;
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
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views in its layout.
    target.pageTitle = null;
    target.pageRight = null;
    target.relativeLayout = null;
    target.csOpenBtn = null;
    target.dinggouZhuangtai = null;
    target.dengluZhuangtai = null;
    target.hList = null;
    target.hLayout = null;
    target.vList = null;
    target.csType = null;
    target.durationCs = null;
    target.tuidingText = null;
    target.opencsLayout = null;
    target.dinggouXiangqingLayout = null;
    target.dengluHzuangtaiLayout = null;
    target.textView10 = null;
    target.showAll = null;
    target.csArrow = null;
    target.showLayout = null;
    target.csMiaoshu = null;
    target.shengyuShijian = null;

    // Listeners are detached too, since each anonymous listener captures target and would
    // otherwise keep the activity reachable from any view that outlives it.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;

    // Cleared last, so the null check above treats this binding as already unbound from now on.
    this.target = null;
  }
}

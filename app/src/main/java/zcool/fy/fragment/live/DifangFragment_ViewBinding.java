/*
 * Binds and clears the view fields of a DifangFragment for one inflated layout. ButterKnife.bind
 * in onCreateView creates this object, which looks up all ten fields by id in the source view and
 * assigns them. unbind nulls the same fields, which is what the fragment's network callbacks test
 * for.
 */
package zcool.fy.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class DifangFragment_ViewBinding<T extends DifangFragment> implements Unbinder {
  /**
   * Set from construction until unbind; null marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public DifangFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text, when the id is
    // missing from the layout or the view has a different type.
    target.difangChannelList = Utils.findRequiredViewAsType(source, R.id.difang_channel_list, "field 'difangChannelList'", XRecyclerView.class);
    target.difangJiemudanList = Utils.findRequiredViewAsType(source, R.id.difang_jiemudan_list, "field 'difangJiemudanList'", XRecyclerView.class);
    target.qDay = Utils.findRequiredViewAsType(source, R.id.q_day, "field 'qDay'", RadioButton.class);
    target.zDay = Utils.findRequiredViewAsType(source, R.id.z_day, "field 'zDay'", RadioButton.class);
    target.jDay = Utils.findRequiredViewAsType(source, R.id.j_day, "field 'jDay'", RadioButton.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.m_day, "field 'mDay'", RadioButton.class);
    target.hDay = Utils.findRequiredViewAsType(source, R.id.h_day, "field 'hDay'", RadioButton.class);
    target.daySelect = Utils.findRequiredViewAsType(source, R.id.day_select, "field 'daySelect'", RadioGroup.class);
    target.dqDay = Utils.findRequiredViewAsType(source, R.id.dq_day, "field 'dqDay'", RadioButton.class);
    target.dhDay = Utils.findRequiredViewAsType(source, R.id.dh_day, "field 'dhDay'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, so each binding can be cleared only once; a new one is made for
    // every onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.difangChannelList = null;
    target.difangJiemudanList = null;
    target.qDay = null;
    target.zDay = null;
    target.jDay = null;
    target.mDay = null;
    target.hDay = null;
    target.daySelect = null;
    target.dqDay = null;
    target.dhDay = null;

    this.target = null;
  }
}

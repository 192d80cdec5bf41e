/*
 * Connects YangshiFragment's annotated fields to views in its inflated layout, and disconnects
 * them again. The constructor looks up each view by id and type in the given root view; unbind
 * sets those fields to null and releases the target.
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

public class YangshiFragment_ViewBinding<T extends YangshiFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YangshiFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.yangshiChannelList = Utils.findRequiredViewAsType(source, R.id.yangshi_channel_list, "field 'yangshiChannelList'", XRecyclerView.class);
    target.yangshiJiemudanList = Utils.findRequiredViewAsType(source, R.id.yangshi_jiemudan_list, "field 'yangshiJiemudanList'", XRecyclerView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yangshiChannelList = null;
    target.yangshiJiemudanList = null;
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

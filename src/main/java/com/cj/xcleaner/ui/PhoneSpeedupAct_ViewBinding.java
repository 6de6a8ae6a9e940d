/*
 * Binds the four view fields of PhoneSpeedupAct to their layout views by resource ID, and clears
 * them again on unbind. Each lookup throws when its view is missing or of another class. A second
 * unbind throws because the target is already null.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xcleaner.R;

import org.lucasr.twowayview.widget.TwoWayView;

public class PhoneSpeedupAct_ViewBinding implements Unbinder {
  public PhoneSpeedupAct target;

  /**
   * Must run on the UI thread, once the views with these IDs exist under source.
   */
  @UiThread
  public PhoneSpeedupAct_ViewBinding(PhoneSpeedupAct target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_major_time = Utils.findRequiredViewAsType(source, R.id.tv_major_time, "field 'tv_major_time'", TextView.class);
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
    target.tv_phone_speedup = Utils.findRequiredViewAsType(source, R.id.tv_phone_speedup, "field 'tv_phone_speedup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSpeedupAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's fields are null, so code in it must not touch them after
    // unbinding.
    target.iv_back = null;
    target.tv_major_time = null;
    target.twoWayView = null;
    target.tv_phone_speedup = null;
  }
}

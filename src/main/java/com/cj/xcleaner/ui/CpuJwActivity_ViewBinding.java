/*
 * Connects CpuJwActivity's four bound view fields to views found under a given root, and clears
 * them again in unbind. The constructor looks up each id as a required view of the stated type.
 * unbind nulls the same fields and may run only once: a second call finds target null and throws
 * IllegalStateException.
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

public class CpuJwActivity_ViewBinding implements Unbinder {
  public CpuJwActivity target;

  @UiThread
  public CpuJwActivity_ViewBinding(CpuJwActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing or its view is not of
    // the requested type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_major_time = Utils.findRequiredViewAsType(source, R.id.tv_major_time, "field 'tv_major_time'", TextView.class);
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
    target.tv_cpu_jw = Utils.findRequiredViewAsType(source, R.id.tv_cpu_jw, "field 'tv_cpu_jw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuJwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_major_time = null;
    target.twoWayView = null;
    target.tv_cpu_jw = null;
  }
}

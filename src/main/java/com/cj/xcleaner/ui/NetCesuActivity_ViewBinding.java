/*
 * Binds and unbinds NetCesuActivity's ad container for ButterKnife: the constructor looks up
 * ad_container in the given root view and assigns it, failing if it is missing or not a
 * FrameLayout, and unbind sets it back to null.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xcleaner.R;

public class NetCesuActivity_ViewBinding implements Unbinder {
  public NetCesuActivity target;

  @UiThread
  public NetCesuActivity_ViewBinding(NetCesuActivity target, View source) {
    this.target = target;

    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetCesuActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_container = null;
  }
}

/*
 * Binds the root LinearLayout and the TabLayout of a MainAct from a source view, throwing at bind
 * time if either id is missing. unbind() nulls both fields and the target, and throws on a
 * repeated call.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xcleaner.R;
import com.google.android.material.tabs.TabLayout;

public class MainAct_ViewBinding implements Unbinder {
  public MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.ll_main_root = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'll_main_root'", LinearLayout.class);
    // mTabLayout comes from the id tab_layout, not from an id matching the field name.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main_root = null;
    target.mTabLayout = null;
  }
}

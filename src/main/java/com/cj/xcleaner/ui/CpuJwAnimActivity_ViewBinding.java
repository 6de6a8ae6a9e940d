/*
 * Connects the seven view fields of CpuJwAnimActivity to views under a given root, and clears them
 * again in unbind. Each constructor line looks up one id as a required view of the named type and
 * writes it into the activity, so the layout must contain all seven ids. unbind first detaches
 * target, so a second call throws IllegalStateException. It then nulls every field so the activity
 * no longer holds the views.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.xcleaner.R;

public class CpuJwAnimActivity_ViewBinding implements Unbinder {
  public CpuJwAnimActivity target;

  @UiThread
  public CpuJwAnimActivity_ViewBinding(CpuJwAnimActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // lt_anim is filled from the id lt_speed_up_anim rather than an id of the same name, so
    // renaming either one means changing this line.
    target.lt_anim = Utils.findRequiredViewAsType(source, R.id.lt_speed_up_anim, "field 'lt_anim'", LottieAnimationView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_finish_hint = Utils.findRequiredViewAsType(source, R.id.tv_finish_hint, "field 'tv_finish_hint'", TextView.class);
    target.rl_speedup_finish_signal = Utils.findRequiredViewAsType(source, R.id.rl_speedup_finish_signal, "field 'rl_speedup_finish_signal'", RelativeLayout.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuJwAnimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.lt_anim = null;
    target.tv_hint = null;
    target.tv_finish_hint = null;
    target.rl_speedup_finish_signal = null;
    target.ad_container = null;
  }
}

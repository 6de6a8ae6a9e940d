/*
 * Butter Knife-style view binding for FeedBackActivity. The constructor finds each required view
 * in `source` by its ID, casts it to the field's declared type and stores it in the activity's
 * matching field. `unbind` clears the binding and every one of those fields. A binding is meant to
 * be unbound once; a second `unbind` throws.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cj.xcleaner.R;

/**
 * Holds the bound activity until `unbind`; null afterwards marks the bindings as cleared.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup fails straight away if the ID is missing or the view has another type, and the
    // quoted field name goes into that error message, so a layout mismatch shows up at bind time.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_q_spinner = Utils.findRequiredViewAsType(source, R.id.rl_q_spinner, "field 'rl_q_spinner'", RelativeLayout.class);
    target.tv_q_spinner = Utils.findRequiredViewAsType(source, R.id.tv_q_spinner, "field 'tv_q_spinner'", TextView.class);
    target.rl_contact_spinner = Utils.findRequiredViewAsType(source, R.id.rl_contact_spinner, "field 'rl_contact_spinner'", RelativeLayout.class);
    target.tv_contact_spinner = Utils.findRequiredViewAsType(source, R.id.tv_contact_spinner, "field 'tv_contact_spinner'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.ft_submit = Utils.findRequiredViewAsType(source, R.id.ft_submit, "field 'ft_submit'", FontsTextView.class);
    target.borderLoading = Utils.findRequiredViewAsType(source, R.id.borderLoading, "field 'borderLoading'", BorderLoadingView.class);
  }

  /**
   * Subclasses that override this must call it so the activity's view fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the fields means a repeated call reaches the null check above and
    // throws instead of silently running twice.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_content = null;
    target.rl_q_spinner = null;
    target.tv_q_spinner = null;
    target.rl_contact_spinner = null;
    target.tv_contact_spinner = null;
    target.et_contact = null;
    target.ft_submit = null;
    target.borderLoading = null;
  }
}

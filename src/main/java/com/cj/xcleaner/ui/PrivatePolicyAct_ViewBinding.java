/*
 * Binds the privacy policy screen's views. The constructor looks up each view by id under the
 * given root and writes it into the activity's public fields, and unbind sets those fields back to
 * null. Each binding can be unbound once, and a second unbind throws.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xcleaner.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class PrivatePolicyAct_ViewBinding implements Unbinder {
    public PrivatePolicyAct activity;

    @UiThread
    public PrivatePolicyAct_ViewBinding(PrivatePolicyAct activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        activity.spin_kit = Utils.findRequiredViewAsType(source,R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing activity before the fields means any later unbind call hits the null check and
        // throws.
        PrivatePolicyAct target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.iv_back = null;
        target.tv_title = null;
        target.webview = null;
        target.spin_kit=null;

    }
}

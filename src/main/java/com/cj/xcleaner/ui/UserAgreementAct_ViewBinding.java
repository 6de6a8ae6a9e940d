/*
 * Binds four views from the layout into the public fields of a UserAgreementAct and lets them be
 * released later. The constructor fills the fields, and unbind() clears them and detaches the
 * target.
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

public class UserAgreementAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind(); a null value marks the bindings as
     * already cleared.
     */
    public UserAgreementAct target;

    @UiThread
    public UserAgreementAct_ViewBinding(UserAgreementAct target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the source view or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementAct target = this.target;
        // A second unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.webview = null;
        target.spin_kit = null;
    }
}

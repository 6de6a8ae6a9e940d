/*
 * Binds the views of a WifiSpeedupActivity layout to that activity's fields, and clears them
 * again, as a ButterKnife Unbinder. The constructor looks up each id in the given source view with
 * Utils.findRequiredViewAsType and stores the typed view straight into the matching activity
 * field. unbind() sets every one of those fields back to null. The binding holds the activity
 * between the two calls, so unbind() works once; a second call finds the reference already null
 * and throws.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.xcleaner.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class WifiSpeedupActivity_ViewBinding implements Unbinder {
    /**
     * Serves as the "still bound" marker: it is non-null from construction until unbind() clears
     * it.
     */
    public WifiSpeedupActivity activity;

    @UiThread
    public WifiSpeedupActivity_ViewBinding(WifiSpeedupActivity activity, View source) {
        // Kept so that unbind() can later reach the same activity and null its fields.
        this.activity = activity;
        activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.lt_wifi_speedup = Utils.findRequiredViewAsType(source, R.id.lt_wifi_speedup, "field 'lt_wifi_speedup'", LottieAnimationView.class);
        activity.tv_speeduping = Utils.findRequiredViewAsType(source, R.id.tv_speeduping, "field 'tv_speeduping'", TextView.class);
        activity.rl_speedup_finish_signal = Utils.findRequiredViewAsType(source, R.id.rl_speedup_finish_signal, "field 'rl_speedup_finish_signal'", RelativeLayout.class);
        activity.tv_speedup_result = Utils.findRequiredViewAsType(source, R.id.tv_speedup_result, "field 'tv_speedup_result'", TextView.class);
        activity.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        // The four numbered ll_itme rows, iv_wifi_scan images and spin_kit views are bound in
        // matching sets of four, while lt_wifi_dash has only three.
        activity.ll_itme1 = Utils.findRequiredViewAsType(source, R.id.ll_itme1, "field 'll_itme1'", LinearLayout.class);
        activity.ll_itme2 = Utils.findRequiredViewAsType(source, R.id.ll_itme2, "field 'll_itme2'", LinearLayout.class);
        activity.ll_itme3 = Utils.findRequiredViewAsType(source, R.id.ll_itme3, "field 'll_itme3'", LinearLayout.class);
        activity.ll_itme4 = Utils.findRequiredViewAsType(source, R.id.ll_itme4, "field 'll_itme4'", LinearLayout.class);
        activity.iv_wifi_scan1 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan1, "field 'iv_wifi_scan1'", ImageView.class);
        activity.iv_wifi_scan2 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan2, "field 'iv_wifi_scan2'", ImageView.class);
        activity.iv_wifi_scan3 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan3, "field 'iv_wifi_scan3'", ImageView.class);
        activity.iv_wifi_scan4 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan4, "field 'iv_wifi_scan4'", ImageView.class);
        activity.spin_kit1 = Utils.findRequiredViewAsType(source, R.id.spin_kit1, "field 'spin_kit1'", SpinKitView.class);
        activity.spin_kit2 = Utils.findRequiredViewAsType(source, R.id.spin_kit2, "field 'spin_kit2'", SpinKitView.class);
        activity.spin_kit3 = Utils.findRequiredViewAsType(source, R.id.spin_kit3, "field 'spin_kit3'", SpinKitView.class);
        activity.spin_kit4 = Utils.findRequiredViewAsType(source, R.id.spin_kit4, "field 'spin_kit4'", SpinKitView.class);
        activity.lt_wifi_dash1 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash1, "field 'lt_wifi_dash1'", LottieAnimationView.class);
        activity.lt_wifi_dash2 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash2, "field 'lt_wifi_dash2'", LottieAnimationView.class);
        activity.lt_wifi_dash3 = Utils.findRequiredViewAsType(source, R.id.lt_wifi_dash3, "field 'lt_wifi_dash3'", LottieAnimationView.class);
        activity.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WifiSpeedupActivity activity = this.activity;
        // A null reference means unbind() already ran, so a repeated call fails loudly instead of
        // silently passing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call takes the throw branch above.
        this.activity = null;
        // After this point the activity's view fields read as null, so code touching them after
        // unbind() must check for null.
        activity.iv_back = null;
        activity.tv_title = null;
        activity.lt_wifi_speedup = null;
        activity.tv_speeduping = null;
        activity.rl_speedup_finish_signal = null;
        activity.tv_speedup_result = null;
        activity.ll_item = null;
        activity.ll_itme1 = null;
        activity.ll_itme2 = null;
        activity.ll_itme3 = null;
        activity.ll_itme4 = null;
        activity.iv_wifi_scan1 = null;
        activity.iv_wifi_scan2 = null;
        activity.iv_wifi_scan3 = null;
        activity.iv_wifi_scan4 = null;
        activity.spin_kit1 = null;
        activity.spin_kit2 = null;
        activity.spin_kit3 = null;
        activity.spin_kit4 = null;
        activity.lt_wifi_dash1 = null;
        activity.lt_wifi_dash2 = null;
        activity.lt_wifi_dash3 = null;
        activity.ad_container = null;
    }
}

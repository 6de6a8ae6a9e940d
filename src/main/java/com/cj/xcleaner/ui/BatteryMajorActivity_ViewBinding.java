/*
 * Binds BatteryMajorActivity's back icon, timer text, program list and action button by id from
 * the inflated root, and unbind nulls those four fields once. A second unbind throws because the
 * stored target is already cleared. Each lookup fails on a missing id or a wrong view type, so the
 * layout must provide all four views.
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

public class BatteryMajorActivity_ViewBinding implements Unbinder {
    public BatteryMajorActivity target;

    @UiThread
    public BatteryMajorActivity_ViewBinding(BatteryMajorActivity target, View source) {
        this.target = target;

        // The back icon maps to R.id.back, unlike the other three, whose ids match their field
        // names.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.back, "field 'iv_back'", ImageView.class);
        target.tv_major_time = Utils.findRequiredViewAsType(source, R.id.tv_major_time, "field 'tv_major_time'", TextView.class);
        target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
        target.tv_battery_major = Utils.findRequiredViewAsType(source, R.id.tv_battery_major, "field 'tv_battery_major'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryMajorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_major_time = null;
        target.twoWayView = null;
        target.tv_battery_major = null;
    }
}

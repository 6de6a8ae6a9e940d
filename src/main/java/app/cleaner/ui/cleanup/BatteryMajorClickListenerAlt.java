package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

/**
 * Same action as BatteryMajorClickListener: each click jumps to the main page by way of major.
 */
public class BatteryMajorClickListenerAlt implements View.OnClickListener {

    public final CommonBatteryMajor major;

    public BatteryMajorClickListenerAlt(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void onClick(View v) {
        CommonBatteryMajor.jumpToMain(major);
    }
}

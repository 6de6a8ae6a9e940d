package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

/**
 * Each click jumps to the main page by way of major.
 */
public class BatteryMajorLayoutClickListener implements View.OnClickListener {

    public final CommonBatteryMajor major;

    public BatteryMajorLayoutClickListener(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void onClick(View v) {
        CommonBatteryMajor.jumpToMain(major);
    }
}

package core.app.module.page.battery;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

/**
 * Each click jumps to the main page by way of the held CommonBatteryMajor.
 */
public class BatteryMajorSkipClickListener implements View.OnClickListener {

    public final CommonBatteryMajor major;

    public BatteryMajorSkipClickListener(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void onClick(View v) {
        CommonBatteryMajor.jumpToMain(major);
    }
}

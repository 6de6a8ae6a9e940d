/*
 * Click handler that opens the settings screen through the homepage fragment's host activity
 * helper, with null as the second argument.
 */
package app.ui.handlers;

import android.view.View;

import com.cj.xcleaner.ui.SettingsActivity;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

/**
 * 设置按钮点击监听器
 */
public class SettingsClickListener implements View.OnClickListener {
    public final HomepageFragment fragment;

    public SettingsClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mainActivity.startActivity(SettingsActivity.class, null);
    }
}

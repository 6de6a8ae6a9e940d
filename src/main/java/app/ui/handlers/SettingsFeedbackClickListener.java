package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.FeedBackActivity;
import com.cj.xcleaner.ui.fragment.SettingsFragment;

/**
 * SettingsFragment - 点击"意见反馈"按钮 → 启动 FeedBackActivity
 */
public class SettingsFeedbackClickListener implements View.OnClickListener {

    private final SettingsFragment mFragment;

    /**
     * Holds the fragment so the Intent is built when clicked, using the fragment's hostActivity
     * as its context.
     */
    public SettingsFeedbackClickListener(SettingsFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.startActivity(
                new Intent(mFragment.hostActivity, FeedBackActivity.class));
    }
}

/*
 * Click handler that finishes the SettingsFragment's host activity. The field is read at click
 * time, so hostActivity must already be set when the view is tapped.
 */
package app.ui.handlers;

import android.view.View;

import com.cj.xcleaner.ui.fragment.SettingsFragment;

/** Closes the host activity of the settings fragment. */
public class FinishClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public FinishClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hostActivity.finish();
    }
}

/*
 * A tap opens UserAgreementAct. The explicit Intent takes the fragment's host activity as its
 * context, but the fragment itself starts it, so no request code is involved.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.UserAgreementAct;
import com.cj.xcleaner.ui.fragment.SettingsFragment;

public class SettingsAgreementClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public SettingsAgreementClickListener(SettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        settingsFragment.startActivity(new Intent(settingsFragment.hostActivity, UserAgreementAct.class));
    }
}

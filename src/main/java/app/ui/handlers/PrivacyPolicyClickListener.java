/*
 * Opens PrivatePolicyAct on click, using the settings fragment's host activity as the Intent
 * context.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cj.xcleaner.ui.PrivatePolicyAct;
import com.cj.xcleaner.ui.fragment.SettingsFragment;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The launch goes through the fragment, not through the host activity directly.
        fragment.startActivity(new Intent(fragment.hostActivity, PrivatePolicyAct.class));
    }
}

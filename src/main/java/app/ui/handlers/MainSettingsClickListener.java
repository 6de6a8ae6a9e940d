/*
 * A tap opens SettingsActivity through the main fragment's host activity, using its
 * class-and-bundle startActivity overload with null for the bundle.
 */
package app.ui.handlers;

import android.view.View;

import com.cj.xcleaner.ui.SettingsActivity;
import com.cj.xcleaner.ui.fragment.MainFragment;

public class MainSettingsClickListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public MainSettingsClickListener(MainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        mainFragment.mainActivity.startActivity(SettingsActivity.class, null);
    }
}

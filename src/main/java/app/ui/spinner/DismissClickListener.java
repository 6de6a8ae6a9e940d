/*
 * Click handler that closes the given spinner popup by calling its dismiss on every click.
 */
package app.ui.spinner;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final SpinnerPopup popup;

    public DismissClickListener(SpinnerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

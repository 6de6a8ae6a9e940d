/*
 * Forwards item clicks from the popup's list to the popup's listener, which is read at click time,
 * so it may be set after construction.
 */
package app.ui.spinner;

import android.view.View;
import android.widget.AdapterView;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final SpinnerPopup popup;

    public PopupItemClickListener(SpinnerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, a click does nothing and the popup is not dismissed here.
        if (popup.listener != null) {
            popup.listener.onItemSelect(parent, view, position, id);
        }
    }
}

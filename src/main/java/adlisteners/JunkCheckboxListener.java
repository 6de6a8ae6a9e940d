/*
 * Keeps the cleanup screen's selection in step with one checkbox. A click records its tag as true
 * or false in downloadChecked and adds or subtracts its size from selectedSize. It then refreshes
 * the shown total and sets cb_download to checked only when no entry is false.
 */
package adlisteners;

import android.view.View;
import android.widget.CheckBox;

import com.cj.xcleaner.ui.JunkCleanupAct;

public class JunkCheckboxListener implements View.OnClickListener {

    public final JunkCleanupAct activity;
    public final CheckBox checkBox;

    public JunkCheckboxListener(JunkCleanupAct activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            activity.downloadChecked.put(checkBox.getTag().toString(), true);
            // The tag must be a key in downloadSizes. A missing size unboxes null and throws
            // NullPointerException.
            activity.selectedSize += activity.downloadSizes.get(checkBox.getTag().toString());
            JunkCleanupAct.updateSelectedSize(activity);
        } else {
            activity.downloadChecked.put(checkBox.getTag().toString(), false);
            activity.selectedSize -= activity.downloadSizes.get(checkBox.getTag().toString());
            JunkCleanupAct.updateSelectedSize(activity);
        }

        // For example, if tags a and b are both true and b is unchecked, b is stored as false and
        // cb_download clears. Rechecking b sets cb_download again.
        if (activity.downloadChecked.containsValue(false)) {
            activity.cb_download.setChecked(false);
        } else {
            activity.cb_download.setChecked(true);
        }
    }
}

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
            activity.selectionMap.put(checkBox.getTag().toString(), true);
            // The tag must be a key in sizeMap. A missing size unboxes null and throws
            // NullPointerException.
            activity.totalSize += activity.sizeMap.get(checkBox.getTag().toString());
            JunkCleanupAct.refreshTotal(activity);
        } else {
            activity.selectionMap.put(checkBox.getTag().toString(), false);
            activity.totalSize -= activity.sizeMap.get(checkBox.getTag().toString());
            JunkCleanupAct.refreshTotal(activity);
        }

        // The header checkbox stays checked only while every entry is selected. One false unchecks
        // it.
        if (activity.selectionMap.containsValue(false)) {
            activity.cb_download.setChecked(false);
        } else {
            activity.cb_download.setChecked(true);
        }
    }
}

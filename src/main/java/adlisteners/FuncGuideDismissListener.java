/*
 * Click listener that calls dismiss() on the FuncGuideActivity passed in, so any view it is set on
 * closes that guide.
 */
package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.FuncGuideActivity;

public class FuncGuideDismissListener implements View.OnClickListener {
    public final FuncGuideActivity activity;

    public FuncGuideDismissListener(FuncGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismiss();
    }
}

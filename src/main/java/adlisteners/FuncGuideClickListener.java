/*
 * Handles a tap in the function guide. It starts CpuJwAnimActivity for a result and passes the
 * guide's type. It then dismisses the guide and finishes the host if that host is itself a
 * CpuJwAnimActivity, so the new screen replaces it.
 */
package adlisteners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.FuncGuideActivity;

public class FuncGuideClickListener implements android.view.View.OnClickListener {
    public final FuncGuideActivity activity;

    public FuncGuideClickListener(FuncGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getActivity(), CpuJwAnimActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", activity.type);
        intent.putExtras(bundle);
        // Request code 666 marks this launch when the result comes back to the host.
        activity.getActivity().startActivityForResult(intent, 666);
        activity.dismiss();
        if (activity.getActivity() instanceof CpuJwAnimActivity) {
            activity.getActivity().finish();
        }
    }
}

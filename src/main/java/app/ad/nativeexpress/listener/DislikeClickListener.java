/*
 * Handles a click on an ad's dislike control: it opens the ad's dislike dialog and, when the user
 * selects a reason, removes every child view from the ad container so the ad disappears.
 */
package app.ad.nativeexpress.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;

public class DislikeClickListener implements View.OnClickListener {

    public final GMAdDislike dislike;
    public final FrameLayout layout;

    public DislikeClickListener(NativeExpressAdLoader loader, GMAdDislike dislikeDialog, FrameLayout adContainer) {
        this.dislike = dislikeDialog;
        this.layout = adContainer;
    }

    @Override
    public void onClick(View view) {
        dislike.showDislikeDialog();
        // The callback is attached right after showDislikeDialog is called. Only onSelected acts;
        // cancel, refuse and show leave the container as it is.
        dislike.setDislikeCallback(new TTDislikeCallback() {
            @Override
            public void onSelected(int position, String s) {
                layout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}

package ads.mediation.reward;

import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTDislikeCallback;

/**
 * Dislike callback of a template-rendered (express) ad: a chosen reason removes the ad by clearing
 * its container, as the DislikeClickListeners do for self-rendered ads.
 */
public class DislikeCallback implements TTDislikeCallback {
    public final FrameLayout container;

    public DislikeCallback(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value) {
        container.removeAllViews();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {
    }
}

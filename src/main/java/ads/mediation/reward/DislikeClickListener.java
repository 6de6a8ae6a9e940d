/*
 * On click, opens the ad's dislike dialog and attaches a callback whose only action is in
 * onSelected: once the user picks a reason, every child view of the stored FrameLayout is removed,
 * which clears the ad from the screen.
 */
package ads.mediation.reward;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;

/**
 * 监听 Dislike 弹出框交互
 */
public class DislikeClickListener implements View.OnClickListener {
    private final GMAdDislike dislike;
    private final FrameLayout layout;

    public DislikeClickListener(NativeAdLoader nativeAdLoader, GMAdDislike dislike, FrameLayout layout) {
        this.dislike = dislike;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        dislike.showDislikeDialog();
        // Show, cancel and refuse leave the container as it is, so the ad stays visible unless a
        // reason is chosen.
        dislike.setDislikeCallback(new TTDislikeCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value) {
                // 用户选择不喜欢的原因后移除广告
                layout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }
}

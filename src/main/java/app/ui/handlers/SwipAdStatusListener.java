/*
 * Receives status callbacks from the Baidu CpuAdView shown in SwipFragment. The two impression
 * callbacks and loadDataError hide the fragment's loadingSpinner once content or an error arrives.
 * loadDataError also shows a network toast. Click and landing-page callbacks are left empty.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.cj.xcleaner.ui.fragment.SwipFragment;

import java.util.Map;

import ads.lottie.util.AdUtils;

/**
 * SwipFragment - 百度CPU广告状态回调
 */
public class SwipAdStatusListener implements CpuAdView.CpuAdViewInternalStatusListener {

    private final SwipFragment fragment;

    public SwipAdStatusListener(SwipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdImpression(String adId) {
        ProgressBar spinner = fragment.loadingSpinner;
        // The null check makes the callback do nothing when the fragment has no spinner yet, and
        // the visibility check skips a spinner that is already hidden.
        if (spinner != null
                && spinner.getVisibility() == View.VISIBLE) {
            fragment.loadingSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onContentImpression(String adId) {
        ProgressBar spinner = fragment.loadingSpinner;
        if (spinner != null
                && spinner.getVisibility() == View.VISIBLE) {
            fragment.loadingSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContentClick() {
    }

    @Override
    public void loadDataError(String error) {
        ProgressBar spinner = fragment.loadingSpinner;
        if (spinner != null
                && spinner.getVisibility() == View.VISIBLE) {
            fragment.loadingSpinner.setVisibility(View.GONE);
        }
        // The toast appears whether or not a spinner was hidden, using mainActivity as its
        // context.
        AdUtils.makeToast(fragment.mainActivity,
                "网络不佳，视频数据加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLpContentStatus(Map<String, Object> status) {
    }

    @Override
    public void onExitLp() {
    }
}

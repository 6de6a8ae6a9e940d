/*
 * Dialog fragment that urges the user to run one of four optimizations, chosen by `type`.
 * `initViews` fills the title, message, button text and icon for that type and starts an endless
 * swinging animation on the icon. It then wires the close and action listeners and loads a native
 * ad into the container. The ad listener only reports show and click events. `type` comes from the
 * int constructor, or from the arguments when the system rebuilds the dialog with the no-arg
 * constructor. The dialog cannot be cancelled, and the ad loader is released in `onDestroy`.
 */
package com.cj.xcleaner.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cj.xcleaner.R;
import com.cytalia.uicommon.base.BaseDialogFragment;

import java.util.List;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;
import ads.mediation.reward.NativeAdLoader;
import adlisteners.FuncGuideClickListener;
import adlisteners.FuncGuideDismissListener;

public class FuncGuideActivity extends BaseDialogFragment {
    public ImageView ivBack;
    public FrameLayout adContainer;

    public TextView tvTitle;
    public TextView tvMessage;
    public TextView tvOptimize;
    public ImageView ivIcon;
    /**
     * Only 0 (CPU temperature), 1 (memory), 2 (battery drain) and 3 (junk files) set texts and
     * icon; any other value leaves whatever the layout holds.
     */
    public int type;
    public NativeAdLoader nativeAd;
    /**
     * Of all the callbacks, only show and click report an event; the load and video callbacks
     * deliberately do nothing.
     */
    public NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdLoaded(List<TTNativeAd> ttNativeAdList) {

        }

        @Override
        public void onAdLoadedFial(AdError adError) {

        }

        @Override
        public void onAdShow() {
            AdUtils.reportEvent(getActivity(), "ad_show_page");
        }

        @Override
        public void onAdClick() {
            AdUtils.reportEvent(getActivity(), "ad_click_action");
        }

        @Override
        public void onVideoCompleted() {

        }

        @Override
        public void onVideoError(AdError adError) {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoStart() {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_func_guide;
    }

    @Override
    public void initViews(View parent) {
        adContainer = parent.findViewById(R.id.guide_ad_container);
        tvTitle = parent.findViewById(R.id.tv_guide_title);
        tvMessage = parent.findViewById(R.id.tv_guide_message);
        tvOptimize = parent.findViewById(R.id.tv_guide_action);
        ivIcon = parent.findViewById(R.id.iv_guide_icon);
        ivBack = parent.findViewById(R.id.iv_close);
        // A dialog that the system recreates gets type back from its arguments.
        if (getArguments() != null) type = getArguments().getInt("type");
        // For example, type 2 sets the battery-drain title and message, the "optimize now" button
        // text and the battery icon.
        if (type == 0) {
            tvTitle.setText("温度过高！");
            tvMessage.setText("检测到您的手机当前cpu温度过高，马\n上帮您优化CPU温度？");
            tvOptimize.setText("立即优化");
            ivIcon.setBackgroundResource(R.drawable.ic_guide_jw_hint);
        } else if (type == 1) {
            tvTitle.setText("内存不足！");
            tvMessage.setText("检测到您的手机当前比较卡顿，马上帮\n您优化内存提升速度？");
            tvOptimize.setText("立即优化");
            ivIcon.setBackgroundResource(R.drawable.ic_guide_storage_hint);
        } else if (type == 2) {
            tvTitle.setText("耗电过高！");
            tvMessage.setText("检测到您的手机当前电耗过高，马上帮\n您优化耗电应用？");
            tvOptimize.setText("立即优化");
            ivIcon.setBackgroundResource(R.drawable.ic_guide_battery_major_hint);
        } else if (type == 3) {
            tvTitle.setText("垃圾文件！");
            tvMessage.setText("检测到您的手机当前有大量垃圾文件，\n马上帮您清理？");
            tvOptimize.setText("立即清理");
            ivIcon.setBackgroundResource(R.drawable.ic_guide_junk_clenup_hint);
        }

        try {
            //旋转
            RotateAnimation animation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new CycleInterpolator(6));
            // The swing never stops on its own.
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(3000);
            ivIcon.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivBack.setOnClickListener(new FuncGuideDismissListener(this));

        tvOptimize.setOnClickListener(new FuncGuideClickListener(this));

        nativeAd = new NativeAdLoader(40, 340);
        nativeAd.loadAd(getActivity(), "YOUR_AD_SLOT_ID", adContainer, R.layout.ad_native_template_dialog, adListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `nativeAd` is only created in `initViews`, so it can still be null if the fragment is
        // destroyed before its views were set up.
        if (nativeAd != null) {
            nativeAd.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With cancelling off, back presses and taps outside do not dismiss the dialog.
        this.setCancelable(false);
        setDialogSize();
    }
    /**
     * Needed so the system can recreate the fragment; `type` is then restored from the arguments
     * in `initViews`.
     */
    public FuncGuideActivity() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * type must be set before initViews reads it. It is also kept in the arguments, which the
     * no-arg constructor's instance gets back when the system recreates the dialog.
     */
    public FuncGuideActivity(int type) {
        new Handler(Looper.getMainLooper());
        this.type = type;
        setArguments(AdUtils.bundleOf("type", type));
    }
}

package com.cj.xcleaner.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cytalia.uicommon.base.BaseDialogFragment;

import java.util.List;

import ads.lottie.util.AdUtils;
import ads.mediation.listener.NativeAdListener;
import ads.mediation.reward.NativeAdLoader;
import adlisteners.FuncGuideClickListener;
import adlisteners.FuncGuideDismissListener;

/**
 * The dialog's text and icon come from type. setCancelable(false) in onStart blocks dismissal by
 * back-press or an outside touch.
 */
public class FuncGuideActivity extends BaseDialogFragment {
    public ImageView ivBack;
    public FrameLayout adContainer;

    public TextView tvTitle;
    public TextView tvMessage;
    public TextView tvOptimize;
    public ImageView ivIcon;
    public int type;
    public NativeAdLoader nativeAd;
    public NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdLoaded(List<TTNativeAd> ttNativeAdList) {

        }

        @Override
        public void onAdLoadedFial(AdError adError) {

        }

        @Override
        public void onAdShow() {
            AdUtils.Companion.reportEvent(getActivity(), "ad_show_page");
        }

        @Override
        public void onAdClick() {
            AdUtils.Companion.reportEvent(getActivity(), "ad_click_action");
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
        return 2131492937;
    }

    @Override
    public void initViews(View parent) {
        adContainer = parent.findViewById(2131296358);
        RelativeLayout rlBottom = (RelativeLayout) parent.findViewById(2131297227);
        tvTitle = (TextView) parent.findViewById(2131297465);
        tvMessage = (TextView) parent.findViewById(2131297401);
        tvOptimize = (TextView) parent.findViewById(2131297448);
        ivIcon = (ImageView) parent.findViewById(2131296547);
        ivBack = (ImageView) parent.findViewById(2131296522);
        // A dialog that the system recreates gets type back from its arguments.
        if (getArguments() != null) type = getArguments().getInt("type");
        // Values 0 to 3 pick a preset. Any other value keeps the layout's own text and icon.
        if (type == 0) {
            tvTitle.setText("温度过高！");
            tvMessage.setText("检测到您的手机当前cpu温度过高，马\n上帮您优化CPU温度？");
            tvOptimize.setText("立即优化");
            ivIcon.setBackgroundResource(2131230943);
        } else if (type == 1) {
            tvTitle.setText("内存不足！");
            tvMessage.setText("检测到您的手机当前比较卡顿，马上帮\n您优化内存提升速度？");
            tvOptimize.setText("立即优化");
            ivIcon.setBackgroundResource(2131230944);
        } else if (type == 2) {
            tvTitle.setText("耗电过高！");
            tvMessage.setText("检测到您的手机当前电耗过高，马上帮\n您优化耗电应用？");
            tvOptimize.setText("立即优化");
            ivIcon.setBackgroundResource(2131230941);
        } else if (type == 3) {
            tvTitle.setText("垃圾文件！");
            tvMessage.setText("检测到您的手机当前有大量垃圾文件，\n马上帮您清理？");
            tvOptimize.setText("立即清理");
            ivIcon.setBackgroundResource(2131230942);
        }

        try {
            //旋转
            RotateAnimation animation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new CycleInterpolator(6));
            // -1 equals Animation.INFINITE, so the swing never stops on its own.
            animation.setRepeatCount(-1);
            animation.setDuration(3000);
            ivIcon.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivBack.setOnClickListener(new FuncGuideDismissListener(this));

        tvOptimize.setOnClickListener(new FuncGuideClickListener(this));

        // Kept in a field so onDestroy can release it.
        nativeAd = new NativeAdLoader(40, 340);
        nativeAd.loadAd(getActivity(), "YOUR_AD_SLOT_ID", adContainer, 2131492917, adListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the fragment is destroyed before initViews has run.
        if (nativeAd != null) {
            nativeAd.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.setCancelable(false);
        setDialogSize();
    }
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

/*
 * Shows the phone-memory screen in one of two looks: red with a live percentage while cleanup is
 * due, or blue with a fixed optimized label once a phone cleanup happened within the last three
 * minutes. onCreateView sizes the wave animation to the screen height, draws the look chosen by
 * needsCleanup, and in the red case starts a counter plus a PhoneMemoryTickTask thread given this
 * fragment. progressHandler takes percentages in msg.what, stores them on the host as
 * memoryPercent, and refreshes the MainFragment title and size text when that fragment is current.
 * onResume recomputes needsCleanup and then redraws through updateUiState.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.xcleaner.R;
import com.cytalia.uicommon.base.BaseFragment;
import com.cj.xcleaner.ui.MainActivity;

import ads.lottie.util.AdUtils;
import app.ui.handlers.CleanupClickListener;
import app.ui.handlers.PhoneMemoryTickTask;
import app.sdk.common.util.CleanupUtils;

public class PhoneMemeryCleanupFragment extends BaseFragment {
    public int progress = 0;

    /**
     * Set to false in onDestroy; public so objects given this fragment can read whether it has
     * been destroyed.
     */
    public boolean alive = true;
    public boolean created = false;

    public ImageView rotatingImage;
    public LottieAnimationView waveAnimation;
    public ImageView iconView;
    public TextView statusLabel;
    public TextView percentText;
    public TextView actionButton;
    public ImageView statusIcon;
    public TextView backgroundView;
    /**
     * Starts true, so unless updateNeedsCleanup has run first, the first onCreateView, which
     * precedes the first onResume, draws the red look.
     */
    public boolean needsCleanup = true;
    /**
     * Set only in onAttach and only when the host is a MainActivity; the handler, view setup and
     * cleanup checks all dereference it.
     */
    public MainActivity hostActivity;
    public View rootView;

    public Message pendingMessage;

    /**
     * msg.what carries a percentage. It becomes the host's memoryPercent, so updateUiState shows the
     * same figure after a redraw.
     */
    public Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hostActivity.memoryPercent = msg.what;
            if (hostActivity.currentFragment instanceof MainFragment) {
                ((MainFragment) hostActivity.currentFragment).titleText.setText(hostActivity.memoryPercent + "%");
                long last = AdUtils.get(hostActivity, "wechat_cleanup_last_time", 0L);
                // 300000 ms is five minutes: a WeChat cleanup inside that window leaves only
                // wechatCacheSize in the shown size, otherwise cleanupSize is added; the default 0
                // always gives the sum.
                if (System.currentTimeMillis() - last > 300000) {
                    ((MainFragment) hostActivity.currentFragment).cleanupTimeText.setText(CleanupUtils.formatSize(hostActivity.wechatCacheSize+hostActivity.cleanupSize));
                }else{
                    ((MainFragment) hostActivity.currentFragment).cleanupTimeText.setText(CleanupUtils.formatSize(hostActivity.wechatCacheSize));
                }
                // Size strings of up to five characters keep 14dp; longer ones drop to 10dp so
                // they fit.
                if (((MainFragment) hostActivity.currentFragment).cleanupTimeText.getText().length() <= 5) {
                    ((MainFragment) hostActivity.currentFragment).cleanupTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    ((MainFragment) hostActivity.currentFragment).cleanupTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                }
            }
            // In the optimized state incoming percentages are still stored on the host but not
            // shown here.
            if (needsCleanup) {
                percentText.setText(String.valueOf(msg.what) + "%");
            } else {
                percentText.setText("已优化");
            }
        }
    };

    public PhoneMemeryCleanupFragment() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    callUpdateUiState(PhoneMemeryCleanupFragment.this);
                }
            }
        };
    }

    /**
     * Static entry points let helpers holding this fragment trigger a redraw or a re-check of the
     * cleanup window.
     */
    public static void callUpdateUiState(PhoneMemeryCleanupFragment fragment) {
        fragment.updateUiState();
    }

    public static void callUpdateNeedsCleanup(PhoneMemeryCleanupFragment fragment) {
        fragment.updateNeedsCleanup();
    }

    public final void updateUiState() {
        // Returns while detached, because getResources and the host context below need an attached
        // fragment.
        if (!isAdded()) {
            return;
        }
        if (needsCleanup) {
            percentText.setTextColor(getResources().getColor(R.color.white));
            percentText.setText(hostActivity.memoryPercent+"%");
            statusLabel.setText("内存占用");
            iconView.setImageResource(R.drawable.bg_cleanup_iner_rotate);
            statusIcon.setImageResource(R.drawable.bg_junk_cleanup_rotate);
            AdUtils.playLottie(hostActivity, waveAnimation, "lottie/wave_red.json");
            backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgRed));
            // The running flash is cleared before the newly loaded one starts, in both the red and
            // blue branches.
            rotatingImage.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_elec_flash_red);
            AdUtils.setupAnimation(anim);
            rotatingImage.startAnimation(anim);

        } else {
            percentText.setTextColor(getResources().getColor(R.color.white));
            statusLabel.setText("手机状态很棒");
            percentText.setText("已优化");
            iconView.setImageResource(R.drawable.bg_cleanup_finish_iner_rotate);
            statusIcon.setImageResource(R.drawable.bg_cleanup_finish_rotate);
            AdUtils.playLottie(hostActivity, waveAnimation, "lottie/wave_blue.json");
            backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgBlue));
            rotatingImage.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_elec_flash_blue);
            AdUtils.setupAnimation(anim);
            rotatingImage.startAnimation(anim);
        }
    }

    public final void updateNeedsCleanup() {
        // The default 0 makes a phone never cleaned count as due. Example: a cleanup two minutes
        // ago gives 120000 ms, not over 180000, so needsCleanup becomes false.
        long last = AdUtils.get(hostActivity, "phone_cleanup_last_time", 0L);
        if (System.currentTimeMillis() - last > 3 * 60 * 1000) {
            needsCleanup = true;
        } else {
            needsCleanup = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            hostActivity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phone_memery_cleanup, container, false);
        rotatingImage = rootView.findViewById(R.id.iv_cleanup_rotate);
        waveAnimation = rootView.findViewById(R.id.lt_wave);

        // Wave height in dp is tuned against a reference screen height of 2147 in AdUtils' screen
        // units, with safeHeight a half-dp nudge.
        float waveHeight = 115;
        float safeHeight = 0.5f;
        int referenceHeight = 2147;

        // Adjust the wave height by the screen height relative to the reference height
        if (AdUtils.getScreenHeight(hostActivity) < referenceHeight) {
            // Shorter screens grow the wave by a third of the shortfall: a height of 1920 gives
            // 115 + 227/3 - 0.5 ≈ 190.2.
            waveHeight = waveHeight + (referenceHeight - AdUtils.getScreenHeight(hostActivity)) / 3.000f - safeHeight;

        } else {
            // Taller screens shrink it by a third of the excess: 2400 gives 253/3 ≈ 84.3, so 115 -
            // 84.3 + 0.5 ≈ 31.2; exactly 2147 keeps 115; from 2492 on the excess reaches 115 and
            // the wave height becomes 0.
            float lightHeight = (AdUtils.getScreenHeight(hostActivity) - referenceHeight) / 3.000f;
            if (waveHeight > lightHeight) {
                if (lightHeight != 0) {
                    waveHeight = waveHeight - lightHeight + safeHeight;
                }
            } else {
                waveHeight = 0;
            }
        }
        System.out.println("屏幕宽高： " + waveHeight);
        // Full screen width, the dp height turned into pixels, placed above the cleanup button and
        // centred horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AdUtils.getScreenWidth(hostActivity), AdUtils.dp2px(hostActivity, waveHeight));
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tv_memery_cleanup);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        waveAnimation.setLayoutParams(layoutParams);
        backgroundView = rootView.findViewById(R.id.tv_memery_bg);
        iconView = rootView.findViewById(R.id.iv_memery_icon);
        statusLabel = rootView.findViewById(R.id.tv_memery_label);
        percentText = rootView.findViewById(R.id.tv_memery_percent);
        actionButton = rootView.findViewById(R.id.tv_memery_cleanup);
        statusIcon = rootView.findViewById(R.id.iv_memery_status);
        if (needsCleanup) {
            statusIcon.setImageResource(R.drawable.bg_junk_cleanup_rotate);
            AdUtils.playLottie(hostActivity, waveAnimation, "lottie/wave_red.json");
            backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgRed));
            Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_elec_flash_red);
            AdUtils.setupAnimation(anim);
            rotatingImage.startAnimation(anim);
            // The step count returned by the counter setup goes with this fragment to the tick
            // task, which runs on its own thread rather than during view creation.
            int steps = AdUtils.initCounter(percentText, "0", 15, 50);

            new Thread(new PhoneMemoryTickTask(this, steps)).start();

        } else {
            statusIcon.setImageResource(R.drawable.bg_cleanup_finish_rotate);
            AdUtils.playLottie(hostActivity, waveAnimation, "lottie/wave_blue.json");
            backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgBlue));
            Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_elec_flash_blue);
            AdUtils.setupAnimation(anim);
            rotatingImage.startAnimation(anim);

        }
        // The click listener is given this fragment; the listener is created for both looks.
        actionButton.setOnClickListener(new CleanupClickListener(PhoneMemeryCleanupFragment.this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsCleanup must be refreshed before updateUiState, which picks red or blue from it.
        updateNeedsCleanup();
        updateUiState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!created){
        }


    }

}

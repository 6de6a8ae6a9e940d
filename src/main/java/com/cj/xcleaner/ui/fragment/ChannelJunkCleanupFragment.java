/*
 * Renders a junk-cleanup screen in one of two states, "junk found" (red wave, random 40 to 69
 * progress, formatted junk size) or "already clean" (blue wave, zero progress). The state comes
 * from showJunk, which checkCleanupTime derives from a stored last-cleanup timestamp. onCreateView
 * builds the views and sizes the Lottie wave to the screen height. onResume recomputes the flag
 * and then redraws through updateJunkView, and handler runs the same redraw on message 0. mainAct,
 * set in onAttach, must be a MainAct, or the later screen, preference and size calls have no
 * context.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.view.ProgressView;

import java.util.Random;

import app.ui.handlers.ChannelJunkClickListener;
import app.sdk.common.util.CleanupUtils;
import ads.lottie.util.AdUtils;
import app.ui.handlers.ChannelJunkTask;

public class ChannelJunkCleanupFragment extends BaseFragment {
    /**
     * Preference key read by checkCleanupTime, holding the last cleanup time in epoch
     * milliseconds.
     */
    private static final String JUNK_CLEANUP_LAST_TIME = "junk_cleanup_last_time";
    public View rootView;
    public MainAct mainAct;
    public boolean created = false;//Fragment是否走到onCreate
    public ImageView mainIcon, statusIcon, animImage;
    public TextView backgroundView, titleText, sizeText, cleanButton, unitText;
    public ProgressView progressView;
    public int junkCount = 0;
    /**
     * Starts true, and onCreateView reads it before onResume has called checkCleanupTime, so the
     * first layout always shows the junk state unless refreshCleanupState ran earlier.
     */
    public boolean showJunk = true;
    public LottieAnimationView waveAnimation;

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the flag must be refreshed before updateJunkView reads it.
        checkCleanupTime();
        updateJunkView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainAct) {
            mainAct = (MainAct) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_channel_junk_cleanup, container, false);
        animImage = rootView.findViewById(R.id.junk_anim_img);
        progressView = rootView.findViewById(R.id.progress_view);
        progressView.setMaxCount(100);
        waveAnimation = rootView.findViewById(R.id.waveAnimationView);
        int height = AdUtils.getScreenHeight(mainAct);
//        当屏幕高度减去2147小于0的时候说明屏幕高度小于2147，屏幕高度差就是2147减去手机高度的差值
        float lottieH = 115;
        // Wave height in dp is 115, shifted by a third of the gap from 2147 px. For 1920 px it is
        // 115 + 227/3 - 0.5 ≈ 190.2. For 2400 px the excess is 253/3 ≈ 84.3, giving 115 - 84.3 +
        // 0.5 ≈ 31.2.
        if (height < 2147){
            lottieH = lottieH +((2147 - AdUtils.getScreenHeight(mainAct))/3f)-0.5f;
        }else{
            float excess = (AdUtils.getScreenHeight(mainAct)-2147)/3f;
            if (lottieH > excess){
                // At exactly 2147 px the excess is 0 and the height stays 115. From 2492 px up the
                // excess reaches 115 and the height drops to 0.
                if (excess != 0){
                    lottieH = (lottieH-excess)+0.5f;
                }
            }else{
                lottieH = 0;
            }
        }
        System.out.println("屏幕宽高： "+lottieH);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AdUtils.getScreenWidth(mainAct),
                AdUtils.dp2px(mainAct,lottieH));
        // Anchors the wave directly above the rl_clean block, so only its height changes with the
        // screen.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_clean);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        waveAnimation.setLayoutParams(layoutParams);
        backgroundView = rootView.findViewById(R.id.main_bg_img);
        mainIcon = rootView.findViewById(R.id.main_icon);
        titleText = rootView.findViewById(R.id.title_text);
        sizeText = rootView.findViewById(R.id.item_size_text);
        unitText = rootView.findViewById(R.id.item_size_unit_text);
        cleanButton = rootView.findViewById(R.id.btn_clean);
        statusIcon = rootView.findViewById(R.id.status_icon);
        if (showJunk) {
            // nextInt(30) gives 0 to 29, so the displayed progress is 40 to 69 out of the max of
            // 100 set above.
            junkCount = new Random().nextInt(30) + 40;
            progressView.setCurrentCount(junkCount);
            AdUtils.playLottie(mainAct, waveAnimation, "lottie/wave_red.json");
            backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgRed));
            statusIcon.setImageResource(R.drawable.ic_garbage);
            Animation anim = AnimationUtils.loadAnimation(mainAct, R.anim.channel_scale_anim);
            AdUtils.setupAnimation(anim);
            animImage.startAnimation(anim);
            // Runs ChannelJunkTask on a separate thread with a reference to this fragment. Views
            // may only be changed on the main thread, so UI work from there has to go through
            // handler.
            Thread readJunkThread = new Thread(new ChannelJunkTask(this));
            readJunkThread.start();
        } else {
            progressView.setCurrentCount(0);
            statusIcon.setImageResource(R.drawable.ic_finish);
            AdUtils.playLottie(mainAct, waveAnimation, "lottie/wave_blue.json");
            backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgBlue));
            Animation animation = AnimationUtils.loadAnimation(mainAct, R.anim.channel_alpha_anim);
            AdUtils.setupAnimation(animation);
            animImage.startAnimation(animation);
        }
        cleanButton.setOnClickListener(new ChannelJunkClickListener(this));
        return rootView;
    }

    /**
     * 对指定Fragment检测清理时间
     */
    public static void refreshCleanupState(ChannelJunkCleanupFragment fragment) {
        fragment.checkCleanupTime();
    }

    /**
     * 更新垃圾清理界面
     */
    public final void updateJunkView() {
        // Skips all work when the fragment is not attached, since getResources and the views are
        // not usable then.
        if (isAdded()) {
            if (showJunk) {
                AdUtils.playLottie(mainAct, waveAnimation, "lottie/wave_red.json");
                backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgRed));
                // The progress value is re-rolled on every redraw, so it changes on each resume
                // even when the junk size does not.
                junkCount = new Random().nextInt(30) + 40;
                progressView.setCurrentCount(junkCount);
                unitText.setVisibility(View.VISIBLE);
                sizeText.setTextColor(getResources().getColor(R.color.white));
                titleText.setText("垃圾可清理");
                // Splits the formatted size into number and unit, e.g. "1.5 MB" shows "MB" in
                // unitText and the rest in sizeText. KB, MB and GB are tested before the bare B
                // fallback because each of them also contains "B".
                String sizeAll = CleanupUtils.formatSize(mainAct.junkSize);
                if (sizeAll.contains("KB")) {
                    unitText.setText("KB");
                    sizeText.setText(sizeAll.replaceAll("KB", ""));
                } else if (sizeAll.contains("MB")) {
                    unitText.setText("MB");
                    sizeText.setText(sizeAll.replaceAll("MB", ""));
                } else if (sizeAll.contains("GB")) {
                    unitText.setText("GB");
                    sizeText.setText(sizeAll.replaceAll("GB", ""));
                } else {
                    unitText.setText("B");
                    sizeText.setText(sizeAll.replaceAll("B", ""));
                }
                mainIcon.setImageResource(R.drawable.ic_garbage_main);
                statusIcon.setImageResource(R.drawable.ic_garbage);
                // Clears the running animation first so the newly loaded one replaces it rather
                // than stacking on it.
                animImage.clearAnimation();
                Animation anim = AnimationUtils.loadAnimation(mainAct, R.anim.channel_scale_anim);
                AdUtils.setupAnimation(anim);
                animImage.startAnimation(anim);
            } else {
                AdUtils.playLottie(mainAct, waveAnimation, "lottie/wave_blue.json");
                backgroundView.setBackgroundColor(getResources().getColor(R.color.colorBgBlue));
                progressView.setCurrentCount(0);
                unitText.setVisibility(View.GONE);
                sizeText.setTextColor(getResources().getColor(R.color.white));
                titleText.setText("手机很干净");
                sizeText.setText("已清理");
                mainIcon.setImageResource(R.drawable.ic_ok_main);
                statusIcon.setImageResource(R.drawable.ic_finish);
                animImage.clearAnimation();
                Animation anim = AnimationUtils.loadAnimation(mainAct, R.anim.channel_alpha_anim);
                AdUtils.setupAnimation(anim);
                animImage.startAnimation(anim);
            }
        }
    }


    /**
     * 检测清理时间
     */
    public final void checkCleanupTime() {
        // A missing key yields 0, so a never-cleaned device counts as long overdue and shows junk.
        long lastTime = AdUtils.get(mainAct, JUNK_CLEANUP_LAST_TIME, 0L);
        // 5 * 60 * 1000 = 300000 ms. Junk reappears once more than five minutes have passed since
        // the last cleanup, and exactly five minutes still counts as clean.
        if (System.currentTimeMillis() - lastTime > 5 * 60 * 1000) {
            showJunk = true;
        } else {
            showJunk = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (created) {
        } else {
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment, so
     * messages are handled there. Only what 0 is handled: it refreshes the activity's progress
     * text, then redraws this screen.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mainAct.updateProgressText();
                    updateJunkView();
                    break;
            }

        }
    };


}

/*
 * Shows the junk cleanup screen in one of two states, chosen by the shared junkNeeded flag.
 * onAttach keeps the hosting MainActivity, which supplies the junk size. onCreateView binds the
 * views, sizes the wave from the screen height and draws a first state. onResume then sets
 * junkNeeded by checking whether more than five minutes have passed since the stored last cleanup
 * time, and redraws through updateView. updateView also runs when messageHandler receives a
 * message whose what is 0.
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
import com.cj.xcleaner.ui.MainActivity;

import app.ui.handlers.JunkCleanupClickListener;
import app.ui.handlers.JunkCleanupRunnable;
import ads.lottie.util.AdUtils;
import app.sdk.common.util.CleanupUtils;

public class JunkCleanupFragment extends BaseFragment {

    //当前view是否已经创建
    public boolean created;

    //当前activity
    public MainActivity activity;

    //是否有垃圾需要清理
    public boolean junkNeeded = true;

    //view
    public View rootView;

    //图片
    public ImageView animatedImage;

    //图片
    public LottieAnimationView waveAnimation;

    //状态栏元素
    public TextView statusBar;

    //图标
    public ImageView statusIcon;

    //标题
    public TextView titleText;

    //垃圾大小
    public TextView sizeValue;

    //单位
    public TextView unitText;

    //按钮
    public TextView actionButton;

    //清理按钮小图标
    public ImageView cleanIcon;

    /**
     * junkNeeded starts true, so the first onCreateView draws the junk state; onResume, which runs
     * after it, rechecks the time and redraws.
     */
    public JunkCleanupFragment() {
        created = false;
        junkNeeded = true;
    }

    /**
     * 刷新指定页面
     */
    public static void updateViewOf(JunkCleanupFragment fragment) {
        // Lets other classes redraw a given fragment; it delegates to updateView unchanged.
        fragment.updateView();
    }

    /**
     * 重新判断指定页面是否有垃圾需要清理
     */
    public static void refreshCleanupNeededOf(JunkCleanupFragment fragment) {
        fragment.refreshCleanupNeeded();
    }

    /**
     * 刷新页面
     */
    public final void updateView() {
        // Fragment.getResources throws once the fragment is detached, so a late redraw, for
        // example from messageHandler, must stop here.
        if (!isAdded()) {
            return;
        }

        //垃圾可以清理
        if (junkNeeded) {
            unitText.setVisibility(View.VISIBLE);
            sizeValue.setTextColor(getResources().getColor(R.color.white));
            titleText.setText("垃圾可清理");

            //获取垃圾大小
            String value = CleanupUtils.formatSize(activity.junkTotalSize);
            // Matching is by substring, in the order KB, MB, GB, so a value containing "MB" shows
            // unit MB and the number without "MB". Anything else falls back to B, and every "B" in
            // the string is removed.
            if (value.contains("KB")) {
                unitText.setText("KB");
                sizeValue.setText(value.replaceAll("KB", ""));
            } else if (value.contains("MB")) {
                unitText.setText("MB");
                sizeValue.setText(value.replaceAll("MB", ""));
            } else if (value.contains("GB")) {
                unitText.setText("GB");
                sizeValue.setText(value.replaceAll("GB", ""));
            } else {
                unitText.setText("B");
                sizeValue.setText(value.replaceAll("B", ""));
            }

            //状态图标
            statusIcon.setImageResource(R.mipmap.pic_of_short_of_memory);
            cleanIcon.setImageResource(R.mipmap.pic_wudalaji);

            AdUtils.playLottie(activity, waveAnimation, "lottie/wave_red.json");
            statusBar.setBackgroundColor(getResources().getColor(R.color.bg_200));
            // Clearing first replaces the running scale animation instead of stacking a new one on
            // it.
            animatedImage.clearAnimation();
            Animation cleanupAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big);
            AdUtils.setupAnimation(cleanupAnimation);
            animatedImage.startAnimation(cleanupAnimation);
        }
        //没有垃圾可清理
        else {
            // Hiding the unit leaves sizeValue showing only the cleaned label.
            unitText.setVisibility(View.GONE);
            sizeValue.setTextColor(getResources().getColor(R.color.white));
            titleText.setText("手机很干净");
            sizeValue.setText("已清理");

            //状态图标
            statusIcon.setImageResource(R.mipmap.wuljlandxcbthancjx);
            cleanIcon.setImageResource(R.mipmap.img_no_res);

            AdUtils.playLottie(activity, waveAnimation, "lottie/wave_blue.json");
            statusBar.setBackgroundColor(getResources().getColor(R.color.main_blue));
            animatedImage.clearAnimation();
            Animation cleanupAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big_slow);
            AdUtils.setupAnimation(cleanupAnimation);
            animatedImage.startAnimation(cleanupAnimation);
        }
    }

    /**
     * 检查是否有垃圾需要清理
     * 距上次清理超过5分钟，需要清理
     * 否则显示已清理
     */
    public final void refreshCleanupNeeded() {
        //判断是否清理过
        long lastJunkCleanupTime = AdUtils.get(activity, "junk_cleanup_last_time", 0L);

        // 300 * 1000 ms is five minutes. With no stored time, the default 0 makes the gap huge, so
        // junk is needed. A gap of exactly 300000 ms still counts as cleaned.
        if (System.currentTimeMillis() - lastJunkCleanupTime > 300 * 1000) {
            junkNeeded = true;
        } else {
            junkNeeded = false;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is stored only when the host is a MainActivity. updateView and the layout
        // code use it as the Context and read junkTotalSize from it.
        if (context instanceof MainActivity) {
            this.activity = (MainActivity)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //标志view已经被创建
        this.created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cleanup_junk, container, false);

        animatedImage = rootView.findViewById(R.id.cj_);
        waveAnimation = rootView.findViewById(R.id.wave_animation);

        //2147: 115
        //2220: 115-(2220-2147)/3    115-73/3     深
        float topHeight = 0;
        int screenHeight = AdUtils.getScreenHeight(activity);
        // At 2147 px the wave is 115 dp high. For 2220 px, temp = 73 / 3 ≈ 24.33, so topHeight =
        // 115 − 24.33 + 0.5 ≈ 91.17. From 2492 px up, temp ≥ 115 and topHeight stays 0.
        if (screenHeight >= 2147) { //大于2147  深

            float temp = (AdUtils.getScreenHeight(activity) - 2147) / 3.0f;
            if (115 > temp) {
                if (temp != 0) {
                    topHeight = 115 - temp + 0.5f;
                } else {
                    topHeight = 115;
                }
            }
        } else { //小于2147  浅

            // Smaller screens get a taller wave. For 1920 px, temp = 227 / 3 ≈ 75.67, so topHeight
            // = 115 + 75.67 − 0.5 ≈ 190.17.
            float temp = (2147 - AdUtils.getScreenHeight(activity)) / 3.0f;
            topHeight = 115 + temp - 0.5f;
        }

        System.out.println("屏幕宽高： " + topHeight);

        //重新计算波浪的高度
        RelativeLayout.LayoutParams waveLayoutParams = new RelativeLayout.LayoutParams(AdUtils.getScreenWidth(activity), AdUtils.dp2px(activity, topHeight));
        // Anchoring above clean_button makes the wave end where the button begins.
        waveLayoutParams.addRule(RelativeLayout.ABOVE, R.id.clean_button);
        // RelativeLayout.TRUE turns the centring rule on.
        waveLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        waveAnimation.setLayoutParams(waveLayoutParams);

        statusBar = rootView.findViewById(R.id.top_bar);
        statusIcon = rootView.findViewById(R.id.round_image);
        titleText = rootView.findViewById(R.id.clean_text);
        sizeValue = rootView.findViewById(R.id.temperature_text);
        unitText = rootView.findViewById(R.id.unit);
        actionButton = rootView.findViewById(R.id.clean_button);

        //按钮前面的图标
        cleanIcon = rootView.findViewById(R.id.scan_button_image);

        //是否可以清理
        if (junkNeeded) {

            // This branch sets only the icon, wave, bar colour and animation. Title, size and unit
            // text are filled by updateView when onResume runs.
            cleanIcon.setImageResource(R.mipmap.pic_wudalaji);

            //波浪动画
            AdUtils.playLottie(activity, waveAnimation, "lottie/wave_red.json");
            statusBar.setBackgroundColor(getResources().getColor(R.color.bg_200));

            //图片动画
            Animation cleanupAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big);
            AdUtils.setupAnimation(cleanupAnimation);
            animatedImage.startAnimation(cleanupAnimation);

            //时间
            new Thread(new JunkCleanupRunnable(this)).start();
        }
        //不可以清理
        else {

            // This mirrors the junk branch with the blue wave, main_blue bar and slower scale
            // animation, and no runnable is started.
            cleanIcon.setImageResource(R.mipmap.img_no_res);

            //波浪动画
            AdUtils.playLottie(activity, waveAnimation, "lottie/wave_blue.json");
            statusBar.setBackgroundColor(getResources().getColor(R.color.main_blue));

            //图片动画
            Animation slowCleanupAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big_slow);
            AdUtils.setupAnimation(slowCleanupAnimation);
            animatedImage.startAnimation(slowCleanupAnimation);
        }

        //清理按钮
        actionButton.setOnClickListener(new JunkCleanupClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        //判断是否需要清理垃圾
        refreshCleanupNeeded();

        //更新状态
        updateView();
    }

    //handler
    public Handler messageHandler = new Handler() {
        // The no-argument Handler is bound to the Looper of the thread that constructs the
        // fragment, so updateView runs there. Messages with any what other than 0 are ignored.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                //更新状态
                updateView();
            }
        }
    };
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!created) {
        }
    }
}

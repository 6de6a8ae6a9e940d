package com.cj.xcleaner.ui.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.lannevo.ads.intent.ActivityUtils;

import java.util.Random;

import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import adlisteners.BatteryAdListener;
import adlisteners.BatteryFullVideoListener;
import ads.lottie.util.AdUtils;
import app.cleaner.ui.cleanup.BatteryCountdownListener;
import app.cleaner.ui.cleanup.BatteryMajorAdListener;
import app.cleaner.ui.cleanup.BatteryMajorClickListener;
import app.cleaner.ui.cleanup.BatteryMajorLayoutClickListener;
import app.cleaner.ui.cleanup.ShowCloseRunnable;
import app.timer.core.impl.CountdownTimer;
import common.splash.core.policy.LockerPolicy;
import core.app.module.page.battery.BatteryMajorAnimatorListener;
import core.app.module.page.battery.BatteryMajorSkipClickListener;
import core.cleaner.common.util.DateFormats;

/**
 * 电池修复页
 */
public class CommonBatteryMajor extends Activity {

    public FullVideoAdHelper adManager;

    public RelativeLayout layoutClickable;
    public FrameLayout adContainer;
    public LottieAnimationView lottieView;
    public RelativeLayout layoutCleaning;
    public RelativeLayout layoutLoading;
    public RelativeLayout layoutScanDone;
    public TextView tvSkip;
    public ImageView ivClose;
    public TextView tvPercent;
    public TextView tvPercentHint;

    public boolean isRedirecting = false;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isActive = true;

    public int batteryLevel = 100;
    public boolean isResultShown = false;
    public String percentText = "6%";

    public NativeAdLoader adLoader;
    public CountdownTimer countDownTimer;

    public static void updateState(CommonBatteryMajor major, int state) {
        major.setState(state);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_batterymajor);
        adManager = new FullVideoAdHelper();
        adManager.autoShow = false;
        adManager.load(this, "FULL_VIDEO_AD_UNIT_ID", new BatteryFullVideoListener(this));
        if (getIntent() != null) {
            batteryLevel = getIntent().getIntExtra("battery", 0);
        }
        layoutClickable = findViewById(R.id.layoutClickable);
        adContainer = findViewById(R.id.adContainer);
        lottieView = findViewById(R.id.lottieView);
        layoutCleaning = findViewById(R.id.layoutCleaning);
        layoutLoading = findViewById(R.id.layoutLoading);
        layoutScanDone = findViewById(R.id.layoutScanDone);
        tvSkip = findViewById(R.id.tvSkip);
        ivClose = findViewById(R.id.ivClose);
        tvPercent = findViewById(R.id.tvPercent);
        tvPercentHint = findViewById(R.id.tvPercentHint);

        // 监听动画事件
        lottieView.addAnimatorListener(new BatteryMajorAnimatorListener(this));

        tvSkip.setOnClickListener(new BatteryMajorSkipClickListener(this));
        layoutClickable.setOnClickListener(new BatteryMajorLayoutClickListener(this));
        ivClose.setOnClickListener(new BatteryMajorClickListener(this));
        ivClose.setVisibility(View.GONE);

        mainHandler.postDelayed(new ShowCloseRunnable(this), 2500);

        setState(1);
        AdUtils.reportEvent(this, "battery_major_page");
        int num = AdUtils.get(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_battery_major_num", 0);
        num = num + 1;
        AdUtils.put(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_battery_major_num", num);
        AdUtils.put(this, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "_battery_major_time"), System.currentTimeMillis());
        LockerPolicy.onPageCreated(this);
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Keep
    public BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        public String SYSTEM_REASON = "reason";
        public String SYSTEM_HOME_KEY = "homekey";
        public String SYSTEM_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                System.out.println("ScreenManager, SYSTEM_REASON:" + reason);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) { // home key
                    if (!isResultShown) showFullAdOrFinish(CommonBatteryMajor.this);
                    else finish();
                } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {  // recent apps key
                    if (!isResultShown) showFullAdOrFinish(CommonBatteryMajor.this);
                    else finish();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (!isResultShown) showFullAdOrFinish(this);
        else finish();
    }

    public final void setState(int state) {
        if (state == 1) {
            isRedirecting = false;
            isResultShown = false;
            adContainer.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
            layoutCleaning.setVisibility(View.VISIBLE);
            layoutScanDone.setVisibility(View.GONE);
            tvPercent.setText(String.format("%s%%", String.valueOf(batteryLevel)));
            if (batteryLevel < 90 && batteryLevel >= 50) {
                percentText = (new Random().nextInt(5) + 5) + "%";
                tvPercentHint.setText(percentText);
            } else if (batteryLevel < 50 && batteryLevel >= 20) {
                percentText = (new Random().nextInt(10) + 10) + "%";
                tvPercentHint.setText(percentText);
            } else if (batteryLevel < 20 && batteryLevel >= 10) {
                percentText = (new Random().nextInt(10) + 15) + "%";
                tvPercentHint.setText(percentText);
            } else if (batteryLevel < 10 && batteryLevel >= 0) {
                percentText = (new Random().nextInt(5) + 25) + "%";
                tvPercentHint.setText(percentText);
            }
            countDownTimer = new CountdownTimer(3000L, 1000L);
            countDownTimer.listener = new BatteryCountdownListener(this, tvSkip);
            countDownTimer.start();
        } else if (state == 2) {
            if (countDownTimer != null && countDownTimer.isRunning()) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            isRedirecting = true;
            adContainer.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.VISIBLE);
            layoutCleaning.setVisibility(View.GONE);
            layoutScanDone.setVisibility(View.GONE);
            AdUtils.playLottie(this, lottieView, "lottie/common_battery_major.json");

            FrameLayout container = adContainer;
            adLoader = new NativeAdLoader(60, 260);
            adLoader.loadAd(this, "NATIVE_AD_UNIT_ID", container, R.layout.ad_native_template_battery,
                    new BatteryAdListener(this, container));
        } else if (state == 3) {
            isRedirecting = false;
            isResultShown = true;
            adContainer.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            layoutLoading.setVisibility(View.GONE);
            layoutCleaning.setVisibility(View.GONE);
            layoutScanDone.setVisibility(View.VISIBLE);
            showFullAdOrFinish(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        if (adLoader != null) adLoader.release();
        if (adManager != null) adManager.destroy();
        try {
            if (mHomeKeyEventReceiver != null) unregisterReceiver(mHomeKeyEventReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void showFullAdOrFinish(Activity activityRef) {
        if (adManager != null) {
            GMFullVideoAd fullVideoAd = adManager.fullVideoAd;
            if (adManager.adLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
                fullVideoAd.setFullVideoAdListener(new BatteryMajorAdListener(this, activityRef));
                fullVideoAd.showFullAd(activityRef);
            } else if (!isResultShown) finish(); // 广告没准备好且未展示结果，直接关闭
        } else if (!isResultShown) finish(); // 没有adManager且未展示结果，直接关闭
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) countDownTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) countDownTimer.resume();
    }

    public static void jumpToMain(CommonBatteryMajor whichAct) {
        if (!whichAct.isRedirecting) {
            AdUtils.reportEvent(whichAct, "battery_major_action");
            Intent intent = new Intent(whichAct, MainAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            Bundle mBundle = new Bundle();
            mBundle.putString("doaction", "battery_major");
            intent.putExtras(mBundle);
            ActivityUtils.aopJumpActivity(whichAct, intent);
            whichAct.finish();
        }
    }
}

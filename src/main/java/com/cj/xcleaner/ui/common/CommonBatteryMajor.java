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
import core.app.module.page.battery.BatteryMajorAnimatorListener;
import core.app.module.page.battery.BatteryMajorCloseClickListener;
import core.app.module.page.battery.BatteryMajorCountdownCallback;
import core.app.module.page.battery.BatteryMajorDelayedTask;
import core.app.module.page.battery.BatteryMajorFullVideoAdListener;
import core.app.module.page.battery.BatteryMajorFullVideoLoadListener;
import core.app.module.page.battery.BatteryMajorLayoutClickListener;
import core.app.module.page.battery.BatteryMajorNativeAdListener;
import core.app.module.page.battery.BatteryMajorSkipClickListener;
import core.app.module.util.PageHelper;
import core.app.module.util.TimeFormats;
import core.common.utils.helper.AppUtils;
import core.text.utils.builder.KeyUtils;
import core.timer.countdown.base.ScanProgressTask;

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
    public ScanProgressTask countDownTimer;

    public static void updateState(CommonBatteryMajor major, int state) {
        major.setState(state);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_batterymajor);
        adManager = new FullVideoAdHelper();
        adManager.showOnLoad = false;
        adManager.loadAd(this, "FULL_VIDEO_AD_UNIT_ID", new BatteryMajorFullVideoLoadListener(this));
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
        lottieView.oOoO0o0oOo0oO0Oo.oOoOoOo0oOo0o0oO.oOo0oOo0Oo0oO0Oo_4.add(new BatteryMajorAnimatorListener(this));

        tvSkip.setOnClickListener(new BatteryMajorSkipClickListener(this));
        layoutClickable.setOnClickListener(new BatteryMajorLayoutClickListener(this));
        ivClose.setOnClickListener(new BatteryMajorCloseClickListener(this));
        ivClose.setVisibility(View.GONE);

        mainHandler.postDelayed(new BatteryMajorDelayedTask(this), 2500);

        setState(1);
        AppUtils.reportEvent(this, "battery_major_page");
        int num = AppUtils.getInt(this, AppUtils.formatNow(TimeFormats.ONLY_DAY) + "_battery_major_num", 0);
        num = num + 1;
        AppUtils.putInt(this, AppUtils.formatNow(TimeFormats.ONLY_DAY) + "_battery_major_num", num);
        StringBuilder builder = new StringBuilder();
        AppUtils.putLong(this, KeyUtils.buildDailyKey(TimeFormats.ONLY_DAY, builder, "_battery_major_time"), System.currentTimeMillis());
        PageHelper.onPageCreated(this);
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
            TextView finalSkip1 = tvSkip;
            countDownTimer = new ScanProgressTask(3000L, 1000L);
            countDownTimer.callback = new BatteryMajorCountdownCallback(this, finalSkip1);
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
            AppUtils.playLottie(this, lottieView, "lottie/common_battery_major.json");

            FrameLayout container = adContainer;
            adLoader = new NativeAdLoader(60, 260);
            adLoader.loadAd(this, "NATIVE_AD_UNIT_ID", container, 2131492916,
                    new BatteryMajorNativeAdListener(this, container));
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
        if (adLoader != null) adLoader.destroy();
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
            if (adManager.isLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
                fullVideoAd.setFullVideoAdListener(new BatteryMajorFullVideoAdListener(this, activityRef));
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
            AppUtils.reportEvent(whichAct, "battery_major_action");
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

/*
 * Runs a three-step cleanup page: a result screen with random item counts and a three-second
 * countdown, then a cleaning screen that plays an animation and loads a native ad, then a done
 * screen that offers a preloaded full-screen video ad. setState switches between the steps by
 * changing which layouts are visible, and the static setState and jumpToMain take the activity as
 * an argument, so code outside it can drive it. Back, Home and recent-apps presses go through
 * showAdOrFinish until the done screen is up, and simply finish after that. The countdown timer,
 * native ad loader and video ad helper belong to this activity and are released in onDestroy.
 */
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

import core.cleaner.common.util.DateFormats;
import common.splash.core.policy.LockerPolicy;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import adlisteners.UninstallFullVideoListener;
import adlisteners.CleanupCountdownListener;
import adlisteners.UninstallDelayedShowTask;
import app.cleaner.ui.common.cleanup.CleanupLottieListener;
import app.cleaner.ui.cleanup.UninstallNativeAdListener;
import app.cleaner.ui.cleanup.UninstallCleanupClickListener;
import app.cleaner.ui.cleanup.UninstallClickListener;
import app.cleaner.ui.common.cleanup.IconClickListener;
import app.timer.core.impl.CountdownTimer;
import ads.lottie.util.AdUtils;

public class CommonUninstallCleanup extends Activity {

    /**
     * Created in onCreate with autoShow turned off, so a loaded video ad waits until
     * showAdOrFinish calls showFullAd.
     */
    public FullVideoAdHelper adManager;
    /**
     * True only during step 2 and reset in steps 1 and 3; while it is true, jumpToMain returns at
     * once and nothing is launched.
     */
    public boolean isJumping = false;
    public RelativeLayout backLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout resultLayout;
    public RelativeLayout scanLayout;
    public FrameLayout adContainer;
    public LottieAnimationView lottieView;

    public NativeAdLoader nativeAdLoader;

    /**
     * Forwards to the instance method with the same state codes 1 to 3.
     */
    public static void setState(CommonUninstallCleanup cleanup, int state) {
        cleanup.setState(state);
    }

    @Override
    public void onBackPressed() {
        // Until the done screen is shown, Back first offers the video ad and otherwise finishes.
        if (!isResultShown) {
            showAdOrFinish(this);
        } else {
            finish();
        }
    }

    /**
     * Bound to the main looper, so the task posted in onCreate runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isRunning = true;
    public TextView cleanButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cj.xcleaner.R.layout.activity_uninstall_cleanup);

        adManager = new FullVideoAdHelper();
        adManager.autoShow = false;
        // Loading starts here, but the ad is shown only from showAdOrFinish, which checks adLoaded
        // and isReady first.
        adManager.load(this, "YOUR_FULL_VIDEO_AD_UNIT_ID",new app.cleaner.ui.cleanup.UninstallFullVideoListener(this));

        backLayout = findViewById(R.id.top_action_bar);
        adContainer = findViewById(R.id.fl_ad_container);
        lottieView = findViewById(R.id.cleanup_lottieLayer);
        resultLayout = findViewById(R.id.result_layout);
        progressLayout = findViewById(R.id.progress_layout);
        scanLayout = findViewById(R.id.scan_done_layout);
        cleanButton = findViewById(R.id.click_cleanup);
        iconImage = findViewById(R.id.top_icon);
        countText = findViewById(R.id.result_count);
        sizeText = findViewById(R.id.result_size);

        lottieView.addAnimatorListener(new CleanupLottieListener(this));

        cleanButton.setOnClickListener(new UninstallCleanupClickListener(this));

        backLayout.setOnClickListener(new UninstallClickListener(this));

        iconImage.setOnClickListener(new IconClickListener(this));
        // The icon stays hidden until step 3 makes it visible.
        iconImage.setVisibility(View.GONE);

        mainHandler.postDelayed(new UninstallDelayedShowTask(this), 2500);
        // Must come after every findViewById above, because step 1 touches these views and would
        // throw NullPointerException on any that is still null.
        setState(1);
        AdUtils.reportEvent(this, "uninstall_cleanup_page");
        // The key starts with today's date, so the counter starts again each day; for example, the
        // third open on a day reads 2 and stores 3.
        int num = AdUtils.get(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_uninstall_speedup", 0);
        AdUtils.put(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_uninstall_speedup", num + 1);
        AdUtils.put(this, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "_uninstall_speedup_time"), System.currentTimeMillis());

        LockerPolicy.onPageCreated(this);

        // Unregistered in onDestroy, where the try block catches the IllegalArgumentException that
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public boolean isResultShown = false;


    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if (nativeAdLoader != null) {
            nativeAdLoader.release();
        }
        if (adManager != null) {
            adManager.destroy();
        }

        //注销home键广播
        try {
            if (mHomeKeyEventReceiver != null) {
                unregisterReceiver(mHomeKeyEventReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancelled only if still running, then cleared so no later lifecycle call touches it.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Holds the step-1 countdown while the page is not in the foreground, and onResume
        // continues it.
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
    }


    public static void jumpToMain(CommonUninstallCleanup cleanup) {
        if (cleanup.isJumping) {
            return;
        }
        AdUtils.reportEvent(cleanup, "uninstall_cleanup_action");
        Intent intent = new Intent(cleanup, MainAct.class);
        // NEW_TASK is needed when the start does not come from a task stack, and REORDER_TO_FRONT
        // brings an existing MainAct instance forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        // The requested action is passed under the key doaction.
        bundle.putString("doaction", "junk_cleanup");
        intent.putExtras(bundle);
        ActivityUtils.aopJumpActivity(cleanup, intent);
        // Finishing after the launch keeps this page out of the back stack.
        cleanup.finish();
    }

    /**
     * state 1 = 扫描结果    2 清理中 3 清理完成
     *
     * @param state
     */
    public final void setState(int state) {
        // Step 1 is the scan result; the Random values shown here are produced on each entry, not
        // read from any scan.
        if (state == 1) {
            isJumping = false;
            isResultShown = false;
            adContainer.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.GONE);
            // nextInt(50) gives 0 to 49, so the size is 50 to 99 MB (17 gives 67MB), and the count
            // below is 30 to 49 items.
            sizeText.setText(new Random().nextInt(50) + 50 + "MB");
            countText.setText(new Random().nextInt(20) + 30 + "个");
            // 3000 ms in total with 1000 ms ticks, so the listener gets about three ticks and is
            // handed the clean button.
            countDownTimer = new CountdownTimer(3000L, 1000L);
            countDownTimer.listener = new CleanupCountdownListener(this, cleanButton);
            countDownTimer.start();
        } else if (state == 2) {
            // Step 2 stops the countdown, so it cannot fire once cleaning has begun.
            if (countDownTimer != null && countDownTimer.isRunning()) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            isJumping = true;
            adContainer.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            scanLayout.setVisibility(View.GONE);
            AdUtils.playLottie(this, lottieView, "lottie/common_uninstall_cleanup.json");
            FrameLayout frameLayout = adContainer;
            nativeAdLoader = new NativeAdLoader(60, 260);
            // The ad is loaded into adContainer, which stays hidden until step 3 makes it visible.
            nativeAdLoader.loadAd(this, "YOUR_NATIVE_AD_UNIT_ID", frameLayout, R.layout.tt_ad_64, new UninstallNativeAdListener(this, frameLayout));
        } else if (state == 3) {
            isJumping = false;
            // From here on Back and Home just finish, and a missing ad no longer closes the page.
            isResultShown = true;
            adContainer.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            scanLayout.setVisibility(View.VISIBLE);

            // The video ad is offered as soon as cleaning is done; if it is not ready, the done
            // screen stays open because isResultShown is already true.
            showAdOrFinish(this);
        }
    }

    /**
     * The ad is shown only when the helper exists, reports adLoaded, holds a non-null ad and that
     * ad isReady; otherwise the page finishes, but only before the done screen.
     */
    public final void showAdOrFinish(Activity context) {
        if (adManager != null) {
            GMFullVideoAd fullVideoAd = adManager.fullVideoAd;
            if (adManager.adLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
                // A fresh listener bound to both this activity and the given context replaces the
                // one set at load time before the ad is shown.
                fullVideoAd.setFullVideoAdListener(new UninstallFullVideoListener(this, context));
                fullVideoAd.showFullAd(context);
                return;
            }
        }
        if (!isResultShown) {
            finish();
        }
    }

    public CountdownTimer countDownTimer;
    public ImageView iconImage;
    public TextView countText;
    public TextView sizeText;

    @Keep
    public BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        //从Intent中获取原因
        public String SYSTEM_REASON = "reason";
        public String SYSTEM_HOME_KEY = "homekey";
        public String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_CLOSE_SYSTEM_DIALOGS is registered, so this check matches every
            // delivered intent.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                System.out.println("ScreenManager, SYSTEM_REASON:" + reason);
                // The extra reason tells Home ("homekey") apart from recent apps ("recentapps"),
                // and both branches behave the same.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序到了后台
                    if (!isResultShown) {
                        showAdOrFinish(CommonUninstallCleanup.this);
                    } else {
                        finish();
                    }

                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长按home键,显示最近使用的程序列表
                    if (!isResultShown) {
                        showAdOrFinish(CommonUninstallCleanup.this);
                    } else {
                        finish();
                    }
                }
            }
        }
    };
}

/*
 * Runs the launch screen. A progress bar fills on a worker thread, and an optional full-screen
 * video ad is shown when the bar reaches its end. initListener picks the path: with LockerPolicy
 * enabled it loads the ad at once. Otherwise it shows the agreement dialog on first install, a
 * permission dialog at most once per two days, or goes straight to loadSplashAd. The worker posts
 * each step to progressHandler, which at 99 shows a ready ad or calls openMainScreen. keepRunning
 * and progress are shared between the main thread and the worker, and each exit in this file goes
 * through openMainScreen.
 */
package com.cj.xcleaner.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cytalia.uicommon.base.BaseActivity;
import com.cj.xcleaner.ui.dialog.UserAgreementDialog;
import com.cj.xcleaner.R;

import java.util.ArrayList;
import java.util.Random;

import ads.mediation.reward.FullVideoAdHelper;
import adlisteners.AgreementDialogHolder;
import adlisteners.SplashAgreementHost;
import adlisteners.SplashFullVideoListener;
import common.splash.core.policy.LockerPolicy;
import ads.lottie.util.AdUtils;

import permission.request.core.PermissionItem;
import permission.request.core.PermissionRequest;
import permissions.ui.dialog.PermissionListener;

/**
 * 启动页
 */
public class SplashAct extends BaseActivity {

    /**
     * initData picks this at random, but startProgressAnimation sets it to 2 just before it starts
     * the worker.
     */
    public int speedMode = 1; // 进度条速度模式：1.分段 2.匀速
    public int startProgress = 1; // 进度条起始值
    /**
     * The worker raises this by one per step, and startProgressAnimation resumes from progress +
     * 1, so a restart continues from the last value sent.
     */
    public int progress = 0; // 启动页进度条进度
    /**
     * Holds only the current step; the value reaches the handler as the what of a fresh empty
     * message.
     */
    public Message progressMessage;
    /**
     * Read by both the worker loop and the handler. Clearing it stops the loop from sending and
     * makes the handler ignore messages already queued.
     */
    public boolean keepRunning = true; // 保持操作进度条状态


    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the activity. Progress bar updates therefore run there even though messages come from the
     * worker.
     */
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (keepRunning) {
                // Values above 100 are clamped. The worker sends 0 to 99 when it starts from
                // progress 0, so the last message is exactly 99.
                int percent = msg.what;
                if (percent >= 100) {
                    percent = 100;
                }
                progressBar.setProgress(percent);
                if (percent >= 99) { // 进度条已满,加载运行广告
                    // 进度条动画缓冲满后开始显示全屏视频
                    if (useFullVideo && adLoader != null && adLoader.adLoaded && adLoader.fullVideoAd != null && adLoader.fullVideoAd.isReady()) {
                        // Stopping the bar and dropping a pending launch keeps a second worker
                        // from driving this handler while the video plays.
                        keepRunning = false;
                        if (progressHandler != null) {
                            progressHandler.removeCallbacks(launchThreadRunnable);
                        }
                        //设置全屏视频广告交互回调
                        adLoader.fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                            @Override
                            public void onFullVideoAdShow() {
                                // 全屏视频广告展示
                                AdUtils.reportEvent(SplashAct.this, "ad_show_page");
                            }

                            @Override
                            public void onFullVideoAdClick() {
                                // 全屏视频广告点击
                                AdUtils.reportEvent(SplashAct.this, "ad_click_action");
                            }

                            @Override
                            public void onFullVideoAdClosed() {
                                // 全屏视频关闭
                                navigateToMain(SplashAct.this);
                            }

                            // A show failure leaves the splash too, as the bar has stopped.
                            @Override
                            public void onFullVideoAdShowFail(@NonNull AdError adError) {
                                navigateToMain(SplashAct.this);
                            }

                            // Finishing playback does not leave the splash; navigation waits for
                            // the close callback.
                            @Override
                            public void onVideoComplete() {

                            }

                            // A playback error leaves for the main screen, since the bar will not
                            // restart.
                            @Override
                            public void onVideoError() {
                                navigateToMain(SplashAct.this);
                            }

                            // A skip also relies on onFullVideoAdClosed to navigate.
                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onRewardVerify(@NonNull RewardItem rewardItem) {

                            }
                        });
                        adLoader.fullVideoAd.showFullAd(SplashAct.this);
                    } else {
                        // Used when full video is off, the helper is missing, or the ad has not
                        // loaded or is not ready.
                        openMainScreen();
                    }
                }
            }
        }
    };
    /**
     * Cancelled in onDestroy so a pending post cannot open the main screen after the splash is
     * gone.
     */
    public Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            navigateToMain(SplashAct.this);
        }
    };
    /**
     * Runs on the handler's thread but hands the sleeping loop to a new thread, so the sleeps do
     * not block the UI.
     */
    public Runnable launchThreadRunnable = new Runnable() {
        @Override
        public void run() {
            new Thread(progressRunnable).start();
        }
    };
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // onDestroy clears the field, so the worker keeps its own reference.
            Handler handler = progressHandler;
            if (keepRunning && handler != null) {
                progressMessage = handler.obtainMessage();
                try {
                    // Example: progress 0 gives startProgress 1, so i runs 1 to 100 and sends 0
                    // through 99.
                    for (int i = startProgress; i <= 100; i++) {
                        // Once keepRunning is false, the loop keeps counting to 100 but skips the
                        // body, so it ends without further sleeps.
                        if (keepRunning) {
                            progressMessage.what = progress++; // 当前进度
                            handler.sendEmptyMessage(progressMessage.what); // 发送

                            // Mode 1 takes 45 steps of 20 ms, 2 of 1000 ms and 53 of 100 ms, about
                            // 8.2 seconds in all, with a visible pause near 46.
                            if (speedMode == 1) {
                                if (i < 46) {
                                    Thread.sleep(20);
                                } else if (i < 48) {
                                    Thread.sleep(1000);
                                } else {
                                    Thread.sleep(100);
                                }
                            } else {
                                // Mode 2 takes 100 steps of 60 ms, about 6 seconds.
                                Thread.sleep(60);
                            }

                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop with the bar left at its last value.
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Replaced in loadSplashAd by the first-launch or regular slot before any load.
     */
    public String adSlotId = "YOUR_SPLASH_AD_SLOT_ID_FIRST";
    public FullVideoAdHelper adLoader;
    public FrameLayout adContainer;
    public ProgressBar progressBar;
    /**
     * Guards openMainScreen so the many exit callbacks start the next screen only once.
     */
    public boolean hasNavigated = false; // 是否已跳转
    /**
     * Needs to be true, together with a loaded and ready ad, for the bar's end to show the video
     * instead of navigating.
     */
    public boolean useFullVideo = false; // 是否使用全屏视频广告

    /**
     * Static entry points that take the activity, so callbacks can route back into it.
     */
    public static void onPermissionsDone(SplashAct act) {
        act.loadSplashAd();
    }

    public static void startPermissionRequest(SplashAct act) {
        act.showPermissionDialog();
    }

    public static void navigateToMain(SplashAct act) {
        act.openMainScreen();
    }

    @Override
    public void skipSplashOnResume() {
    }

    @Override
    public void initView() {
        // Returning true consumes every touch, so the bar does not react to the user.
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void initBeforeLayout() {
        // Hides the status bar for the splash.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    public void initData() {
        Random random = new Random();
        // nextInt(10) gives 0 to 9, so 0–5 (60%) choose mode 1 and 6–9 (40%) choose mode 2.
        int r = random.nextInt(10);
        if (r < 6) {
            speedMode = 1;
        } else {
            speedMode = 2;
        }

        progressBar = findViewById(R.id.splash_progress);
        progressBar.setMax(100);
        progressBar.setProgress(progress);

        adContainer = findViewById(R.id.splash_container);
    }

    /**
     * 开启进度条动画
     */
    public final void startProgressAnimation() {
        // Does nothing once the bar has passed 99 or after onDestroy has cleared the handler.
        if (progressHandler != null && progress <= 99) {
            keepRunning = true;
            startProgress = progress + 1;
            speedMode = 2;
            // A launch still pending from initListener would start a second worker.
            progressHandler.removeCallbacks(launchThreadRunnable);
            progressHandler.post(launchThreadRunnable);
        }
    }

    public final void loadSplashAd() {
        if (AdUtils.isAdEnabled()) {
            // Sizes the ad container to the full screen in pixels.
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels; // 填充手机
            params.height = getResources().getDisplayMetrics().heightPixels;
            // Defaults to true, so only the first launch uses the first slot. The flag is then
            // stored as false.
            Boolean isFirstAd = AdUtils.get(this, "FIRST_SPLASH_AD", true);
            if (isFirstAd) {
                this.adSlotId = "YOUR_SPLASH_AD_SLOT_ID_FIRST";
                AdUtils.put(this, "FIRST_SPLASH_AD", false);
            } else {
                this.adSlotId = "YOUR_SPLASH_AD_SLOT_ID";
            }
            //加载全屏视频广告
            adLoader = new FullVideoAdHelper();
            // With autoShow off, the ad is only loaded here; the progress handler shows it when
            // the bar reaches 99.
            adLoader.autoShow = false;
            adLoader.load(this, adSlotId, new SplashFullVideoListener(this));
        } else {
            // Without ads the bar starts at once and, at 99, goes straight to openMainScreen.
            startProgressAnimation();
        }
    }

    @Override
    public void initListener() {
        // Schedules a worker for 1.5 seconds ahead but clears keepRunning first, so that worker
        // exits at once unless startProgressAnimation runs before it. That call also replaces this
        // pending post.
        progressHandler.postDelayed(launchThreadRunnable, 1500);
        keepRunning = false;
        if (LockerPolicy.isEnabled(SplashAct.this)) {
            loadSplashAd();
        } else {
            // 首次安装启动/超过2天请求一次授权框
            String spKey = "sp_global_file";
            SharedPreferences sp = getSharedPreferences(spKey, Context.MODE_PRIVATE);
            String spNode = "first_install_app";
            // The default is a Boolean, so only the getBoolean branch runs. A missing key
            // therefore reads as true, which is treated as a first install.
            Object defvalue = true;
            Object value = null;
            if (defvalue instanceof String) {
                value = sp.getString(spNode, (String) defvalue);
            } else if (defvalue instanceof Integer) {
                value = sp.getInt(spNode, (Integer) defvalue);
            } else if (defvalue instanceof Boolean) {
                value = sp.getBoolean(spNode, (Boolean) defvalue);
            } else if (defvalue instanceof Float) {
                value = sp.getFloat(spNode, (Float) defvalue);
            } else if (defvalue instanceof Long) {
                value = sp.getLong(spNode, (Long) defvalue);
            }
            if ((Boolean) value) {
                // Stored before the dialog shows, so the two-day window starts from this prompt
                // whatever the user answers.
                //第一次, 无论是否同意, 也要保存起来
                AdUtils.put(SplashAct.this, "requestPermission_lasttime", System.currentTimeMillis());
                UserAgreementDialog signDialog = new UserAgreementDialog();
                // commitAllowingStateLoss only schedules the transaction, so the listener and host
                // assigned just after are in place before the dialog runs.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(signDialog, "ensure");
                transaction.commitAllowingStateLoss();
                //协议接口回调
                signDialog.listener = new AgreementDialogHolder(SplashAct.this, signDialog);
                signDialog.host = new SplashAgreementHost(SplashAct.this);
                AdUtils.reportEvent(SplashAct.this, "privacy_action");
            } else {
                // A missing timestamp reads as 0, so the interval check below passes and the
                // dialog is shown.
                long lastRequestTime = AdUtils.get(SplashAct.this, "requestPermission_lasttime", 0L);
                long currentTime = System.currentTimeMillis();
                // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms; the dialog returns only after more
                // than two days.
                if (currentTime - lastRequestTime > 2 * 24 * 60 * 60 * 1000L) {
                    AdUtils.put(SplashAct.this, "requestPermission_lasttime", currentTime);
                    showPermissionDialog();
                } else { //不到两天时间. 不需要请求权限
                    loadSplashAd();
                }
            }
        }
        // Reported on every path, after whichever flow was chosen has started.
        AdUtils.reportEvent(SplashAct.this, "launch_page");
    }

    /**
     * 启动MainAct/MainActivity
     */
    public final synchronized void openMainScreen() {
        // Synchronized with the flag, so concurrent callers cannot both pass this check.
        if (hasNavigated) {
            return;
        }
        hasNavigated = true;
        // With LockerPolicy enabled, MainAct opens with fromAct set to "splash"; otherwise
        // MainActivity opens with no extras.
        if (LockerPolicy.isEnabled(SplashAct.this)) {
            Bundle bundle = new Bundle();
            bundle.putString("fromAct", "splash");
            startActivity(MainAct.class, bundle);
        } else {
            startActivity(MainActivity.class, null);
        }
        // Finishing removes the splash from the back stack and triggers onDestroy cleanup.
        finish();
    }

    public final void showPermissionDialog() {
        ArrayList<PermissionItem> items = new ArrayList<>();
        // The first item's label is a literal, while the storage label comes from resources.
        items.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话权限", R.drawable.permission_ic_phone));
        items.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_storage), R.drawable.permission_ic_storage));

        PermissionRequest permissionDialog = new PermissionRequest(SplashAct.this);
        permissionDialog.title = String.format(getString(R.string.permission_title), getString(R.string.app_name));
        permissionDialog.permissions = items;
        permissionDialog.message = String.format(getString(R.string.permission_message), getString(R.string.app_name));
        permissionDialog.themeRes = R.style.PermissionDialogTheme;
        permissionDialog.request(new PermissionListener() {
            @Override
            public void onPermissionGranted(String permission, int position) {
                // Each grant turns on the matching Baidu ad SDK setting; phone state enables both
                // device ID and app list.
                if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    MobadsPermissionSettings.setPermissionReadDeviceID(true);
                    MobadsPermissionSettings.setPermissionAppList(true);
                } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                    MobadsPermissionSettings.setPermissionStorage(true);
                }
            }

            // A denial leaves the ad SDK settings unchanged and does not block the flow.
            @Override
            public void onPermissionDenied(String permission, int position) {
            }

            @Override
            public void onClose() {
                onPermissionsDone(SplashAct.this);
            }

            @Override
            public void onFinish() {
                onPermissionsDone(SplashAct.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first so the worker stops sending and queued messages are ignored.
        keepRunning = false;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(launchThreadRunnable);
            progressHandler.removeCallbacks(navigateRunnable);
            // Nulling the field makes progressRunnable and startProgressAnimation skip their work;
            // the worker uses its own copy, so it does not fail.
            progressHandler = null;
        }

        if (adLoader != null) {
            // Releases the ad helper created in loadSplashAd.
            adLoader.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }


}

/*
 * Runs one of seven cleanup animations, picked by the "type" intent extra, then shows a result
 * message, stores the completion time under a per-type preference key, and shows ads. handleIntent
 * sets speedupType, and initData reads it to set the title, hints and animation file. For the junk
 * and chat-cache types, when the cached size in CleanupUtils is still 0, initData measures it on a
 * background thread and reports back through cleanHandler. The finished flag is set when the
 * animation ends. It unlocks back navigation, decides whether a late size result rewrites the
 * hint, and decides when the function guide dialog may appear.
 */
package com.cj.xcleaner.ui;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.base.NativeAndInterAdBaseActivity;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;

import ads.lottie.util.AdUtils;
import ads.mediation.reward.FullVideoAdHelper;
import app.ad.fullvideo.listener.FullVideoAdCallback;
import app.net.flags.Flags;
import app.sdk.common.util.CleanupUtils;
import core.cleaner.common.util.DateFormats;

public class CpuJwAnimActivity extends NativeAndInterAdBaseActivity {

    /**
     * These views are bound from the layout given by getLayoutId; lt_anim's end event switches the
     * screen from progress to result.
     */
    @BindView(R.id.lt_speed_up_anim)
    public LottieAnimationView lt_anim;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_speedup_finish_signal)
    public RelativeLayout rl_speedup_finish_signal;
    @BindView(R.id.tv_finish_hint)
    public TextView tv_finish_hint;
    @BindView(R.id.ad_container)
    public FrameLayout ad_container;

    /**
     * Values outside 0–6 match no branch in initData, so no title, hint or animation file is set
     * for them.
     */
    public int speedupType; //动画类型:0-手机降温 1-手机加速 2-省电 3-垃圾清理 4-微信清理 5-手机清理 6-垃圾清理2
    /**
     * Bound to the main looper, so the delayed guide posted from the dialog click runs on the UI
     * thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true only in onAnimationEnd. Until then the back icon and back key are ignored, and
     * cleanHandler leaves the hint text alone.
     */
    public boolean finished = false;
    /** The WeChat cleanup time from before this run, for a size that arrives after the animation. */
    public long lastWechatCleanupTime;
    /**
     * Types 1 and 5 share "18", and types 3 and 6 share "20".
     */
    public String statCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpu_jw_anim;
    }

    @Override
    public void initData() {
        // Types 1 and 5 show tv_finish_hint as a progress line and make the finish signal
        // INVISIBLE, keeping its layout space. The other types show tv_hint and remove the signal
        // with GONE.
        if (speedupType == 0) { //手机降温
            statCode = "24";
            tv_title.setText("CPU降温");
            tv_hint.setText("清理高CPU应用...");
            tv_hint.setVisibility(View.VISIBLE);
            rl_speedup_finish_signal.setVisibility(View.GONE);
            tv_finish_hint.setVisibility(View.GONE);
            AdUtils.playLottie(this, lt_anim, "lottie/freewifi_cpu_jw.json");
        } else if (speedupType == 1) { //手机加速
            statCode = "18";
            tv_title.setText("手机加速");
            tv_finish_hint.setText("正在优化内存...");
            tv_hint.setVisibility(View.GONE);
            rl_speedup_finish_signal.setVisibility(View.INVISIBLE);
            tv_finish_hint.setVisibility(View.VISIBLE);
            AdUtils.playLottie(this, lt_anim, "lottie/freewifi_phone_speedup.json");
        } else if (speedupType == 2) { //省电
            statCode = "22";
            tv_title.setText("电量优化");
            tv_hint.setText("清理耗电应用...");
            tv_hint.setVisibility(View.VISIBLE);
            rl_speedup_finish_signal.setVisibility(View.GONE);
            tv_finish_hint.setVisibility(View.GONE);
            AdUtils.playLottie(this, lt_anim, "lottie/freewifi_battery_major.json");
        } else if (speedupType == 3) { //垃圾清理
            statCode = "20";
            tv_title.setText("垃圾清理");
            tv_hint.setText("清理中...");
            tv_hint.setVisibility(View.VISIBLE);
            rl_speedup_finish_signal.setVisibility(View.GONE);
            tv_finish_hint.setVisibility(View.GONE);
            AdUtils.playLottie(this, lt_anim, "lottie/freewifi_junk_cleanup.json");

            // A junkSize of 0 means no size has been measured yet, so it is computed here as
            // system cache + current app size + garbage files. A nonzero value from an earlier run
            // is reused as it is.
            if (CleanupUtils.junkSize == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CleanupUtils.junkSize = CleanupUtils.getSystemCacheSize(CpuJwAnimActivity.this) + CleanupUtils.getCurAppSize(CpuJwAnimActivity.this) +
                                CleanupUtils.getGarbageFileSize(CpuJwAnimActivity.this);
                        // what = 0 tells cleanHandler that junkSize is ready. The handler rewrites
                        // the hint only if the animation already ended first.
                        Message msg = new Message();
                        msg.what = 0;
                        cleanHandler.sendMessage(msg);
                    }
                }).start();

            }

        } else if (speedupType == 4) { //微信清理
            statCode = "30";
            tv_title.setText("微信专清");
            tv_hint.setText("清理中...");
            tv_hint.setVisibility(View.VISIBLE);
            rl_speedup_finish_signal.setVisibility(View.GONE);
            tv_finish_hint.setVisibility(View.GONE);
            AdUtils.playLottie(this, lt_anim, "lottie/wechat_cleanup.json");

            // Same lazy measurement as for junk, but for the chat cache size; what = 1 selects the
            // chat-cache message in cleanHandler.
            if (CleanupUtils.wechatSize == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CleanupUtils.wechatSize = CleanupUtils.getWechatCacheSize(CpuJwAnimActivity.this);
                        Message msg = new Message();
                        msg.what = 1;
                        cleanHandler.sendMessage(msg);
                    }
                }).start();

            }

        } else if (speedupType == 5) { //手机清理
            statCode = "18";
            tv_title.setText("手机加速");
            tv_finish_hint.setText("正在优化内存...");
            tv_hint.setVisibility(View.GONE);
            rl_speedup_finish_signal.setVisibility(View.INVISIBLE);
            tv_finish_hint.setVisibility(View.VISIBLE);
            AdUtils.playLottie(this, lt_anim, "lottie/freewifi_phone_speedup.json");
        } else if (speedupType == 6) { //垃圾清理2
            statCode = "20";
            tv_title.setText("垃圾清理");
            tv_hint.setText("清理中...");
            tv_hint.setVisibility(View.VISIBLE);
            rl_speedup_finish_signal.setVisibility(View.GONE);
            tv_finish_hint.setVisibility(View.GONE);
            AdUtils.playLottie(this, lt_anim, "lottie/freewifi_junk_cleanup.json");

            if (CleanupUtils.junkSize == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CleanupUtils.junkSize = CleanupUtils.getSystemCacheSize(CpuJwAnimActivity.this) + CleanupUtils.getCurAppSize(CpuJwAnimActivity.this) +
                                CleanupUtils.getGarbageFileSize(CpuJwAnimActivity.this);
                        Message msg = new Message();
                        msg.what = 0;
                        cleanHandler.sendMessage(msg);
                    }
                }).start();

            }

        }

        // Clicking before the animation ends sets contentSet and shows the guide 3000 ms later,
        // but only if contentSet is still true then. onDestroy clears it, which cancels that
        // pending guide.
        nativeDialog = new CpNativeDialog(this);
        nativeDialog.clickListener = new CpNativeDialog.ClickListener() {
            @Override
            public void onClick() {
                if (finished) {
                    showFuncGuide(CpuJwAnimActivity.this);
                } else {
                    contentSet = true;
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (contentSet) {
                                showFuncGuide(CpuJwAnimActivity.this);
                            }
                        }
                    }, 3000);
                }

            }
        };

    }

    @Override
    public void initView() {
        // The back icon does nothing until the animation has finished; after that it sets
        // Flags.enabled and closes the screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finished) {
                    Flags.enabled = true;
                    finish();
                }

            }
        });

        lt_anim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Hides the animation and progress hint, and shows the finish signal and result
                // text.
                lt_anim.setVisibility(View.GONE);
                tv_hint.setVisibility(View.GONE);
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_finish_hint.setVisibility(View.VISIBLE);

                // Set before the result text is written, so a size message arriving later in
                // cleanHandler replaces this text with the measured size.
                finished = true;

                if (speedupType == 0) { //手机降温完成
                    tv_finish_hint.setText("手机降温成功");
                    AdUtils.put(CpuJwAnimActivity.this, "phone_jw_last_time", System.currentTimeMillis());
                } else if (speedupType == 1) { //手机加速完成
                    tv_finish_hint.setText("手机加速成功");
                    AdUtils.put(CpuJwAnimActivity.this, "phone_speedup_last_time", System.currentTimeMillis());
                } else if (speedupType == 2) { //省电完成
                    tv_finish_hint.setText("电量优化成功");
                    AdUtils.put(CpuJwAnimActivity.this, "battery_major_last_time", System.currentTimeMillis());
                } else if (speedupType == 3) { //垃圾清理完成
                    // If the background measurement has not returned, junkSize is still 0 and the
                    // hint keeps its current text until cleanHandler receives what = 0.
                    if (CleanupUtils.junkSize > 0) {
                        tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.junkSize) + "\n垃圾文件被清理");
                    }
                    AdUtils.put(CpuJwAnimActivity.this, "junk_cleanup_last_time", System.currentTimeMillis());
                } else if (speedupType == 4) { //微信清理完成
                    if (CleanupUtils.wechatSize > 0) {
                        // 5 * 60 * 1000 = 300000 ms. When the last stored cleanup is older than
                        // that, wechatExtraSize is added to the shown size. With no stored time
                        // the default 0 makes the gap huge, so the extra is added.
                        long wechat_cleanup_last_time = AdUtils.get(CpuJwAnimActivity.this, "wechat_cleanup_last_time", 0L);
                        if ((System.currentTimeMillis() - wechat_cleanup_last_time) > 5 * 60 * 1000) {
                            tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.wechatSize + CleanupUtils.wechatExtraSize) + "\n缓存垃圾被清理");
                        } else {
                            tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.wechatSize) + "\n缓存垃圾被清理");
                        }
                    }
                    // The previous time is saved before being overwritten, so a late what = 1
                    // message applies the same 5-minute rule against the earlier run and not
                    // against the time written just below.
                    lastWechatCleanupTime = AdUtils.get(CpuJwAnimActivity.this, "wechat_cleanup_last_time", 0L);
                    AdUtils.put(CpuJwAnimActivity.this, "wechat_cleanup_last_time", System.currentTimeMillis());
                } else if (speedupType == 5) { //手机清理完成
                    tv_finish_hint.setText("手机加速成功");
                    AdUtils.put(CpuJwAnimActivity.this, "phone_cleanup_last_time", System.currentTimeMillis());
                } else if (speedupType == 6) { //垃圾清理2完成
                    if (CleanupUtils.junkSize > 0) {
                        tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.junkSize) + "\n垃圾文件被清理");
                    }
                    AdUtils.put(CpuJwAnimActivity.this, "junk_cleanup_last_time", System.currentTimeMillis());
                }

                // When ads are on, the ad container filled in initListener is made visible and an
                // interstitial is shown once the result appears.
                if (AdUtils.isAdEnabled()) {
                    ad_container.setVisibility(View.VISIBLE);
                    if (speedupType == 6) {
                        showInterstitialAd(CpuJwAnimActivity.this);
                    } else {
                        showInterstitialAd(CpuJwAnimActivity.this);
                    }

                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void preloadAd() {
        // Posts showFuncGuide 500 ms later on cleanHandler, which runs on the main thread.
        cleanHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFuncGuide(CpuJwAnimActivity.this);
            }
        }, 500);
    }

    @Override
    public void initListener() {
        // Type 6 loads its own native and full-video ad IDs; every other type uses the shared IDs.
        // The full-video helper is created with autoShow turned off.
        if (AdUtils.isAdEnabled()) {
            if (speedupType == 6) {
                showNativeAd(CpuJwAnimActivity.this, "YOUR_JUNK_NATIVE_AD_ID", ad_container, R.layout.item_native_ad_cleanup);
                fullVideoHelper = new FullVideoAdHelper();
                fullVideoHelper.autoShow = false;
                fullVideoHelper.load(CpuJwAnimActivity.this, "YOUR_JUNK_FULL_VIDEO_AD_ID", new FullVideoAdCallback(CpuJwAnimActivity.this));
            } else {
                showNativeAd(CpuJwAnimActivity.this, "YOUR_NATIVE_AD_ID", ad_container, R.layout.item_native_ad_cleanup);
                fullVideoHelper = new FullVideoAdHelper();
                fullVideoHelper.autoShow = false;
                fullVideoHelper.load(CpuJwAnimActivity.this, "YOUR_FULL_VIDEO_AD_ID", new FullVideoAdCallback(CpuJwAnimActivity.this));
            }

        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Bundle.getInt returns 0 when "type" is absent, so a missing extra selects CPU cooling.
        // The per-day key func_guide_index<type> is then marked true, so showFuncGuide skips this
        // type for the rest of the day.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                speedupType = bundle.getInt("type"); //0-手机降温 1-手机加速 2-省电 3-垃圾清理 4-微信清理 5-手机清理 6-垃圾清理2
                AdUtils.put(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "func_guide_index" + speedupType, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears contentSet so the 3000 ms guide runnable posted from the dialog click finds it
        // false and does nothing.
        contentSet = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the animation is running, the back key returns false without calling
        // super.onKeyDown, so the key is not passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!finished) {
                return false;
            }
            Flags.enabled = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the first of indices 0–6 not yet marked used today and maps it to a guide page.
     * Indices 1 and 5 share page 1, and 3 and 6 share page 3. Example: with types 0 and 1 used
     * today, index 2 gives FuncGuideActivity(2). Index 4, or -1 when all seven are used, shows no
     * dialog.
     */
    public static void showFuncGuide(CpuJwAnimActivity instance) {
        int index = -1;
        for (int i = 0; i < 7; i++) {
            boolean used = AdUtils.get(instance, AdUtils.formatDate(DateFormats.ONLY_DAY) + "func_guide_index" + i, false);
            if (!used) {
                index = i;
                break;
            }
        }
        BaseDialogFragment dialogFragment = null;
        if (index == 0) { //手机降温
            dialogFragment = new FuncGuideActivity(0);
        } else if (index == 1 || index == 5) { //手机加速 || 手机清理
            dialogFragment = new FuncGuideActivity(1);
        } else if (index == 2) { //省电
            dialogFragment = new FuncGuideActivity(2);
        } else if (index == 3 || index == 6) { //垃圾清理 || 垃圾清理2
            dialogFragment = new FuncGuideActivity(3);
        }

        if (dialogFragment != null) {
            dialogFragment.show(instance.getSupportFragmentManager(), "func_guide_dialog");
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread building the activity.
     * handleMessage therefore runs on that thread and can update views posted from the worker
     * threads.
     */
    public Handler cleanHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Before the animation ends nothing is written; onAnimationEnd reads the already
            // stored junkSize itself.
            if (what == 0) {
                if (finished) {
                    tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.junkSize) + "\n垃圾文件被清理");
                }
            } else if (what == 1) {
                if (finished) {
                    // Compares against lastWechatCleanupTime, saved in onAnimationEnd before the
                    // stored time was replaced, so the late result matches the rule used at
                    // animation end.
                    if ((System.currentTimeMillis() - lastWechatCleanupTime) > 5 * 60 * 1000) {
                        tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.wechatSize + CleanupUtils.wechatExtraSize) + "\n缓存垃圾被清理");
                    } else {
                        tv_finish_hint.setText(CleanupUtils.formatSize(CleanupUtils.wechatSize) + "\n缓存垃圾被清理");
                    }
                }
            }
        }
    };

}

/*
 * Runs a staged check screen. initData fades in the list and queues delayed callbacks on a
 * main-thread handler; these reveal six rows one by one and replace each row's spinner with a
 * result icon while the main Lottie plays. When that animation ends, initView's listener unlocks
 * exit and shows the finish texts. If ads are enabled, it also hides the list and either shows the
 * full-screen video ad that initListener started loading or sets the helper's autoShow flag. Two
 * flags are shared across these steps: onDestroy clears isActive so pending callbacks do nothing,
 * and the back arrow and back key do nothing until canExit is set.
 */
package com.cj.xcleaner.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;
import com.github.ybq.android.spinkit.SpinKitView;

import adlisteners.AnquanFullVideoListener;
import adlisteners.AnquanMonitorFullVideoListener;
import adlisteners.SecurityAdListener;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import ads.lottie.util.AdUtils;

/**
 * Screen that plays a timed six-row check animation and then shows a result. Leaving is blocked
 * until the main Lottie animation ends, and ads are shown only when AdUtils.isAdEnabled()
 * returns true.
 */
public class AnquanMonitorAct extends IBaseActivity {
    @BindView(R.id.back)
    public ImageView iv_back;
    @BindView(R.id.title)
    public TextView tv_title;
    @BindView(R.id.ad_container)
    public FrameLayout ad_container;
    @BindView(R.id.ll_item)
    public LinearLayout ll_item;

    @BindView(R.id.lt_wifi_speedup)
    public LottieAnimationView lt_wifi_speedup;
    @BindView(R.id.rl_speedup_finish_signal)
    public RelativeLayout rl_speedup_finish_signal;
    @BindView(R.id.tv_check_finish)
    public TextView tv_check_finish;
    @BindView(R.id.tv_check_finish_)
    public TextView tv_check_finish_;

    @BindView(R.id.ll_itme1)
    public LinearLayout ll_itme1;
    @BindView(R.id.ll_itme2)
    public LinearLayout ll_itme2;
    @BindView(R.id.ll_itme3)
    public LinearLayout ll_itme3;
    @BindView(R.id.ll_itme4)
    public LinearLayout ll_itme4;
    @BindView(R.id.ll_itme5)
    public LinearLayout ll_itme5;
    @BindView(R.id.ll_itme6)
    public LinearLayout ll_itme6;

    @BindView(R.id.spin_kit1)
    public SpinKitView spin_kit1;
    @BindView(R.id.spin_kit2)
    public SpinKitView spin_kit2;
    @BindView(R.id.spin_kit3)
    public SpinKitView spin_kit3;
    @BindView(R.id.spin_kit4)
    public SpinKitView spin_kit4;
    @BindView(R.id.spin_kit5)
    public SpinKitView spin_kit5;
    @BindView(R.id.spin_kit6)
    public SpinKitView spin_kit6;

    @BindView(R.id.iv_wifi_scan1)
    public ImageView iv_wifi_scan1;
    @BindView(R.id.iv_wifi_scan2)
    public ImageView iv_wifi_scan2;
    @BindView(R.id.iv_wifi_scan3)
    public ImageView iv_wifi_scan3;
    @BindView(R.id.iv_wifi_scan4)
    public ImageView iv_wifi_scan4;
    @BindView(R.id.iv_wifi_scan5)
    public ImageView iv_wifi_scan5;
    @BindView(R.id.iv_wifi_scan6)
    public ImageView iv_wifi_scan6;

    @BindView(R.id.lt_wifi_dash1)
    public LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.lt_wifi_dash2)
    public LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.lt_wifi_dash3)
    public LottieAnimationView lt_wifi_dash3;
    @BindView(R.id.lt_wifi_dash4)
    public LottieAnimationView lt_wifi_dash4;
    @BindView(R.id.lt_wifi_dash5)
    public LottieAnimationView lt_wifi_dash5;

    public CpNativeDialog nativeAdDialog;
    /**
     * Carries every delayed step of the scan sequence. Its queued callbacks are not removed on
     * destroy, so each one rechecks isActive before touching views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared only in onDestroy; any callback still queued after that sees false and skips its
     * view changes.
     */
    public boolean isActive = true;
    /**
     * Set true only when lt_wifi_speedup finishes; until then both the back arrow and the back key
     * are ignored.
     */
    public boolean canExit = false;

    /**
     * Both helpers stay null unless AdUtils.isAdEnabled() was true in initListener; onAnimationEnd
     * and onDestroy check for null before use.
     */
    public NativeAdLoader nativeAdHelper;
    public FullVideoAdHelper fullVideoAdHelper;

    @Override
    public int getLayoutId() {
        return R.layout.act_wifi_security;
    }

    @Override
    public void initData() {
        tv_title.setText("安全监测");
        // The finish indicators start hidden and are revealed only by the main animation's end
        // listener.
        rl_speedup_finish_signal.setVisibility(View.GONE);
        tv_check_finish.setVisibility(View.GONE);
        tv_check_finish_.setVisibility(View.GONE);
        AdUtils.playLottie(this, lt_wifi_speedup,"lottie/freewifi_anquan_monitor.json");
        // Rows use GONE so the list starts collapsed; the dash views below use INVISIBLE so they
        // keep their layout space before they play.
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);
        ll_itme5.setVisibility(View.GONE);
        ll_itme6.setVisibility(View.GONE);

        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);
        lt_wifi_dash4.setVisibility(View.INVISIBLE);
        lt_wifi_dash5.setVisibility(View.INVISIBLE);

        AdUtils.fadeIn(ll_item, 1000);

        // Every inner delay counts from this outer callback, which runs 1000 ms after initData.
        // Rows appear every 250 ms (row 1 at 0, row 6 at 1250) and results land every 750 ms (row
        // 1 at 750, row 6 at 4500), so the last row settles about 5500 ms after initData.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActive) {
                    ll_itme1.setVisibility(View.VISIBLE);
                    // Slides in over 1 dp converted to pixels for 500 ms, which finishes before
                    // this row's result step at 750 ms.
                    AdUtils.slideIn(ll_itme1, 0, AdUtils.dp2px(AnquanMonitorAct.this, 1), 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                iv_wifi_scan1.setVisibility(View.VISIBLE);
                                AdUtils.fadeIn(iv_wifi_scan1, 500);
                                // The spinner is dropped with GONE, and the dash Lottie under this
                                // row is made visible before it starts playing.
                                spin_kit1.setVisibility(View.GONE);
                                lt_wifi_dash1.setVisibility(View.VISIBLE);
                                AdUtils.playLottie(AnquanMonitorAct.this, lt_wifi_dash1,"lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 750);

                    // Posted from the same outer callback as row 1, so this 250 ms delay is
                    // relative to row 1's appearance, not to row 1's result.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                ll_itme2.setVisibility(View.VISIBLE);
                                AdUtils.slideIn(ll_itme2, 0, AdUtils.dp2px(AnquanMonitorAct.this, 1), 500);
                            }
                        }
                    }, 250);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                iv_wifi_scan2.setVisibility(View.VISIBLE);
                                AdUtils.fadeIn(iv_wifi_scan2, 500);
                                spin_kit2.setVisibility(View.GONE);
                                lt_wifi_dash2.setVisibility(View.VISIBLE);
                                AdUtils.playLottie(AnquanMonitorAct.this, lt_wifi_dash2,"lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 1500);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                ll_itme3.setVisibility(View.VISIBLE);
                                AdUtils.slideIn(ll_itme3, 0, AdUtils.dp2px(AnquanMonitorAct.this, 1), 500);
                            }
                        }
                    }, 500);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                iv_wifi_scan3.setVisibility(View.VISIBLE);
                                AdUtils.fadeIn(iv_wifi_scan3, 500);
                                spin_kit3.setVisibility(View.GONE);
                                lt_wifi_dash3.setVisibility(View.VISIBLE);
                                AdUtils.playLottie(AnquanMonitorAct.this, lt_wifi_dash3,"lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 2250);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                ll_itme4.setVisibility(View.VISIBLE);
                                AdUtils.slideIn(ll_itme4, 0, AdUtils.dp2px(AnquanMonitorAct.this, 1), 500);
                            }
                        }
                    }, 750);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                iv_wifi_scan4.setVisibility(View.VISIBLE);
                                AdUtils.fadeIn(iv_wifi_scan4, 500);
                                spin_kit4.setVisibility(View.GONE);
                                lt_wifi_dash4.setVisibility(View.VISIBLE);
                                AdUtils.playLottie(AnquanMonitorAct.this, lt_wifi_dash4,"lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 3000);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                ll_itme5.setVisibility(View.VISIBLE);
                                AdUtils.slideIn(ll_itme5, 0, AdUtils.dp2px(AnquanMonitorAct.this, 1), 500);
                            }
                        }
                    }, 1000);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                iv_wifi_scan5.setVisibility(View.VISIBLE);
                                AdUtils.fadeIn(iv_wifi_scan5, 500);
                                spin_kit5.setVisibility(View.GONE);
                                lt_wifi_dash5.setVisibility(View.VISIBLE);
                                AdUtils.playLottie(AnquanMonitorAct.this, lt_wifi_dash5,"lottie/wifi_dash_flashpoint.json");
                            }
                        }
                    }, 3750);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                ll_itme6.setVisibility(View.VISIBLE);
                                AdUtils.slideIn(ll_itme6, 0, AdUtils.dp2px(AnquanMonitorAct.this, 1), 500);
                            }
                        }
                    }, 1250);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isActive) {
                                // The sixth row has no dash view, so its result step only swaps
                                // the spinner for the icon.
                                iv_wifi_scan6.setVisibility(View.VISIBLE);
                                AdUtils.fadeIn(iv_wifi_scan6, 500);
                                spin_kit6.setVisibility(View.GONE);
                            }
                        }
                    }, 4500);
                }
            }
        }, 1000);
    }
    @Override
    public void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before canExit is set, a tap on the arrow does nothing; it is not queued for
                // later.
                if(canExit) {
                    finish();
                }
            }
        });

        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This is the only place that unlocks exit, so the back arrow and the back key
                // both depend on the main animation reaching its end.
                canExit = true;
                lt_wifi_speedup.setVisibility(View.INVISIBLE);
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_check_finish.setVisibility(View.VISIBLE);
                tv_check_finish.setText("安全WI-FI");
                tv_check_finish_.setVisibility(View.VISIBLE);

                // With ads on, the check list is replaced by ad_container, which is the view
                // initListener passed to the native ad loader.
                if (AdUtils.isAdEnabled()) {
                    ll_item.setVisibility(View.GONE);
                    ad_container.setVisibility(View.VISIBLE);
                    // A null helper means ads were disabled when initListener ran, and then no
                    // full-screen ad is attempted.
                    if (fullVideoAdHelper != null) {
                        GMFullVideoAd fullAd = fullVideoAdHelper.fullVideoAd;
                        // The ad is shown immediately only if the helper reports it loaded, the ad
                        // object exists and the ad itself reports it is ready.
                        if (fullVideoAdHelper.adLoaded && fullAd != null && fullAd.isReady()) {
                            fullAd.setFullVideoAdListener(new AnquanMonitorFullVideoListener(AnquanMonitorAct.this, AnquanMonitorAct.this));
                            fullAd.showFullAd(AnquanMonitorAct.this);
                        } else {
                            // Otherwise the autoShow flag, which initListener cleared, is switched
                            // on; what happens next is left to FullVideoAdHelper.
                            fullVideoAdHelper.autoShow = true;
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
    @Override
    public void initListener() {
        // The ad state is decided once here; if AdUtils.isAdEnabled() returns false,
        // nativeAdHelper and fullVideoAdHelper stay null for the life of the screen.
        if (AdUtils.isAdEnabled()) {
            nativeAdDialog = new CpNativeDialog(this);

            nativeAdHelper = new NativeAdLoader();
            // The native ad is requested into ad_container right away, while the list is only
            // hidden and the container only shown when the main animation ends.
            nativeAdHelper.loadAd(this, "NATIVE_AD_SLOT_ID", ad_container, R.layout.native_ad_template, new SecurityAdListener(this, ad_container));

            fullVideoAdHelper = new FullVideoAdHelper();
            fullVideoAdHelper.autoShow = false; // Disable auto-show initially
            // Loading starts here with autoShow off, so the ad is not shown while the check
            // animation is still running.
            fullVideoAdHelper.load(this, "FULL_VIDEO_AD_SLOT_ID", new AnquanFullVideoListener(this, this));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued handler callbacks run later on the same main thread, so setting the flag here
        // still comes before them and turns each of them into a no-op.
        isActive = false;
        // The null checks cover the ads-disabled case, where initListener never created the
        // helpers.
        if (nativeAdHelper != null) {
            nativeAdHelper.release();
        }
        if (fullVideoAdHelper != null) {
            fullVideoAdHelper.destroy();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While canExit is false, the back key returns false without calling the superclass, so
        // the default back handling is skipped; other keys always go to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(!canExit) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Runs a staged "WiFi speed-up" screen: a main Lottie animation plays while four list rows slide
 * in and their scan icons appear on a timed schedule. When the main animation ends, the screen
 * shows a random percentage result and allows back navigation. If ads are enabled, it then swaps
 * the rows for the ad container and shows or queues a full-screen video ad. A feed ad and the
 * video ad are loaded when listeners are set up and released in onDestroy. The shared flags
 * isAlive and speedupFinished gate the delayed UI steps and the exits.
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

import java.util.Random;

import ads.lottie.util.AdUtils;
import adlisteners.WifiSpeedupFullVideoListener;
import adlisteners.WifiSpeedupFullVideoShowListener;
import adlisteners.WifiSpeedupNativeAdListener;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;

public class WifiSpeedupActivity extends IBaseActivity {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_speeduping)
    public TextView tv_speeduping;
    @BindView(R.id.lt_wifi_speedup)
    public LottieAnimationView lt_wifi_speedup;
    @BindView(R.id.rl_speedup_finish_signal)
    public RelativeLayout rl_speedup_finish_signal;
    @BindView(R.id.tv_speedup_result)
    public TextView tv_speedup_result;


    @BindView(R.id.ll_itme1)
    public LinearLayout ll_itme1;
    @BindView(R.id.ll_itme2)
    public LinearLayout ll_itme2;
    @BindView(R.id.ll_itme3)
    public LinearLayout ll_itme3;
    @BindView(R.id.ll_itme4)
    public LinearLayout ll_itme4;

    @BindView(R.id.iv_wifi_scan1)
    public ImageView iv_wifi_scan1;
    @BindView(R.id.iv_wifi_scan2)
    public ImageView iv_wifi_scan2;
    @BindView(R.id.iv_wifi_scan3)
    public ImageView iv_wifi_scan3;
    @BindView(R.id.iv_wifi_scan4)
    public ImageView iv_wifi_scan4;

    @BindView(R.id.spin_kit1)
    public SpinKitView spin_kit1;
    @BindView(R.id.spin_kit2)
    public SpinKitView spin_kit2;
    @BindView(R.id.spin_kit3)
    public SpinKitView spin_kit3;
    @BindView(R.id.spin_kit4)
    public SpinKitView spin_kit4;

    @BindView(R.id.lt_wifi_dash1)
    public LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.lt_wifi_dash2)
    public LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.lt_wifi_dash3)
    public LottieAnimationView lt_wifi_dash3;

    //广告容器
    @BindView(R.id.ad_container)
    public FrameLayout ad_container;

    //子容器
    @BindView(R.id.ll_item)
    public LinearLayout ll_item;
    /**
     * Every timed step is posted here, so all UI changes run on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared in onDestroy. Posted runnables are never removed, so each one checks this flag first
     * and does nothing once the activity is gone.
     */
    public boolean isAlive = true;
    /**
     * Becomes true only when the main speed-up animation ends. Until then, both the toolbar back
     * icon and the hardware back key are ignored.
     */
    public boolean speedupFinished = false;

    @Override
    public int getLayoutId() {
        return  R.layout.activity_wifi_speedup;
    }

    public NativeAdLoader feedAdLoader;
    public FullVideoAdHelper fullVideoAdLoader;

    /**
     * Native广告弹出窗口
     */
    public CpNativeDialog adDialog;

    /**
     * Resets the screen to its "in progress" state, then schedules the row reveal. The outer
     * runnable fires 1000 ms after this call.
     */
    @Override
    public void initData() {
        tv_title.setText("WIFI加速");
        tv_speeduping.setText("加 速 中...");
        rl_speedup_finish_signal.setVisibility(View.GONE);
        tv_speedup_result.setVisibility(View.GONE);

        //播放提速动画
        AdUtils.playLottie(this, lt_wifi_speedup, "lottie/freewifi_speedup.json");

        // Rows start GONE and dash animations INVISIBLE so the timed steps below can reveal them
        // one by one.
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);
        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);

        //子项目渐变显示
        AdUtils.fadeIn(ll_item, 1500);

        //添加延迟任务，用于控制显示
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every delay inside this runnable is counted from when it runs, not from
                // initData. That gives absolute times of row1 1000, row2 1250, row3 1500, row4
                // 1750, scan1 1750, scan2 2500, scan3 3250 and scan4 4000 ms.
                if (!isAlive) {
                    return;
                }

                ll_itme1.setVisibility(View.VISIBLE);
                //滑入动画显示
                AdUtils.slideIn(ll_itme1,
                        0,
                        AdUtils.dp2px(WifiSpeedupActivity.this, 1),
                        500
                );

                // Scan step for row 1: the icon fades in, the spinner is hidden and a dash
                // animation starts. Rows 2 and 3 repeat this pattern below.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        iv_wifi_scan1.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan1, 500);
                        spin_kit1.setVisibility(View.GONE);
                        lt_wifi_dash1.setVisibility(View.VISIBLE);
                        AdUtils.playLottie(WifiSpeedupActivity.this, lt_wifi_dash1, "lottie/wifi_dash_flashpoint.json");
                    }
                }, 750);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        ll_itme2.setVisibility(View.VISIBLE);
                        //滑入动画显示
                        AdUtils.slideIn(ll_itme2,
                                0,
                                AdUtils.dp2px(WifiSpeedupActivity.this, 1),
                                500
                        );
                    }
                }, 250);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        iv_wifi_scan2.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan2, 500);
                        spin_kit2.setVisibility(View.GONE);
                        lt_wifi_dash2.setVisibility(View.VISIBLE);
                        AdUtils.playLottie(WifiSpeedupActivity.this, lt_wifi_dash2, "lottie/wifi_dash_flashpoint.json");
                    }
                }, 1500);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        ll_itme3.setVisibility(View.VISIBLE);
                        //滑入动画显示
                        AdUtils.slideIn(ll_itme3,
                                0,
                                AdUtils.dp2px(WifiSpeedupActivity.this, 1),
                                500
                        );
                    }
                }, 500);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        iv_wifi_scan3.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan3, 500);
                        spin_kit3.setVisibility(View.GONE);
                        lt_wifi_dash3.setVisibility(View.VISIBLE);
                        AdUtils.playLottie(WifiSpeedupActivity.this, lt_wifi_dash3, "lottie/wifi_dash_flashpoint.json");
                    }
                }, 2250);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        ll_itme4.setVisibility(View.VISIBLE);
                        //滑入动画显示
                        AdUtils.slideIn(ll_itme4,
                                0,
                                AdUtils.dp2px(WifiSpeedupActivity.this, 1),
                                500
                        );
                    }
                }, 750);

                // Row 4 has no dash view, so its scan step only swaps the spinner for the icon.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive) {
                            return;
                        }
                        iv_wifi_scan4.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan4, 500);
                        spin_kit4.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }, 1000);
    }

    @Override
    public void initView() {
        // Closes the screen only after the speed-up has finished; earlier taps do nothing.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speedupFinished) {
                    finish();
                }
            }
        });

        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Everything after the speed-up is driven by the end of the main Lottie animation, not
            // by the row timers.
            @Override
            public void onAnimationEnd(Animator animator) {
                speedupFinished = true;
                tv_speeduping.setText("加 速 完 成");
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_speedup_result.setVisibility(View.VISIBLE);
                // nextInt(30) yields 0 to 29, so the shown result ranges from 50 to 79. For
                // example, 12 becomes 62, which is formatted into the speedup_result string with a
                // "%" appended.
                int speedupResult = new Random().nextInt(30) + 50;
                tv_speedup_result.setText(String.format(getResources().getString(R.string.speedup_result), speedupResult) + "%");

                // With ads enabled, the list of rows is hidden and the ad container takes its
                // place.
                if (AdUtils.isAdEnabled()) {
                    ll_item.setVisibility(View.GONE);
                    ad_container.setVisibility(View.VISIBLE);

                    WifiSpeedupActivity activity = WifiSpeedupActivity.this;
                    FullVideoAdHelper helper = activity.fullVideoAdLoader;
                    // The helper is null when ads were disabled during initListener; in that case
                    // no video is attempted.
                    if (helper != null) {
                        GMFullVideoAd fullVideoAd = helper.fullVideoAd;
                        // The video is shown only if the helper reports it loaded and the ad
                        // object exists and is ready. Otherwise the helper's autoShow flag is set.
                        if (helper.adLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
                            fullVideoAd.setFullVideoAdListener(new WifiSpeedupFullVideoShowListener(activity, activity));
                            fullVideoAd.showFullAd(activity);
                        } else {
                            //广告未就绪，加载完成后自动展示
                            activity.fullVideoAdLoader.autoShow = true;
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

    /**
     * Ad objects are created only when ads are enabled. The feed ad targets ad_container, which
     * stays hidden until the speed-up ends.
     */
    @Override
    public void initListener() {
        if (AdUtils.isAdEnabled()) {
            //初始化原生广告弹窗
            adDialog = new CpNativeDialog(this);

            //加载信息流广告
            feedAdLoader = new NativeAdLoader();
            feedAdLoader.loadAd(this,
                    "YOUR_FEED_AD_UNIT_ID",
                    ad_container,
                    R.layout.adview_tt_feed,
                    new WifiSpeedupNativeAdListener(this, ad_container));

            //加载全屏视频广告
            fullVideoAdLoader = new FullVideoAdHelper();
            // Starts false so a video that finishes loading during the speed-up is not shown
            // early. onAnimationEnd flips it to true if the ad is not yet ready.
            fullVideoAdLoader.autoShow = false;
            fullVideoAdLoader.load(this, "YOUR_FULL_VIDEO_AD_UNIT_ID", new WifiSpeedupFullVideoListener(this, this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this stops any runnables still queued on mainHandler from touching views.
        isAlive = false;
        if (feedAdLoader != null) {
            feedAdLoader.release();
        }
        if (fullVideoAdLoader != null) {
            fullVideoAdLoader.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the speed-up finishes, the back key returns false without calling super, which
        // skips the default back handling. Every other key, and back after finishing, goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (speedupFinished) {
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

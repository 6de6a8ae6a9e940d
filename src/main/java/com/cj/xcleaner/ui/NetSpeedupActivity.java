/*
 * Runs a timed network-acceleration screen: initData hides the four check rows and posts
 * main-thread runnables that reveal each row and then swap its spinner for a scan icon, while a
 * Lottie animation plays at the top. When that top animation ends, the listener from initView
 * marks the run finished, shows a randomly generated result and, if ads are enabled, swaps the
 * rows for the ad container and a full-screen video ad. initListener builds the native and
 * full-video ad loaders that this end handler uses. onDestroy releases the loaders and clears
 * isAlive so late runnables do nothing, and back navigation is blocked until speedupFinished is
 * set.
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
import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Random;

import adlisteners.NetSpeedupAdListener;
import adlisteners.NetSpeedupFullVideoListener;
import adlisteners.SpeedupAdCallback;
import core.cleaner.common.util.DateFormats;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import ads.lottie.util.AdUtils;

public class NetSpeedupActivity extends IBaseActivity {
    //标题
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    //顶部wifi
    @BindView(R.id.lt_wifi_speedup)
    public LottieAnimationView lt_wifi_speedup;
    @BindView(R.id.tv_speeduping)
    public TextView tv_speeduping;
    @BindView(R.id.rl_speedup_finish_signal)
    public RelativeLayout rl_speedup_finish_signal;
    @BindView(R.id.tv_speedup_result)
    public TextView tv_speedup_result;
    //检查项目
    @BindView(R.id.ll_item)
    public LinearLayout ll_item;
    @BindView(R.id.ll_itme1)
    public LinearLayout ll_itme1;
    @BindView(R.id.ll_itme2)
    public LinearLayout ll_itme2;
    @BindView(R.id.ll_itme3)
    public LinearLayout ll_itme3;
    @BindView(R.id.ll_itme4)
    public LinearLayout ll_itme4;
    @BindView(R.id.tv_item1)
    public TextView tv_item1;
    @BindView(R.id.tv_item2)
    public TextView tv_item2;
    @BindView(R.id.tv_item3)
    public TextView tv_item3;
    @BindView(R.id.spin_kit1)
    public SpinKitView spin_kit1;
    @BindView(R.id.spin_kit2)
    public SpinKitView spin_kit2;
    @BindView(R.id.spin_kit3)
    public SpinKitView spin_kit3;
    @BindView(R.id.spin_kit4)
    public SpinKitView spin_kit4;
    @BindView(R.id.iv_wifi_scan1)
    public ImageView iv_wifi_scan1;
    @BindView(R.id.iv_wifi_scan2)
    public ImageView iv_wifi_scan2;
    @BindView(R.id.iv_wifi_scan3)
    public ImageView iv_wifi_scan3;
    @BindView(R.id.iv_wifi_scan4)
    public ImageView iv_wifi_scan4;
    @BindView(R.id.lt_wifi_dash1)
    public LottieAnimationView lt_wifi_dash1;
    @BindView(R.id.lt_wifi_dash2)
    public LottieAnimationView lt_wifi_dash2;
    @BindView(R.id.lt_wifi_dash3)
    public LottieAnimationView lt_wifi_dash3;
    //广告
    @BindView(R.id.ad_container)
    public FrameLayout ad_container;

    /**
     * Bound to the main looper so posted runnables may touch views; nothing removes its callbacks,
     * so each runnable checks isAlive itself.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both loaders are created only in initListener when ads are enabled and stay null otherwise,
     * which is why every use is null-checked.
     */
    public NativeAdLoader nativeAdLoader;
    public FullVideoAdHelper fullVideoAdLoader;
    public CpNativeDialog nativeDialog;
    /**
     * Cleared in onDestroy; every delayed runnable returns early once it is false, so none of them
     * touches the views of a destroyed activity.
     */
    public boolean isAlive = true;
    /**
     * Set only when the top Lottie animation ends; it gates the title back button, the hardware
     * back key and the native dialog click.
     */
    public boolean speedupFinished = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signalup;
    }

    @Override
    public void initData() {
        tv_title.setText("网络加速");
        tv_speeduping.setText("加 速 中...");
        // Result views stay hidden until the top animation's end handler shows them.
        rl_speedup_finish_signal.setVisibility(View.GONE);
        tv_speedup_result.setVisibility(View.GONE);

        AdUtils.playLottie(this, lt_wifi_speedup, "lottie/freewifi_speedup.json");

        tv_item1.setText("优化网络连接引擎");
        tv_item2.setText("优化网络多线程线路");
        tv_item3.setText("优化网络内存，减少网络丢包");

        // All four rows start GONE and are revealed one at a time by the timeline below.
        ll_itme1.setVisibility(View.GONE);
        ll_itme2.setVisibility(View.GONE);
        ll_itme3.setVisibility(View.GONE);
        ll_itme4.setVisibility(View.GONE);

        // INVISIBLE rather than GONE, so each dash keeps its layout space and nothing shifts when
        // it starts playing.
        lt_wifi_dash1.setVisibility(View.INVISIBLE);
        lt_wifi_dash2.setVisibility(View.INVISIBLE);
        lt_wifi_dash3.setVisibility(View.INVISIBLE);

        AdUtils.fadeIn(ll_item, 1500);
        // Timeline: this outer runnable fires 1000 ms after posting. The inner delays are all
        // posted together and count from that moment, so rows appear at 1000, 1250, 1500 and 1750
        // ms and their scan icons at 1750, 2500, 3250 and 4000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isAlive)
                    return;
                ll_itme1.setVisibility(View.VISIBLE);
                AdUtils.slideIn(ll_itme1, 0, AdUtils.dp2px(NetSpeedupActivity.this, 1), 500);
                // Each scan step hides that row's spinner and shows its scan icon, and rows one to
                // three also start a dash animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
                        iv_wifi_scan1.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan1, 500);
                        spin_kit1.setVisibility(View.GONE);
                        lt_wifi_dash1.setVisibility(View.VISIBLE);
                        AdUtils.playLottie(NetSpeedupActivity.this, lt_wifi_dash1, "lottie/wifi_dash_flashpoint.json");
                    }
                }, 750);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
                        ll_itme2.setVisibility(View.VISIBLE);
                        AdUtils.slideIn(ll_itme2, 0, AdUtils.dp2px(NetSpeedupActivity.this, 1), 500);
                    }
                }, 250);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
                        iv_wifi_scan2.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan2, 500);
                        spin_kit2.setVisibility(View.GONE);
                        lt_wifi_dash2.setVisibility(View.VISIBLE);
                        AdUtils.playLottie(NetSpeedupActivity.this, lt_wifi_dash2, "lottie/wifi_dash_flashpoint.json");
                    }
                }, 1500);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
                        ll_itme3.setVisibility(View.VISIBLE);
                        AdUtils.slideIn(ll_itme3, 0, AdUtils.dp2px(NetSpeedupActivity.this, 1), 500);
                    }
                }, 500);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
                        iv_wifi_scan3.setVisibility(View.VISIBLE);
                        AdUtils.fadeIn(iv_wifi_scan3, 500);
                        spin_kit3.setVisibility(View.GONE);
                        lt_wifi_dash3.setVisibility(View.VISIBLE);
                        AdUtils.playLottie(NetSpeedupActivity.this, lt_wifi_dash3, "lottie/wifi_dash_flashpoint.json");
                    }
                }, 2250);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
                        ll_itme4.setVisibility(View.VISIBLE);
                        AdUtils.slideIn(ll_itme4, 0, AdUtils.dp2px(NetSpeedupActivity.this, 1), 500);
                    }
                }, 750);
                // Row four has no dash view, so its last step only swaps the spinner for the scan
                // icon.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isAlive)
                            return;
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
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the speedup is running; after that the button closes the
                // screen.
                if(speedupFinished)
                    finish();
            }
        });
        lt_wifi_speedup.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                speedupFinished = true;
                tv_speeduping.setText("加 速 完 成");
                rl_speedup_finish_signal.setVisibility(View.VISIBLE);
                tv_speedup_result.setVisibility(View.VISIBLE);
                // nextInt(30) returns 0 to 29, so the shown value is always 50 to 79; for example
                // a draw of 12 shows 62. It is random and not a measurement.
                int speedup = new Random().nextInt(30) + 50;
                // str_speedup is formatted with the number, and a percent sign is appended
                // afterwards.
                tv_speedup_result.setText(String.format(getResources().getString(R.string.str_speedup), speedup )+"%");
                if(AdUtils.isAdEnabled()){
                    // The check list is hidden so the ad container can take its place.
                    ll_item.setVisibility(View.GONE);
                    ad_container.setVisibility(View.VISIBLE);
                    // Null when initListener returned early because ads were disabled.
                    if(fullVideoAdLoader != null){
                        GMFullVideoAd fullVideoAd = fullVideoAdLoader.fullVideoAd;
                        // The video is shown only if the helper reports it loaded, the ad object
                        // exists and it says it is ready.
                        if (fullVideoAdLoader.adLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
                            fullVideoAd.setFullVideoAdListener(new NetSpeedupFullVideoListener(NetSpeedupActivity.this));
                            fullVideoAd.showFullAd(NetSpeedupActivity.this);
                        } else {
                            // not ready yet: show as soon as loading completes
                            fullVideoAdLoader.autoShow = true;
                        }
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
    public void initListener() {
        // With ads disabled, no dialog or loader is created, so nativeDialog, nativeAdLoader and
        // fullVideoAdLoader stay null.
        if(!AdUtils.isAdEnabled())
            return;
        nativeDialog = new CpNativeDialog(this);
        nativeDialog.clickListener = new CpNativeDialog.ClickListener() {
            @Override
            public void onClick() {
                // After the speedup the guide opens at once. Before that, contentSet is set and
                // the guide opens 3000 ms later, but only if contentSet is still true when the
                // runnable runs.
                if(speedupFinished){
                    showFuncGuide(NetSpeedupActivity.this);
                }else{
                    contentSet = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(contentSet)
                                showFuncGuide(NetSpeedupActivity.this);
                        }
                    }, 3000);
                }
            }
        };
        nativeAdLoader = new NativeAdLoader();
        // The native ad is loaded into ad_container, which stays hidden until the top animation
        // ends.
        nativeAdLoader.loadAd(this, "YOUR_NATIVE_AD_UNIT_ID", ad_container, R.layout.ad_native_for_speedup,
                new SpeedupAdCallback(this, ad_container));
        fullVideoAdLoader = new FullVideoAdHelper();
        // Starts false so a loaded video is not shown during the animation; onAnimationEnd either
        // shows it or sets this to true.
        fullVideoAdLoader.autoShow = false;
        fullVideoAdLoader.load(this, "YOUR_FULL_VIDEO_AD_UNIT_ID",
                new NetSpeedupAdListener(this));
    }

    /**
     * Chooses which guide page to show from the per-day flags, or shows nothing.
     */
    public static void showFuncGuide(NetSpeedupActivity context){
        // first guide page not yet shown today, -1 if all were shown
        int currentIndex = -1;
        // Finds the first of indices 0 to 6 whose flag is still false. Each key is today's
        // ONLY_DAY date text followed by "func_guide_index" and the index, so the flags start
        // again each day.
        for (int i = 0; i < 7; i++) {
            if (!AdUtils.get(context,
                    AdUtils.formatDate(DateFormats.ONLY_DAY) + "func_guide_index" + i, false)) {
                currentIndex = i;
                break;
            }
        }
        BaseDialogFragment dialog;
        // Index to page: 0 gives 0, 1 or 5 give 1, 2 gives 2, and 3 or 6 give 3. Index 4, or -1
        // when all seven flags are true, returns without a dialog.
        if(currentIndex == 0){
            dialog = new FuncGuideActivity(0);
        }else if(currentIndex == 1 || currentIndex == 5){
            dialog = new FuncGuideActivity(1);
        }else if(currentIndex == 2){
            dialog = new FuncGuideActivity(2);
        }else if(currentIndex == 3 || currentIndex == 6){
            dialog = new FuncGuideActivity(3);
        }else{
            return;
        }
        // Shown through the activity's support fragment manager with a fixed tag.
        dialog.show(context.getSupportFragmentManager(), "func_guide_dialog");
    }

    @Override
    public void onDestroy() {
        // isAlive is cleared here, so any runnable still queued on the handler returns without
        // touching views.
        super.onDestroy();
        isAlive = false;
        if(nativeAdLoader != null){
            nativeAdLoader.release();
        }
        if(fullVideoAdLoader != null)
            fullVideoAdLoader.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the speedup finishes, the back key returns false without calling the superclass,
        // so the activity never starts its own back handling and the press is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && !speedupFinished) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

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
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.lannevo.ads.intent.ActivityUtils;

import adlisteners.NetChangeAdListener;
import adlisteners.NetChangeDelayedShowTask;
import ads.lottie.util.AdUtils;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import app.cleaner.ui.cleanup.NetChangeClickListener;
import app.cleaner.ui.cleanup.NetChangeLayoutClickListener;
import app.cleaner.ui.cleanup.NetChangeFullVideoListener;
import app.cleaner.ui.cleanup.NetCountdownListener;
import app.cleaner.ui.cleanup.NetFullVideoAdListener;
import app.cleaner.ui.cleanup.WifiSpeedupClickListener;
import app.timer.core.impl.CountdownTimer;
import common.splash.core.policy.LockerPolicy;
import core.cleaner.common.util.DateFormats;

/**
 * 网络切换加速页
 */
public class CommonNetChange extends Activity {

    public FullVideoAdHelper adManager;
    public NativeAdLoader adLoader;
    public CountdownTimer countDownTimer;

    public View closeButton;

    public boolean isActive = true;
    public boolean isWaitingAd = false;
    public boolean isResultShown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_net_change);
        adManager = new FullVideoAdHelper();
        adManager.autoShow = false;
        adManager.load(this, "FULL_VIDEO_AD_UNIT_ID", new NetChangeFullVideoListener(this));

        TextView tvSpeedup = findViewById(R.id.tvSpeedup);
        closeButton = findViewById(R.id.ivClose);
        FrameLayout adContainer = findViewById(R.id.adContainer);

        tvSpeedup.setOnClickListener(new NetChangeClickListener(this));
        findViewById(R.id.layoutClickable).setOnClickListener(new NetChangeLayoutClickListener(this));
        closeButton.setOnClickListener(new WifiSpeedupClickListener(this));
        closeButton.setVisibility(View.GONE);

        new Handler(Looper.getMainLooper()).postDelayed(new NetChangeDelayedShowTask(this), 1000);

        adLoader = new NativeAdLoader(60, 260);
        adLoader.loadAd(this, "NATIVE_AD_UNIT_ID", adContainer, R.layout.ad_native_template_battery,
                new NetChangeAdListener(this, adContainer));

        countDownTimer = new CountdownTimer(3000L, 1000L);
        countDownTimer.listener = new NetCountdownListener(this, tvSpeedup);
        countDownTimer.start();

        AdUtils.reportEvent(this, "wifi_speedup_page");
        int num = AdUtils.get(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_wifi_speedup_num", 0);
        AdUtils.put(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_wifi_speedup_num", num + 1);
        AdUtils.put(this, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "_wifi_speedup_time"), System.currentTimeMillis());
        LockerPolicy.onPageCreated(this);
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Keep
    public BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(reason, "homekey") || TextUtils.equals(reason, "recentapps")) {
                showAdOrExit(CommonNetChange.this);
            }
        }
    };

    @Override
    public void onBackPressed() {
        showAdOrExit(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        countDownTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        countDownTimer.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        adLoader.release();
        adManager.destroy();
        unregisterReceiver(mHomeKeyEventReceiver);
        countDownTimer.cancel();
    }

    public final void showAdOrExit(Activity activityRef) {
        GMFullVideoAd fullVideoAd = adManager.fullVideoAd;
        if (adManager.adLoaded && fullVideoAd != null && fullVideoAd.isReady()) {
            isWaitingAd = true;
            fullVideoAd.setFullVideoAdListener(new NetFullVideoAdListener(this));
            fullVideoAd.showFullAd(activityRef);
            return;
        }
        finish();
    }

    public static void performAction(CommonNetChange change) {
        openSpeedupPage(change);
    }

    public static void openSpeedupPage(CommonNetChange change) {
        if (!change.isWaitingAd) {
            AdUtils.reportEvent(change, "wifi_speedup_action");
            Intent intent = new Intent(change, MainAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            Bundle bundle = new Bundle();
            bundle.putString("doaction", "wifi_speedup");
            intent.putExtras(bundle);
            ActivityUtils.aopJumpActivity(change, intent);
            change.finish();
        }
    }
}

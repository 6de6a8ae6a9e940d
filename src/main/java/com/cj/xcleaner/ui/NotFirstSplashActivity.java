/*
 * Shows a full-screen splash on a later launch while a full-screen video ad loads. It reports a
 * launch event and starts the ad load with a listener that holds this activity. On destroy it
 * cancels any pending finish and destroys the ad helper.
 */
package com.cj.xcleaner.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.cytalia.uicommon.base.BaseActivity;
import com.cj.xcleaner.R;

import ads.lottie.util.AdUtils;
import ads.mediation.reward.FullVideoAdHelper;
import adlisteners.NotFirstSplashAdListener;

public class NotFirstSplashActivity extends BaseActivity {

    public FullVideoAdHelper ad;
    /**
     * Bound to the main looper, so finishRunnable, when posted here, runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Hands RESULT_OK back to a caller that started this screen for a result, then closes
            // it.
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void initBeforeLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.not_first_splash_act;
    }

    @Override
    public void initListener() {
        AdUtils.reportEvent(this,"re_launch_page");
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData() {
        ad = new FullVideoAdHelper();
        ad.load(this, "YOUR_AD_SLOT_ID",new NotFirstSplashAdListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps a pending finishRunnable from running against a destroyed
        // activity.
        if(handler != null) {
            handler.removeCallbacks(finishRunnable);
        }
        // ad stays null if initData never ran, hence the check.
        if(ad != null){
            ad.destroy();
        }
    }
}

/*
 * Runs ProgramScanner.scan on a background thread after a delay, shows the result in a list sized
 * to fit it, then moves on to CpuJwAnimActivity. initListener starts a countdown and, 3 seconds
 * later, a scan thread, which stores its list in programs and posts message 0 to resultHandler.
 * The handler sizes and fills twoWayView and schedules the hand-off 500 ms later. isScanning keeps
 * the back icon and back key from leaving until the result arrives. isAlive, cleared in onDestroy,
 * makes both delayed steps do nothing once the screen is gone.
 */
package com.cj.xcleaner.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.entity.Programe;
import com.cj.xcleaner.ui.adapter.AppListAdapter;
import com.cj.xcleaner.ui.base.IBaseActivity;

import java.util.ArrayList;
import java.util.List;

import adlisteners.ProgressTicker;
import cleaner.core.battery.scan.ProgramScanner;
import ads.lottie.util.AdUtils;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Scans the running apps, lists them and then opens the cooling animation.
 */
public class CpuJwActivity extends IBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.tv_major_time)
    public TextView tv_major_time;

    @BindView(R.id.twoWayView)
    public TwoWayView twoWayView;

    @BindView(R.id.tv_cpu_jw)
    public TextView tv_cpu_jw;

    public AppListAdapter appListAdapter;

    /**
     * Checked at the start of both delayed runnables on mainHandler, so neither the scan nor the
     * activity start happens after onDestroy has run.
     */
    public boolean isAlive = true;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public List<Programe> programs = new ArrayList<>();

    /**
     * True from creation until resultHandler handles message 0; while true, the back icon and the
     * back key do not leave the screen.
     */
    public boolean isScanning = true;

    public int counter = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpu_jw;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Ignored while scanning, so the user cannot close the screen before the scan result
        // arrives.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isScanning) {
                    finish();
                }
            }
        });
        tv_cpu_jw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // programs starts as an empty list, so a tap before the scan result arrives shows
                // the toast instead of opening the animation.
                if (programs != null && programs.size() > 0) {
                    Bundle bundle = AdUtils.bundleOf("type", 0);
                    startActivity(CpuJwAnimActivity.class, bundle);
                    finish();
                } else {
                    Toast.makeText(CpuJwActivity.this, "至少选择一个项目！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initListener() {
        isScanning = true;
        int seconds = 5;
        int countdownValue = AdUtils.initCounter(tv_major_time, "0",
                seconds, seconds);
        new Thread(new ProgressTicker(this, countdownValue)).start();
        // The scan begins 3000 ms after initListener runs, and only if the screen still exists at
        // that moment.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAlive) {
                    //扫描计算
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long lastCoolingTime = AdUtils.get(CpuJwActivity.this, "phone_jw_last_time", 0L);
                            // 5 * 60 * 1000 = 300000 ms, five minutes. A last cooling time older
                            // than that, or the 0L default passed in, selects scan(..., false); a
                            // newer one selects scan(..., true). For example, a cooling two
                            // minutes ago passes true.
                            if (System.currentTimeMillis() - lastCoolingTime > 5 * 60 * 1000) {
                                programs = ProgramScanner.scan(CpuJwActivity.this, false);
                            } else {
                                programs = ProgramScanner.scan(CpuJwActivity.this, true);
                            }
                            // resultHandler was created with the activity on the main thread, so
                            // its handleMessage runs there and may touch the views that this
                            // worker thread must not.
                            Message message = new Message();
                            message.what = 0;
                            resultHandler.sendMessage(message);
                        }
                    }).start();
                }
            }
        }, 3000);
    }

    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Cleared before the empty check, so back becomes possible even when the scan
                    // found nothing.
                    isScanning = false;
                    if (programs != null && programs.size() > 0) {
                        // One 60dp row per program, so the whole list is laid out at full height.
                        // For example, if 60dp is 120px, five programs give a 600px list.
                        int height = programs.size() * AdUtils.dp2px(CpuJwActivity.this, 60d);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        twoWayView.setLayoutParams(linearParams);
                        twoWayView.setHasFixedSize(true);
                        appListAdapter = new AppListAdapter(CpuJwActivity.this, programs);
                        twoWayView.setAdapter(appListAdapter);
                    }
                    // With results, the animation opens automatically after 500 ms, unless the
                    // screen was left by then. With none, the user stays here.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive && programs != null && programs.size() > 0) {
                                Bundle bundle = AdUtils.bundleOf("type", 0);
                                startActivity(CpuJwAnimActivity.class, bundle);
                                finish();
                            }
                        }
                    }, 500);
                    break;
            }
        }
    };
    /**
     * Writes the integer carried in msg.what into tv_major_time as the countdown text.
     */
    public Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_major_time.setText(String.valueOf(msg.what));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any runnable still pending on mainHandler sees this and skips its work.
        isAlive = false;
    }

    public Message message;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back handling while the scan
        // runs; other keys, and back once the scan is done, go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isScanning) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Runs a program scan through ProgramScanner and then hands off to CpuJwAnimActivity. initListener
 * starts a counter and a progress task, then after three seconds scans on a worker thread and
 * posts message 0 to resultHandler. resultHandler ends the scanning state, sizes the list to one
 * 60 dp row per program, fills it, and half a second later moves on if programs were found. The
 * scanning flag blocks the back icon and back key while the scan runs. The active flag, cleared in
 * onDestroy, keeps delayed callbacks from acting on a destroyed screen.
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

import adlisteners.ScanProgressTask;
import cleaner.core.battery.scan.ProgramScanner;
import ads.lottie.util.AdUtils;

import org.lucasr.twowayview.widget.TwoWayView;

public class BatteryMajorActivity extends IBaseActivity {


    /**
     * The Iv back.
     */
    @BindView(R.id.back)
    public ImageView iv_back;
    /**
     * The Tv battery major.
     */
    @BindView(R.id.tv_battery_major)
    public TextView tv_battery_major;
    /**
     * The Tv major time.
     */
    @BindView(R.id.tv_major_time)
    public TextView tv_major_time;

    @BindView(R.id.twoWayView)
    public TwoWayView twoWayView;

    /**
     * Cleared in onDestroy. The delayed runnables are never removed from mainHandler, so they
     * check this flag before acting.
     */
    public boolean active = true;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by the worker thread with the scan result, then read on the main thread by
     * resultHandler and the button. Every reader checks for null in case the scanner returns null.
     */
    public List<Programe> programs = new ArrayList<>();
    public Message pendingMessage;
    /**
     * True from initListener until resultHandler receives message 0. While it is true, neither the
     * back icon nor the back key leaves the screen.
     */
    public boolean scanning = true;
    public AppListAdapter adapter;

    @Override
    public void initView() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap during the scan is ignored, not queued.
                if (scanning == false) {

                    finish();
                }
            }
        });
        tv_battery_major.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button proceeds only with a non-empty result. Before the scan ends the list
                // is still the empty initial one, so the button shows the toast.
                if (programs != null && programs.size() > 0) {
                    Bundle bundle = AdUtils.bundleOf("type", 2);
                    startActivity(CpuJwAnimActivity.class, bundle);

                    finish();
                } else {
                    Toast.makeText(BatteryMajorActivity.this, "至少选择一个项目！", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        scanning = true;
        // The value AdUtils.initCounter returns for this TextView is passed to ScanProgressTask,
        // which runs on its own thread alongside the three-second wait below.
        int tickCount = AdUtils.initCounter(tv_major_time, "0", 5, 5);
        new Thread(new ScanProgressTask(this, tickCount)).start();
        // The scan starts only after 3000 ms, and only if the screen was not destroyed meanwhile.
        // It runs off the main thread and reports back through resultHandler.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (active == true) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is set when the last check was less than five minutes ago
                            long time = AdUtils.get(BatteryMajorActivity.this, "battery_major_last_time", 0L);
                            boolean mostRecently = false;
                            // With no stored time, the default 0 makes the gap far above 300000
                            // ms, so mostRecently stays false. A time stored two minutes ago gives
                            // 120000 ms and sets it true. A gap of exactly 300000 ms also counts
                            // as recent, because the test is strict.
                            if ((System.currentTimeMillis() - time) > 5 * 60 * 1000) {
                                programs = ProgramScanner.scan(BatteryMajorActivity.this, mostRecently);
                            } else {
                                mostRecently = true;
                                programs = ProgramScanner.scan(BatteryMajorActivity.this, mostRecently);
                            }
                            // Message 0 is the only code resultHandler acts on.
                            Message message = new Message();
                            message.what = 0;
                            resultHandler.sendMessage(message);
                        }
                    }).start();
                }
            }
        }, 3000);
    }

    public int counter = 0;

    /**
     * Created with the no-argument constructor while the activity is being built, so it uses that
     * thread's looper, the main one. That is why touching views here is valid.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                scanning = false;
                if (programs != null && programs.size() > 0) {
                    int height = AdUtils.dp2px(BatteryMajorActivity.this, 60.0);
                    // Gives the list an explicit height of one row per program. If dp2px returns
                    // 180 for 60 dp, four programs make the list 720 pixels tall.
                    int totalHeight = programs.size() * height;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            totalHeight);
                    twoWayView.setLayoutParams(params);
                    twoWayView.setHasFixedSize(true);
                    adapter = new AppListAdapter(BatteryMajorActivity.this, programs);
                    twoWayView.setAdapter(adapter);
                }
                // Moves on only when the scan found programs and the screen is still alive; with an
                // empty result the screen stays open.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (active && programs != null && programs.size() > 0) {
                            Bundle bundle = AdUtils.bundleOf("type", 2);
                            startActivity(CpuJwAnimActivity.class, bundle);
                            finish();
                        }

                    }
                }, 500);

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_major;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag after super.onDestroy is enough, because the delayed callbacks that
        // read it run later on the same main thread.
        active = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While scanning, the back key returns false here and skips the default handling, as the
        // back icon does. Once scanning has ended it goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && scanning == true) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message code counts tenths: a what of 37 becomes 3.7 and shows "3.7". The int
            // is cast to float first so the fraction is kept.
            float time = (float) msg.what / 10;
            tv_major_time.setText(String.valueOf(time));
        }
    };

}

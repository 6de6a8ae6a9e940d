/*
 * Scans installed programs for a phone speedup screen, then moves on to an animation screen.
 * initListener starts a counter and a ticker thread. After a three-second delay, a background
 * thread runs ProgramScanner and posts message 0 to scanHandler on the UI thread. That handler
 * ends the scanning state, sizes and fills the list, and schedules jumpRunnable, which opens
 * CpuJwAnimActivity with type 1 only when programs is not empty. The flags running and scanning
 * are shared by all these paths.
 */
package com.cj.xcleaner.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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

import ads.lottie.util.AdUtils;
import ads.sdk.config.adlisteners.SpeedupProgressTicker;
import cleaner.core.battery.scan.ProgramScanner;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Describe：手机加速
 */
public class PhoneSpeedupAct extends IBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_major_time)
    public TextView tv_major_time;
    @BindView(R.id.twoWayView)
    public TwoWayView twoWayView;
    @BindView(R.id.tv_phone_speedup)
    public TextView tv_phone_speedup;
    /**
     * Cleared in onDestroy. The delayed scan start and the jump both check it, so neither runs
     * after the screen is gone.
     */
    public boolean running = true;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public Message message;
    public AppListAdapter adapter;
    /**
     * The worker thread replaces this list wholesale with the scan result before it sends message
     * 0.
     */
    public List<Programe> programs = new ArrayList<>();
    /**
     * True from the start of initListener until scanHandler gets the result. While it is true, the
     * back icon and the back key do nothing.
     */
    public boolean scanning = true;
    public int progress = 0;

    /**
     * Built with the no-argument Handler constructor during field setup, so it binds to the looper
     * of the creating thread, the main one here. That is what lets it touch views.
     */
    public Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                scanning = false;
                if(programs != null && programs.size()>0){
                    // Gives the list a fixed height of 60 dp per row so every entry shows without
                    // scrolling. For example, 5 programs at a density of 2 give 120 px times 5,
                    // which is 600 px.
                    int height = AdUtils.dp2px(PhoneSpeedupAct.this,60);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * programs.size());
                    twoWayView.setLayoutParams(params);
                    twoWayView.setHasFixedSize(true);
                    adapter = new AppListAdapter(PhoneSpeedupAct.this, programs);
                    twoWayView.setAdapter(adapter);
                }
                // The 500 ms delay lets the filled list appear before the jump. When the list is
                // empty, jumpRunnable runs but does nothing.
                if (running) uiHandler.postDelayed(jumpRunnable, 500);
            }
        }
    };
    public Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            if(programs != null && programs.size()>0){
                Bundle bundle = AdUtils.bundleOf("type", 1);
                startActivity(CpuJwAnimActivity.class, bundle);
                finish();
            }
        }
    };

    /**
     * Shows the number carried in msg.what in tv_major_time, so a sender must pass the value as
     * the message code rather than as a payload.
     */
    public Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_major_time.setText(String.valueOf(msg.what));
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.act_phone_speedup;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!scanning) {
                    finish();
                }
            }
        });
        tv_phone_speedup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same rule as jumpRunnable: only a non-empty scan result leads on.
                // Otherwise a toast asks the user to select at least one item.
                if(programs != null && programs.size()>0){
                    Bundle bundle = AdUtils.bundleOf("type", 1);
                    startActivity(CpuJwAnimActivity.class, bundle);
                    finish();
                }else {
                    Toast.makeText(PhoneSpeedupAct.this,"至少选择一个项目！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initListener() {
        scanning = true;
        // The counter setup returns a tick count, and the ticker thread is given that same value.
        int tickCount = AdUtils.initCounter(tv_major_time, "0",15,50);
        new Thread(new SpeedupProgressTicker(this, tickCount)).start();
        // The scan starts only after 3000 ms, and only if the activity is still alive at that
        // point.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The stored time defaults to 0, so on a first run the elapsed time is
                            // far above 300000 ms and the first branch is taken.
                            long time = AdUtils.get(PhoneSpeedupAct.this, "phone_speedup_last_time", 0L);
                            // more than five minutes since the last speedup
                            if ((System.currentTimeMillis() - time) > 300000) {
                                programs = ProgramScanner.scan(PhoneSpeedupAct.this, false);
                            } else {
                                programs = ProgramScanner.scan(PhoneSpeedupAct.this, true);
                            }

                            // Message code 0 is the only one scanHandler acts on.
                            Message msg = new Message();
                            msg.what = 0;
                            scanHandler.sendMessage(msg);
                        }
                    }).start();
                }

            }
        }, 3000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing running stops a scan that has not started yet and a jump that is already
        // queued. Removing jumpRunnable also covers a jump still waiting out its 500 ms.
        running = false;
        if (uiHandler != null) uiHandler.removeCallbacks(jumpRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false while scanning keeps the screen open without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (scanning)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

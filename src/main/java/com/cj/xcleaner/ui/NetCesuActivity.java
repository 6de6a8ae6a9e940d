/*
 * Runs a network speed test screen. The TrafficMonitor handler reads the device's total sent and
 * received byte counters from TrafficStats every 2 seconds while a network is marked active, and
 * turns each difference into bytes per second. Only while a test is running are those rates
 * written to the text views and the dial. initData checks connectivity once and sends the monitor
 * ACTIVED_NETWORK or INACTIVED_NETWORK; the first of these starts the sampling chain and registers
 * a screen on/off receiver, and screen-off pauses sampling. startSpeedTest sets the testing flag
 * and, when ads are enabled, loads a native ad and a full-screen video ad, while onDestroy stops
 * sampling and releases both.
 */
package com.cj.xcleaner.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;
import com.cj.xcleaner.ui.view.DialProgress;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import ads.lottie.util.AdUtils;
import app.net.download.DownloadApi;
import app.net.download.DownloadCallback;
import app.module.common.download.DownloadClient;
import app.module.common.download.DownloadListener;
import adlisteners.CesuAdShowTask;
import adlisteners.NetCesuFullScreenVideoListener;
import adlisteners.NetCesuNativeAdListener;
import ui.netcesu.DebouncedClickListener;

import retrofit2.Retrofit;

public class NetCesuActivity extends IBaseActivity {

    @BindView(R.id.ad_container)
    public FrameLayout ad_container;
    public LinearLayout contentLayout;
    public ImageView backButton;
    public DialProgress speedDial;
    public TextView speedView, downloadSpeedView, uploadSpeedView, statusText;
    public TextView packetLossView;
    public TextView jitterView;
    public TextView averageLatencyView;
    public CpNativeDialog nativeDialog;

    public NativeAdLoader adLoader;
    public FullVideoAdHelper fullVideoAdHelper;


    /**
     * uiHandler's message 0 copies these three strings into the latency, jitter and packet-loss
     * views; they start as "- -".
     */
    public String packetLossText = "- -";
    public String averageLatencyText = "- -";
    public String jitterText = "- -";

    public TrafficMonitor trafficMonitor;

    /**
     * Gates updateSpeed: rates are computed all along but shown only after startSpeedTest sets
     * this true, and nothing in this class sets it back to false.
     */
    public boolean testing = false;

    public boolean alive = true;

    // 界面更新
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 refreshes the three stat views from the text fields. Message 1 calls
            // startSpeedTest, which only schedules CesuAdShowTask when testing is already true.
            switch (msg.what) {
                case 0:
                    averageLatencyView.setText(averageLatencyText);
                    jitterView.setText(jitterText);
                    packetLossView.setText(packetLossText);
                    break;
                case 1:
                    startSpeedTest(NetCesuActivity.this);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        backButton = findViewById(R.id.penetrateImgView);
        downloadSpeedView = findViewById(R.id.tv_up_speed_unit);
        uploadSpeedView = findViewById(R.id.tv_up_speed_value);
        speedView = findViewById(R.id.tv_down_speed_value);
        contentLayout = findViewById(R.id.contentLayout);
        speedDial = findViewById(R.id.speedDial);
        statusText = findViewById(R.id.tv_test_speed_txt);

        packetLossView = findViewById(R.id.tv_test_dns_value);
        jitterView = findViewById(R.id.tv_test_status_value);
        averageLatencyView = findViewById(R.id.tv_test_dual_card_value);
        //创建流量监测
        try {
            // The no-argument Handler constructor binds to the calling thread's looper, so the
            // monitor's messages are handled on whichever thread runs initData.
            trafficMonitor = new TrafficMonitor();
            //判断网络状态
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // With no active network, neither message is sent, so sampling never starts and the
            // receiver is never registered; any exception in this block is swallowed.
            if (info != null) {
                // 判断是否连接了网络
                if (info.isConnected()) {
                    // With activeCount at 0, this resets the display, schedules the first sample 2
                    // s later and registers the screen receiver.
                    trafficMonitor.sendEmptyMessage(TrafficMonitor.ACTIVED_NETWORK); //激活网络
                } else {
                    trafficMonitor.sendEmptyMessage(TrafficMonitor.INACTIVED_NETWORK); //网络未连接
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void initView() {
        //设置返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        speedDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        statusText.setOnClickListener(new StartTestListener());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;
        // 取消网速状态监听（仅在已注册时）
        if (trafficMonitor != null) {
            // activeCount above 0 is the only sign that the receiver is registered; unregistering
            // a receiver that is not registered throws IllegalArgumentException.
            if (trafficMonitor.screenReceiver != null && trafficMonitor.activeCount > 0)
                trafficMonitor.getActivity().unregisterReceiver(trafficMonitor.screenReceiver);
            // Ends the sampling chain, which would otherwise go on every 2 s.
            trafficMonitor.removeCallbacksAndMessages(null);
        }
        if (adLoader != null)
            adLoader.release();
        if (fullVideoAdHelper != null) {
            fullVideoAdHelper.destroy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On the first call, this zeroes the dial and sets testing so updateSpeed starts writing
     * rates. The flag is set before the ad check, so with ads disabled the test still runs, just
     * without ads.
     */
    public static void startSpeedTest(NetCesuActivity activity) {
        if (!activity.testing) {
            activity.speedDial.setValue(0);
            activity.testing = true;
            activity.statusText.setText("测速中");
            // A resource id of 0 removes the status text's background.
            activity.statusText.setBackgroundResource(0);
            if (!AdUtils.isAdEnabled()) {
                return;
            }
            // Both ad objects are created anew on each first call; onDestroy releases whichever of
            // them exist.
            activity.nativeDialog = new CpNativeDialog(activity);
            FrameLayout adContainer = activity.ad_container;
            activity.adLoader = new NativeAdLoader();
            activity.adLoader.loadAd(activity, "NATIVE_AD_CODE_ID", adContainer
                    , R.layout.activity_net_cesu_ad_template
                    , new NetCesuNativeAdListener(activity, adContainer));

            activity.fullVideoAdHelper = new FullVideoAdHelper();
            activity.fullVideoAdHelper.autoShow = false;
            activity.fullVideoAdHelper.load(activity, "FULL_VIDEO_AD_CODE_ID", new NetCesuFullScreenVideoListener(activity, activity));
        } else {
            // 测速进行中，延迟处理广告展示
            activity.uiHandler.postDelayed(new CesuAdShowTask(activity), 1000);

        }

    }

    /**
     * activeCount counts ACTIVED/CONNECT messages not yet matched by INACTIVED ones. The 2 s
     * sampling chain and the screen receiver exist exactly while the count is above zero.
     */
    public class TrafficMonitor extends Handler {
        public final static int STATUS_CHANGE = 1;
        public final static int ACTIVED_NETWORK = 2;
        public final static int INACTIVED_NETWORK = 3;
        public final static int DISCONNECT_NETWORK = 4;
        public final static int CONNECT_NETWORK = 5;

        public int activeCount;

        public boolean screenOff = false;

        /**
         * Set at construction, so the first sample measures its interval from the moment the
         * monitor was created.
         */
        public long lastUpdateTime = 0;

        /**
         * 屏幕事件处理
         */
        public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    screenOff = false;
                    // Sampling restarts only if the monitor is active. Removing the pending
                    // message first leaves a single STATUS_CHANGE in the queue, so the chain
                    // cannot run twice.
                    if (activeCount > 0) {
                        TrafficMonitor.this.getActivity().trafficMonitor.removeMessages(STATUS_CHANGE);
                        Message delay = Message.obtain();
                        delay.what = STATUS_CHANGE;
                        trafficMonitor.sendMessageDelayed(delay, 1000);
                    }
                } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    // Dropping the pending sample breaks the chain until the screen comes back on,
                    // and resetTraffic zeroes the shown speed.
                    screenOff = true;
                    TrafficMonitor.this.getActivity().trafficMonitor.removeMessages(STATUS_CHANGE);
                    resetTraffic();
                }
            }

        };

        /**
         * currentSnapshot holds the raw cumulative byte totals from the last sample; lastSnapshot
         * holds the last computed rates in bytes per second.
         */
        public TrafficSnapshot currentSnapshot = new TrafficSnapshot();
        public TrafficSnapshot lastSnapshot = new TrafficSnapshot();

        public TrafficMonitor() {
            super();
            lastUpdateTime = System.currentTimeMillis();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 网速变化
                case STATUS_CHANGE: {
                    // While the screen is off, the message is dropped without rescheduling.
                    if (screenOff) {
                        break;
                    }
                    long now = System.currentTimeMillis();
                    long deltaTime = now - lastUpdateTime;
                    // Samples less than 1 s apart are skipped so a short interval cannot inflate
                    // the rate, but the chain is still rescheduled below.
                    if (deltaTime >= 1000) {
                        lastUpdateTime = now;
                        long txBytes = currentSnapshot.txBytes;
                        long rxBytes = currentSnapshot.rxBytes;
                        currentSnapshot.txBytes = TrafficStats.getTotalTxBytes();
                        currentSnapshot.rxBytes = TrafficStats.getTotalRxBytes();
                        txBytes = currentSnapshot.txBytes - txBytes;
                        rxBytes = currentSnapshot.rxBytes - rxBytes;
                        // For example, totals rising by 3,000,000 bytes over 2000 ms give
                        // 3,000,000*1000/2000 = 1,500,000 B/s. The first sample subtracts from a
                        // zero snapshot, so it divides the whole counter total by the elapsed
                        // time.
                        txBytes = (txBytes * 1000) / deltaTime;
                        rxBytes = (rxBytes * 1000) / deltaTime;
                        // The views are redrawn only when either rate changed.
                        if (lastSnapshot.txBytes != txBytes
                                || lastSnapshot.rxBytes != rxBytes) {
                            lastSnapshot.txBytes = txBytes;
                            lastSnapshot.rxBytes = rxBytes;
                            this.updateSpeed(lastSnapshot);
                        }
                    }
                    if (activeCount > 0) {
                        Message delay = Message.obtain();
                        delay.what = STATUS_CHANGE;
                        sendMessageDelayed(delay, 2000);
                    }
                    break;
                }
                // 激活网络
                case ACTIVED_NETWORK:
                    // 连接网络
                case CONNECT_NETWORK: {
                    // CONNECT_NETWORK is ignored once the monitor is active, whereas
                    // ACTIVED_NETWORK always raises the count.
                    if (msg.what == CONNECT_NETWORK && activeCount > 0) {
                        break;
                    }
                    if (activeCount <= 0) {
                        // 重置流量统计信息
                        resetTraffic();
                        // 开始发送消息
                        removeMessages(STATUS_CHANGE);
                        Message delay = Message.obtain();
                        delay.what = STATUS_CHANGE;
                        sendMessageDelayed(delay, 2000);
                        // Clamps the count so the increment below leaves it at 1.
                        activeCount = 0;
                        // 监听屏幕事件
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(Intent.ACTION_SCREEN_ON);
                        filter.addAction(Intent.ACTION_SCREEN_OFF);
                        getActivity().registerReceiver(screenReceiver, filter);
                    }
                    activeCount++;
                    break;
                }
                // 失效网络
                case INACTIVED_NETWORK:
                    // The last decrement stops sampling, zeroes the display and unregisters the
                    // receiver, then queues DISCONNECT_NETWORK, which finds the count at 0 and
                    // only clears the rates again.
                    if (activeCount > 0) {
                        activeCount--;
                        if (activeCount <= 0) {
                            removeMessages(STATUS_CHANGE);
                            resetTraffic();
                            // 取消屏幕事件监听
                            getActivity().unregisterReceiver(screenReceiver);
                            sendEmptyMessage(DISCONNECT_NETWORK);
                        }
                    }
                    break;
                // 断开网络
                case DISCONNECT_NETWORK: {
                    // Sent directly while active, this forces the count to 0 and unregisters the
                    // receiver.
                    if (activeCount > 0) {
                        activeCount = 0;
                        // 取消屏幕事件监听
                        getActivity().unregisterReceiver(screenReceiver);
                    }
                    removeMessages(STATUS_CHANGE);
                    // Unlike resetTraffic, this zeroes the rates without redrawing the views.
                    lastSnapshot.txBytes = lastSnapshot.rxBytes = 0L;
                }
                break;
            }
        }

        /**
         * The zeroed rates reach the views only while a test is running, because of the check in
         * updateSpeed.
         */
        public final void resetTraffic() {
            lastSnapshot.txBytes = lastSnapshot.rxBytes = 0L;
            updateSpeed(lastSnapshot);
        }

        public void updateSpeed(TrafficSnapshot s) {
            // ui线程里面
            NetCesuActivity activity = NetCesuActivity.this;
            long txBytes = s.txBytes;
            long rxBytes = s.rxBytes;
            // Rates are discarded unless the views exist and a test is running.
            if (activity.downloadSpeedView != null && activity.testing) {
                activity.uploadSpeedView.setText(activity.formatSpeed(txBytes, "kb"));
                activity.downloadSpeedView.setText(activity.formatSpeed(rxBytes, ""));
                // 字节/秒转换成Mb/s
                float mb = (rxBytes >> 10) / 1024.0F * 8.0F;
                activity.speedDial.setValue(mb);
                int mb_RoundDown = (int) mb;
                // Below 1 (100,000 B/s gives 97, then 0.76), the integer part is 0 and the
                // net_speed_check string is shown instead of a number.
                if (mb_RoundDown == 0) {
                    activity.speedView.setText(activity.getString(R.string.net_speed_check));
                } else {
                    activity.speedView.setText(String.valueOf(mb_RoundDown));
                }
            }
        }

        /**
         * 流量快照
         */
        public class TrafficSnapshot {
            public long rxBytes = 0, txBytes = 0;
        }

        final NetCesuActivity getActivity() {
            return NetCesuActivity.this;
        }
    }

    /**
     * Any unit other than "kb", null included, selects Mb/s: 1,500,000 with "kb" gives "1464.84
     * Kb/s", otherwise "1.43 Mb/s". String.format uses the default locale, so the decimal
     * separator may be a comma.
     */
    public final String formatSpeed(long value, String unit) {
        String result;
        if (unit != null && unit.equals("kb")) {

            // Kb/s
            result = String.format("%.2f Kb/s", ((float) value) / 1024);
        } else {

            // Mb/s
            result = String.format("%.2f Mb/s", (((float) value) / 1024) / 1024);
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_speed_test;
    }

    /** The start button; the debounce in its superclass starts one test at a time. */
    public class StartTestListener extends DebouncedClickListener {
        public final NetCesuActivity outer = NetCesuActivity.this;
    }

    /**
     * The thread only builds and enqueues the Retrofit call and then ends; the call's callbacks
     * run on a single-thread executor created for each run.
     */
    public class DownloadThread extends Thread {
        @Override
        public void run() {
            DownloadClient client = DownloadClient.getInstance();
            DownloadListener listener = new DownloadListener() {
                @Override
                public void onFinish() {
                    // The download's end ends the test (what 1 posts CesuAdShowTask).
                    uiHandler.sendEmptyMessage(1);
                }
            };
            ExecutorService service = Executors.newFixedThreadPool(1);
            new Retrofit.Builder().baseUrl("http://gdown.baidu.com").callbackExecutor(service).build()
                    .create(DownloadApi.class)
                    .download(System.getProperty("xcleaner.cesu.download", "http://gdown.baidu.com/data/wisegame/2d779944641e6e6f/3e8f2d779944641e6e6fd8e69e4bf7b2.apk"))
                    .enqueue(new DownloadCallback(client, listener));
        }
    }
}

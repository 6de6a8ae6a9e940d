/*
 * Binds a list of Wi-Fi scan results into RecyclerView rows, marking secured networks and the one
 * currently connected, and handles two kinds of tap. Tapping a row connects with a password saved
 * under the SSID, or else adds a password dialog fragment to the hosting activity. When the
 * free-wifi flag is on, rows 1 to 5 also get a connect button that opens an unlock dialog and, 1.5
 * seconds later, requests a rewarded video ad. The ad callbacks share adEnabled, rewardVerified
 * and a stored "freewifi_unlock_times" counter, and use them to choose between another unlock
 * dialog and a failure toast. Dialogs appear only when the context is one of the two activity
 * types the code casts to.
 */
package com.cj.xcleaner.ui.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.MainActivity;
import com.cj.xcleaner.ui.dialog.AgainUnlcokFreewifiDialog;
import com.cj.xcleaner.ui.dialog.FreewifiUnlockDialog;
import com.cj.xcleaner.ui.dialog.WifiPasswprdDialog;

import java.util.List;
import java.util.Random;

import ads.mediation.listener.RewardVideoListener;
import ads.mediation.reward.RewardVideoLoader;
import ads.lottie.util.AdUtils;
import app.wifi.WifiConnector;
import app.wifi.WifiToggler;
import ui.wifi.callback.ShowWifiRunnable;
import ui.wifi.callback.WifiDialogCallback;
import storage.sp.common.store.SpHelper;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference. getItemCount and every bind read it directly, so whoever
     * changes it must notify the adapter.
     */
    public List<ScanResult> scanResults;
    public Context context;
    /**
     * Checked only for null in ConnectAction. A null value sends taps to the toast that asks the
     * user to turn on Wi-Fi and refresh.
     */
    public WifiToggler connectListener;
    public WifiConnector wifiConnector;
    /**
     * Bound to the main looper, so the delayed ad request and the retry dialogs run on the UI
     * thread whichever thread posts them.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every showFreewifiUnlockDialog call. AdLoadTask reads this field when it runs,
     * not when it is posted, so two taps within 1.5 seconds make both pending tasks use the newer
     * loader.
     */
    public RewardVideoLoader adLoader;
    public boolean adEnabled = true;
    /**
     * Read once in the constructor from AdUtils.isFreeWifiEnabled. A later change to that setting
     * does not affect an adapter that already exists.
     */
    public boolean wifiFeatureEnabled = false;
    /**
     * Reset to false for each unlock attempt and set to true by onRewardVerify. onRewardedAdClosed
     * reads it to pick its branch.
     */
    public boolean rewardVerified = false;

    /**
     * The actionHandler goes only to WifiConnector. WifiManager is taken from the application
     * context rather than from the activity.
     */
    public WifiListAdapter(Context context, List<ScanResult> scanResults, WifiToggler connectListener, Handler actionHandler) {
        this.context = context;
        wifiConnector = new WifiConnector((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), actionHandler);
        this.scanResults = scanResults;
        this.connectListener = connectListener;

        if (AdUtils.isFreeWifiEnabled()) {
            wifiFeatureEnabled = true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored
        // because there is a single row layout.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        View panel = holder.itemView;
        // The cast assumes the list uses twowayview's StaggeredGridLayoutManager; any other layout
        // manager throws ClassCastException here. Each row gets a fixed 68dp height and a span of
        // 2 columns.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) panel.getLayoutParams();
        params.height = AdUtils.dp2px(context, 68);
        params.span = 2;
        panel.setLayoutParams(params);

        MyHolder myHolder = (MyHolder) holder;
        myHolder.ssidText.setText(scanResults.get(position).SSID);

        // The lock icon is shown for a secured network. Open networks also report capabilities,
        // such as "[ESS]", but none of these.
        if (scanResults.get(position).capabilities != null && scanResults.get(position).capabilities.matches(".*(WEP|PSK|SAE|EAP).*")) {
            myHolder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the SSID does not shift
            // between secured and open rows.
            myHolder.lockIcon.setVisibility(View.INVISIBLE);
        }
        if (wifiFeatureEnabled) {
            // A row counts as connected only when its SSID is non-null, non-empty and equal to
            // AdUtils.getConnectedSsid, so a row with an empty SSID never shows as connected.
            if (scanResults.get(position).SSID != null && !"".equals(scanResults.get(position).SSID) && scanResults.get(position).SSID.equals(AdUtils.getConnectedSsid(context))) {
                myHolder.statusIcon.setVisibility(View.GONE);
                myHolder.connectedText.setVisibility(View.VISIBLE);
                myHolder.connectButton.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);
                myHolder.ssidText.setMaxEms(10);
            } else {
                // Only positions 1 through 5 get the button and the rate text, with the SSID
                // narrowed to 4 ems to make room. For 8 unconnected results, rows 1–5 show buttons
                // and rows 0, 6 and 7 show the status icon.
                if (position < 6 && position > 0) {
                    myHolder.connectButton.setVisibility(View.VISIBLE);
                    myHolder.statusIcon.setVisibility(View.GONE);
                    myHolder.connectedText.setVisibility(View.GONE);
                    myHolder.successRateText.setVisibility(View.VISIBLE);
                    myHolder.ssidText.setMaxEms(4);
                } else {
                    myHolder.statusIcon.setVisibility(View.VISIBLE);
                    myHolder.connectedText.setVisibility(View.GONE);
                    myHolder.connectButton.setVisibility(View.GONE);
                    myHolder.successRateText.setVisibility(View.GONE);
                    myHolder.ssidText.setMaxEms(10);
                }

            }
        } else {
            // With the free-wifi feature off, a row shows only the connected label or the status
            // icon, never the button.
            if (scanResults.get(position).SSID != null && !"".equals(scanResults.get(position).SSID) && scanResults.get(position).SSID.equals(AdUtils.getConnectedSsid(context))) {
                myHolder.statusIcon.setVisibility(View.GONE);
                myHolder.connectedText.setVisibility(View.VISIBLE);
                myHolder.connectButton.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);
                myHolder.ssidText.setMaxEms(10);
            } else {
                myHolder.statusIcon.setVisibility(View.VISIBLE);
                myHolder.connectedText.setVisibility(View.GONE);
                myHolder.connectButton.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);
                myHolder.ssidText.setMaxEms(10);
            }
        }


        Random rand = new Random();
        // nextInt(25) returns 0–24, so the displayed rate is 70–94%. A new value is drawn on every
        // bind, so the number changes when a row is rebound, for example while scrolling.
        int successRate = rand.nextInt(25) + 70;
        myHolder.successRateText.setText("连接成功率" + successRate + "%");

        //保存第二项的SSID
        if (position == 1) {
            // Rewritten on every bind of position 1, the first row that can carry a connect
            // button, so the stored value follows whichever list is current. It is stored only
            // when SpHelper reports it is available.
            String ssid = scanResults.get(position).SSID;
            SpHelper prefStore = new SpHelper(context);
            if (prefStore.isAvailable()) {
                prefStore.putString("outside_guide_freewifi_connect_ssid", ssid);
            }
        }


        // The counter is reset before the dialog opens, so the three-attempt limit in
        // RewardCallback starts from 0 on each button tap.
        myHolder.connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置免费wifi解锁次数
                AdUtils.put(context, "freewifi_unlock_times", 0);

                showFreewifiUnlockDialog(scanResults.get(position).SSID);
            }
        });


        // Only the last row hides its divider. It is set on both branches because recycled holders
        // keep their earlier visibility.
        if (scanResults.size() - 1 == position) {
            myHolder.divider.setVisibility(View.GONE);
        } else {
            myHolder.divider.setVisibility(View.VISIBLE);
        }
        // A new ConnectAction is made on each bind, so the listener always carries the position of
        // the latest bind.
        myHolder.container.setOnClickListener(new ConnectAction(position));
    }

    /**
     * Row tap handler: connects directly when a password is saved, otherwise opens the password
     * dialog.
     */
    public class ConnectAction implements View.OnClickListener {
        public final int position;
        public final WifiListAdapter adapter = WifiListAdapter.this;

        private ConnectAction(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (connectListener != null) {
                // The key is the SSID followed by "wifi_password", so "Home" looks up
                // "Homewifi_password". The empty default means no password was saved and sends the
                // tap to the dialog branch.
                final String pwd = AdUtils.get(context, scanResults.get(position).SSID + "wifi_password", "");

                if (!TextUtils.isEmpty(pwd)) {
                    // The security type is looked up by SSID through WifiConnector on each tap,
                    // not taken from the scan result's capabilities.
                    wifiConnector.connect(scanResults.get(position).SSID, pwd, WifiConnector.getSecurityType(context, scanResults.get(position).SSID));

                } else {
                    final WifiPasswprdDialog dialog = new WifiPasswprdDialog(scanResults.get(position).SSID, "", 1);
                    dialog.listener = new ConnectClick(this, dialog);
                    // The two instanceof checks are separate ifs, so a context of neither type
                    // shows nothing. commitAllowingStateLoss lets the commit go through after the
                    // activity has saved its state, at the cost that the dialog may not be
                    // restored.
                    if (context instanceof MainActivity) {
                        FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(dialog, "wifi_password");
                        transaction.commitAllowingStateLoss();
                    }

                    if (context instanceof MainAct) {
                        FragmentManager fm = ((MainAct) context).getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(dialog, "wifi_password");
                        transaction.commitAllowingStateLoss();
                    }
                }
            } else {
                AdUtils.makeToast(context, "请先打开WIFI，并点击右上角按钮刷新列表！", Toast.LENGTH_SHORT).show();
            }
        }

        public class ConnectClick implements WifiPasswprdDialog.PasswordListener {
            public final WifiPasswprdDialog dialog;
            public final ConnectAction connectAction;

            private ConnectClick(ConnectAction connectAction, WifiPasswprdDialog dialog) {
                this.connectAction = connectAction;
                this.dialog = dialog;
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return scanResults != null && scanResults.size() > 0 ? scanResults.size() : 0;
    }

    /**
     * Does nothing unless the context is MainAct. Otherwise it resets both flags, shows the unlock
     * dialog, creates a fresh loader and schedules AdLoadTask 1500 ms later.
     */
    public void showFreewifiUnlockDialog(final String ssid) {
        if (context instanceof MainAct) {
            rewardVerified = false;
            adEnabled = true;
            FreewifiUnlockDialog dialog = new FreewifiUnlockDialog(ssid);
            dialog.unlockListener = new UnlockCallback(dialog, ssid);
            FragmentManager fm = ((MainAct) context).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(dialog, "unlock_wifi_dialog");
            transaction.commitAllowingStateLoss();
            adLoader = new RewardVideoLoader();
            mainHandler.postDelayed(new AdLoadTask(dialog, ssid), 1500);
        }
    }

    public class UnlockCallback implements FreewifiUnlockDialog.Listener {
        private final FreewifiUnlockDialog dialog;
        public final String ssid;
        public final WifiListAdapter outer = WifiListAdapter.this;
        private UnlockCallback(FreewifiUnlockDialog dialog, String ssid) {
            this.dialog = dialog;
            this.ssid = ssid;
        }

        @Override
        public void onUnlockComplete() {
            // The progress ran out before an ad came: close it and offer another try.
            dialog.dismissAllowingStateLoss();
            // Runs ShowWifiRunnable through the main handler instead of inline, so it starts after
            // this dismiss call has returned.
            mainHandler.post(new ShowWifiRunnable(this));
        }

    }

    /**
     * Holds the unlock dialog and SSID that every reward callback uses. If adEnabled is still true
     * when it runs, it requests a rewarded ad with the literal unit id.
     */
    private class AdLoadTask implements Runnable {
        private final FreewifiUnlockDialog dialog;
        private final String ssid;
        private AdLoadTask(FreewifiUnlockDialog dialog, String ssid) {
            this.dialog = dialog;
            this.ssid = ssid;
        }

        @Override
        public void run() {
            if (adEnabled) {
                // The cast holds because showFreewifiUnlockDialog posts this task only when the
                // context is MainAct.
                adLoader.requestRewardAd((MainAct) context, "REWARD_AD_UNIT_ID", new RewardCallback(this));
            }
        }

        /**
         * Receives the loader's events. Show and click report analytics events. Load, close and
         * failure decide what the user sees next.
         */
        private class RewardCallback implements RewardVideoListener {
            private final AdLoadTask adLoadTask;
            private RewardCallback(AdLoadTask adLoadTask) {
                this.adLoadTask = adLoadTask;
            }

            @Override
            public void onRewardedAdShow() {
                AdUtils.reportEvent(context, "ad_show_page");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
            }

            @Override
            public void onRewardClick() {
                AdUtils.reportEvent(context, "ad_click_action");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Only ever sets the flag to true, so an unverified reward leaves the false value
                // from the last reset.
                if (rewardItem.rewardVerify()) {
                    rewardVerified = true;
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            /**
             * If the reward was verified, the shared counter is incremented. Counts 1 and 2 post
             * RetryOnClosed after 150 ms, and count 3 resets the counter to 0 and shows the
             * failure toast. Starting from the button's reset, the first close gives 1 (dialog),
             * the second gives 2 (dialog) and the third gives 3 (toast).
             */
            @Override
            public void onRewardedAdClosed() {
                //判断是否满足奖励条件
                if (!rewardVerified) {
                    // ssid here is AdLoadTask's field, the SSID whose button was tapped.
                    Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                } else {
                    //判断是否满足连接条件
                    int currentFreewifiUnlockTimesOfDay = AdUtils.get(context, "freewifi_unlock_times", 0);
                    currentFreewifiUnlockTimesOfDay = currentFreewifiUnlockTimesOfDay + 1;
                    AdUtils.put(context, "freewifi_unlock_times", currentFreewifiUnlockTimesOfDay);
                    if (currentFreewifiUnlockTimesOfDay < 3) {
                        mainHandler.postDelayed(new RetryOnClosed(this), 150);
                    } else {
                        AdUtils.put(context, "freewifi_unlock_times", 0);
                        Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            private class RetryOnClosed implements Runnable {
                private final RewardCallback rewardCallback;

                private RetryOnClosed(RewardCallback rewardCallback) {
                    this.rewardCallback = rewardCallback;
                }

                @Override
                public void run() {
                    // Passes the outer adapter and AdLoadTask's SSID to the static helper that
                    // shows the try-again dialog.
                    showAgainUnlockDialog(WifiListAdapter.this, AdLoadTask.this.ssid);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            /**
             * A successful load only dismisses the unlock dialog. dismiss throws
             * IllegalStateException once the activity has saved its state, which is why it is
             * wrapped and the trace printed.
             */
            @Override
            public void onRewardVideoAdLoad() {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Failures increment the same counter as verified closes, so failed loads and finished
             * views together count toward the limit of three.
             */
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    int currentFreewifiUnlockTimesOfDay = AdUtils.get(context, "freewifi_unlock_times", 0);
                    currentFreewifiUnlockTimesOfDay = currentFreewifiUnlockTimesOfDay + 1;
                    AdUtils.put(context, "freewifi_unlock_times", currentFreewifiUnlockTimesOfDay);
                    if (currentFreewifiUnlockTimesOfDay < 3) {
                        mainHandler.postDelayed(new RetryOnFailure(this), 150);
                    } else {
                        AdUtils.put(context, "freewifi_unlock_times", 0);
                        Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private class RetryOnFailure implements Runnable {
                private final RewardCallback rewardCallback;

                private RetryOnFailure(RewardCallback rewardCallback) {
                    this.rewardCallback = rewardCallback;
                }

                @Override
                public void run() {
                    showAgainUnlockDialog(WifiListAdapter.this, ssid);
                }
            }
        }
    }

    /**
     * Static, taking the adapter explicitly. It casts adapter.context to MainAct without checking;
     * here it is reached only through AdLoadTask, which already needs a MainAct.
     */
    public static void showAgainUnlockDialog(WifiListAdapter adapter, final String ssid) {
        AgainUnlcokFreewifiDialog dialog = new AgainUnlcokFreewifiDialog(ssid);
        // WifiDialogCallback receives both the adapter and this dialog to handle the user's
        // choice.
        dialog.listener = new WifiDialogCallback(adapter, dialog);

        FragmentManager fm = ((MainAct) adapter.context).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(dialog, "tryagain_unlock_dialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Looks up every row view once per inflated layout, so binds avoid findViewById. Each id must
     * exist in item_wifi, or the matching field is null and the first bind throws.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public ImageView lockIcon;
        public TextView ssidText;
        public ImageView statusIcon;
        public TextView connectedText;
        public RelativeLayout container;
        public View divider;
        public TextView connectButton;
        public TextView successRateText;

        public MyHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_wifi_container);
            lockIcon = itemView.findViewById(R.id.item_wifi_locked);
            ssidText = itemView.findViewById(R.id.item_wifi_ssid);
            statusIcon = itemView.findViewById(R.id.item_wifi_status);
            connectedText = itemView.findViewById(R.id.item_wifi_connected);
            divider = itemView.findViewById(R.id.item_wifi_divider);
            connectButton = itemView.findViewById(R.id.item_wifi_connect);
            successRateText = itemView.findViewById(R.id.item_wifi_success);
        }
    }

}

/*
 * Activity that prompts the user to connect to a nearby Wi‑Fi network. `onCreate` wires the tap,
 * button and close listeners and shows a random success percentage. It titles the page with an
 * SSID read from shared storage, or a generic title if there is none. It then reports a page
 * event, increments a per-day visit counter, records the visit time and notifies LockerPolicy that
 * the page was created.
 */
package com.cj.xcleaner.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cj.xcleaner.R;

import java.util.Random;

import ads.lottie.util.AdUtils;
import core.cleaner.common.util.DateFormats;
import common.splash.core.policy.LockerPolicy;
import adlisteners.FreewifiConnectClickListener;
import adlisteners.FreewifiConnectCloseListener;
import adlisteners.FreewifiConnectTapListener;

import storage.sp.common.store.SpHelper;
import storage.sp.common.store.SpNotFoundException;

public class FreewifiConnectAct extends Activity {

    public TextView tvConnectTitle;
    public RelativeLayout rlConnect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_freewifi_connect);
        rlConnect = findViewById(R.id.rl_connect);
        TextView tvOptimize = findViewById(R.id.tv_connect_button);
        rlConnect.setOnClickListener(new FreewifiConnectTapListener(this));
        tvOptimize.setOnClickListener(new FreewifiConnectClickListener(this));
        // `nextInt(15)` yields 0 to 14, so the shown value is 80 to 94; a draw of 7 displays
        // "87%".
        int percent = new Random().nextInt(15) + 80;
        ((TextView) findViewById(R.id.tv_connect_percent))
                .setText(percent + "%");

        tvConnectTitle = findViewById(R.id.tv_connect_title);
        SpHelper spHelper = new SpHelper(this);
        // Starts empty so a missing stored key falls through to the generic title.
        String ssid = "";
        try {
            ssid = spHelper.getSsid("outside_guide_freewifi_connect_ssid");
        } catch (SpNotFoundException e) {
            // the default title is used below
        }
        // `isEmpty` covers both null and "", so either result gives the generic title.
        if (TextUtils.isEmpty(ssid)) {
            tvConnectTitle.setText("连接附近wifi");
        } else {
            tvConnectTitle.setText("连接" + ssid);
        }

        findViewById(R.id.iv_close).setOnClickListener(new FreewifiConnectCloseListener(this));

        AdUtils.reportEvent(this, "freewifi_connect_page");

        // The key starts with today's formatted date, so each new day reads a fresh key and the
        // count restarts from the default 0; the first visit of a day stores 1.
        int connectCount = AdUtils.get(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_freewifi_connect_num", 0);
        connectCount++;

        AdUtils.put(this, AdUtils.formatDate(DateFormats.ONLY_DAY) + "_freewifi_connect_num", connectCount);
        // Stores the current time in milliseconds under a key built from the day format and the
        // `_freewifi_connect_time` suffix.
        AdUtils.put(this, AdUtils.buildKey(DateFormats.ONLY_DAY, new StringBuilder(), "_freewifi_connect_time"), System.currentTimeMillis());

        LockerPolicy.onPageCreated(this);
    }
}

package com.cj.xcleaner.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
        setContentView(2131492901);
        rlConnect = (RelativeLayout) findViewById(2131297223);
        TextView tvOptimize = (TextView) findViewById(2131297398);
        rlConnect.setOnClickListener(new FreewifiConnectTapListener(this));
        tvOptimize.setOnClickListener(new FreewifiConnectClickListener(this));
        // nextInt(15) yields 0..14, so the label shows 80% to 94% and changes on every create.
        int nextInt = new Random().nextInt(15) + 80;
        ((TextView) findViewById(2131297414))
                .setText(nextInt + "%");

        tvConnectTitle = (TextView) findViewById(2131297452);
        SpHelper commonUtils = new SpHelper(this);
        // Starts empty so that a config failure falls through to the default title.
        String ssid = "";
        try {
            ssid = commonUtils.getSsid("outside_guide_freewifi_connect_ssid");
        } catch (SpNotFoundException e) {
            // the default title is used below
        }
        // isEmpty treats both null and "" from getSsid as missing.
        if (TextUtils.isEmpty(ssid)) {
            tvConnectTitle.setText("连接附近wifi");
        } else {
            tvConnectTitle.setText("连接" + ssid);
        }

        ((ImageView) findViewById(2131296522)).setOnClickListener(new FreewifiConnectCloseListener(this));

        AdUtils.Companion.reportEvent(this, "freewifi_connect_page");

        // The key is prefixed with today's date, so the count restarts at 0 each day. For example,
        // the third open on a day stores 3.
        int k = AdUtils.Companion.getInt(this, AdUtils.Companion.format(DateFormats.ONLY_DAY) + "_freewifi_connect_num", 0);
        k++;

        AdUtils.Companion.putInt(this, AdUtils.Companion.format(DateFormats.ONLY_DAY) + "_freewifi_connect_num", k);
        StringBuilder builder = new StringBuilder();
        // Stores the time of this open under a key that is also stamped with the day.
        AdUtils.Companion.put(this, AdUtils.Companion.buildKey(DateFormats.ONLY_DAY, builder, "_freewifi_connect_time"), System.currentTimeMillis());

        LockerPolicy.onPageCreated(this);
    }
}

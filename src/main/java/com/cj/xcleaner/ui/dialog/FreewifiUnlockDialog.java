/*
 * Runs a timed, simulated unlock of the given ssid. A worker thread steps the shared progress
 * counter every 65 ms and sends each value to a main-thread Handler, which moves the seek bar and
 * calls onUnlockComplete once 99 arrives. initViews sets startIndex from progress and posts
 * threadStarter, so a rebuilt view resumes where the count stopped. onDestroy clears running so
 * that no further values are sent.
 */
package com.cj.xcleaner.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.cj.xcleaner.R;

import java.util.Random;

import ads.util.text.builder.StringBuilders;

public class FreewifiUnlockDialog extends BaseDialogFragment {

    public String ssid;
    public Listener unlockListener;
    public SaundSeekBar progressBar;

    /**
     * Shared with the worker thread. Starting at 5, a run sends 5 through 99, which is 95 steps or
     * about 6.2 seconds.
     */
    public int progress = 5;
    public boolean running = true;
    public int startIndex = 6;
    public Message progressMessage;

    public FreewifiUnlockDialog() {
    }

    public FreewifiUnlockDialog(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_freewifi_unlock;
    }

    /**
     * Fills in the labels; the upper figure of the time estimate is drawn at random from 30 to 59
     * seconds and has no tie to the real pace of the steps.
     */
    @Override
    public void initViews(View rootView) {

        ((TextView) rootView.findViewById(R.id.ssid)).setText(StringBuilders.newBuilder("正在解锁")
                .append(ssid).toString());
        ((TextView) rootView.findViewById(R.id.time)).setText(StringBuilders.newBuilder("大约需要5-")
                .append(new Random().nextInt(30) + 30).append("秒").toString());
        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        // The progress bar is display-only
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Skipped once progress passes 99, so a finished count is not restarted.
        if (progressHandler != null && progress <= 99) {
            running = true;
            startIndex = progress + 1;
            progressHandler.post(threadStarter);
        }
    }

    public Runnable threadStarter = new Runnable() {
        @Override
        public void run() {
            new Thread(progressTask).start();
        }
    };

    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                progressMessage = progressHandler.obtainMessage();
                try {
                    for (int i = startIndex; i <= 100; i++) {
                        if (running) {
                            // The post-increment sends the old value, so with startIndex =
                            // progress + 1 the last of the 101 - startIndex sends equals 99.
                            progressMessage.what = progress++;
                            progressHandler
                                    .sendEmptyMessage(progressMessage.what);
                            Thread.sleep(65L);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clamped so the bar stops at 99 and never shows 100.
            int value = (msg.what >= 99) ? 99 : msg.what;
            progressBar.setProgress(value);
            if (msg.what >= 99 && unlockListener != null) {
                unlockListener.onUnlockComplete();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setDialogSize();
    }

    public interface Listener {
        void onUnlockComplete();
    }

}

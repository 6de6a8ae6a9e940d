/*
 * Shows a spinning loader and a progress bar that a background thread advances one step about
 * every 95 ms. Each step is sent to a Handler that updates the bar, caps it at 99 and, on reaching
 * 99, dismisses the listener's unlock dialog and clears the homepage busy flag. The flow is
 * initViews posting startTask, startTask spawning a thread for progressTask, and progressTask
 * sending values. The running flag is shared between the UI and the worker thread and stops the
 * loop once the fragment is destroyed.
 */
package com.cj.xcleaner.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.cj.xcleaner.R;

import app.ui.handlers.HomepageUnlockCallback;

/**
 * 解锁微信清理功能对话框
 */
public class WechatCleanupUnlockDialog extends BaseDialogFragment {
    public OnFinishListener listener;
    public int progress;
    public Message msg;
    public int startProgress = 6;
    public SaundSeekBar progressBar;
    public boolean running = true;

    public WechatCleanupUnlockDialog() {
        // Starting at 5, the first run loops i from 6 to 100, which is 95 iterations sending 5
        // through 99 and takes roughly 95 × 95 ms, about nine seconds.
        progress = 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initViews(View view) {
        ImageView mLoadingView = view.findViewById(R.id.iv_loading);
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotate.setInterpolator(interpolator);
        mLoadingView.startAnimation(rotate);

        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        // Returning true consumes every touch, so the user cannot drag the bar.
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if (handler != null && progress <= 99) {
            running = true;
            // startProgress is derived from the current progress, so the loop runs 100 - progress
            // times and sends progress up to 99; at 100 nothing is started.
            startProgress = progress + 1;
            handler.post(startTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing running stops the worker at its next check, within one 95 ms sleep.
        running = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setDialogSize();
    }

    public Runnable startTask = new Runnable() {
        @Override
        public void run() {
            new Thread(progressTask).start();
        }
    };

    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;

            // Only msg.what is used as a scratch value; sendEmptyMessage delivers a separate
            // message carrying that code, and an interrupt during sleep ends the loop.
            msg = handler.obtainMessage();
            try {
                for (int i = startProgress; i <= 100; i++) {
                    if (!running) break;
                    msg.what = progress++;
                    // 发送progress
                    handler.sendEmptyMessage(msg.what);
                    // 休眠
                    Thread.sleep(95);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int progress = msg.what;
            if (progress >= 99) {
                progress = 99;
            }
            progressBar.setProgress(progress);
            if (progress >= 99) {
                if (listener != null) {
                    // Completion acts only with a listener, which must be a HomepageUnlockCallback
                    // or the cast throws.
                    HomepageUnlockCallback callback = (HomepageUnlockCallback) listener;
                    DialogFragment dialog = callback.unlockDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callback.homepage.busy = false;
                }
            }
        }
    };

    public interface OnFinishListener {
    }
}

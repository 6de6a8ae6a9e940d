/*
 * Shows a feed ad in a container while a spinner covers the wait. onAttach keeps the host
 * activity, and onCreateView builds a request carrying a stored or newly made 16-character user
 * ID. It then replaces any earlier ad view, adds the new one to the container and requests data.
 * It also schedules hideLoadingTask to hide the spinner 2.5 seconds later. Pause, resume and
 * destroy are passed on to the ad view, and the active flag, cleared in onDestroy, keeps the
 * delayed task from touching the spinner afterwards.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.cytalia.uicommon.base.BaseFragment;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.UUID;

import ads.lottie.util.AdUtils;
import app.ui.handlers.SwipAdStatusListener;
import common.splash.core.policy.LockerPolicy;

public class SwipFragment extends BaseFragment {
    public RelativeLayout adContainer;
    /**
     * Holds one ad view per created view; onCreateView destroys the previous one before building a
     * new one.
     */
    public CpuAdView adView;
    public View rootView;
    public SpinKitView loadingSpinner;
    /**
     * Set only when the attached context is a MainAct; otherwise it stays null.
     */
    public MainAct mainActivity;
    public boolean created = false;
    public CpuLpFontSize fontSize = CpuLpFontSize.REGULAR; // 设置字体大小
    // 落地页是否使用暗黑模式，默认关闭
    public boolean darkMode = false;
    // 加载超时处理
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set true each time the timer is scheduled and false in onDestroy, so a task still queued
     * after destroy does nothing.
     */
    public boolean active = true;
    /**
     * Runs on the main looper once the delay ends and hides the spinner only when it is still
     * visible, so a spinner that is already gone is left as it is.
     */
    public Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            if (active) {
                if (loadingSpinner != null && loadingSpinner.getVisibility() == View.VISIBLE) {
                    loadingSpinner.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainAct) {
            mainActivity = (MainAct) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.created = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_swip, null);
        adContainer = rootView.findViewById(R.id.ad_cpu);
        loadingSpinner = rootView.findViewById(R.id.loading_spinner);
        // 设置加载动画样式
        Sprite spinner = SpriteFactory.create(Style.values()[7]);
        spinner.setColor(getResources().getColor(R.color.primary_dark));
        loadingSpinner.setIndeterminateDrawable(spinner);
        // 确保加载动画可见
        if (loadingSpinner != null && loadingSpinner.getVisibility() == View.GONE) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }
        // 读取已保存的自定义用户ID
        String mCustomizeid = LockerPolicy.getOuterId(mainActivity);
        // 没有时生成16位ID并保存
        if (TextUtils.isEmpty(mCustomizeid)) {
            // A UUID string is 36 characters, 32 hex digits once its 4 dashes are removed, and the
            // first 16 of those are kept.
            mCustomizeid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AdUtils.put(mainActivity, "sp_outerid", mCustomizeid);
        }
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(this.fontSize)
                .setLpDarkMode(this.darkMode)
                .setCustomUserId(mCustomizeid).build();
        // A recreated view replaces the ad view of the one before, which is destroyed first.
        if (adView != null) {
            adView.onDestroy();
        }
        // The status listener receives this fragment, so it can act on the fragment's fields.
        this.adView = new CpuAdView(mainActivity, "", 1094,
                requestParam, new SwipAdStatusListener(this));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the ad fill the container, and the rule keeps it
        // centred.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.addView(adView, layoutParams);
        // 请求广告数据
        this.adView.requestData();
        // 开始超时计时
        active = true;
        // The delay counts from the request, not from when the ad finishes loading.
        handler.postDelayed(hideLoadingTask, 2500); // 2.5秒超时
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!this.created) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the ad view is destroyed, so the pending hide task becomes a no-op.
        active = false;
        if (adView != null) {
            adView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle call is forwarded only when an ad view exists, since it is created in
        // onCreateView.
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

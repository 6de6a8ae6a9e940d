/*
 * Shows a Baidu content ad feed inside a lock-screen page. onAttach keeps the host only when it is
 * a LockerActivity. onCreateView inflates the spinner, error panel and retry button.
 * onActivityCreated reads the channel and marks the fragment created. The needsLoad, loaded and
 * created flags let loadAd start only after creation, on the first time the page is visible. The
 * CpuAdView's listener switches which of the spinner, error panel and ad container is shown, and
 * the fragment's pause, resume and destroy calls are passed on to that view.
 */
package com.cj.xcleaner.ui.locker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.cj.xcleaner.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.UUID;

import ads.lottie.util.AdUtils;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import common.splash.core.policy.LockerPolicy;

public class LockerNewsCpuAdFragment extends Fragment {
    // 屏保 信息流广告 平台
    public LockerActivity activity;
    public CpuAdView cpuAdView;
    public View rootView;
    public RelativeLayout adContainer;

    /**
     * Cleared whenever a visibility gate starts a load, and set again only in onDestroy, so each
     * fragment instance gets one automatic load; the retry button calls loadAd directly and
     * ignores this flag.
     */
    public boolean needsLoad = true;
    /**
     * Set only on the setUserVisibleHint path, and cleared whenever the page is hidden.
     */
    public boolean loaded = false;
    /**
     * Until onActivityCreated sets this, setUserVisibleHint cannot load, because rootView may not
     * be inflated yet.
     */
    public boolean created = false;
    // 渠道
    public int channelId = 1022;
    // 加载中
    public SpinKitView loadingView;
    public RelativeLayout errorView;
    public TextView retryButton;

    public final void loadAd(View v) {

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        final String APPSID = "";

        // Uses the stored outer id if there is one; otherwise it takes the 32 hex digits of a
        // random UUID without its dashes, keeps the first 16, and saves them under "sp_outerid".
        String userId = LockerPolicy.getOuterId(activity);
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AdUtils.put(activity, "sp_outerid", userId);
        }
        CPUWebAdRequestParam requestParam =
                new CPUWebAdRequestParam.Builder()
                        .setLpFontSize(CpuLpFontSize.REGULAR)
                        .setLpDarkMode(false)
                        .setCustomUserId(userId).build();

        AppActivity.canLpShowWhenLocked(true);
        // A retry replaces the view of the failed load, which is destroyed first.
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        cpuAdView = new CpuAdView(activity, APPSID, channelId, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onContentClick() {
            }

            @Override
            public void onContentImpression(String adKey) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // These callbacks use the adContainer field, which loadAd assigns before
                // requestData, so it is set by the time data arrives.
                errorView.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClick() {
                AdUtils.reportEvent(activity, "baiduinfo_ad_click");
            }

            @Override
            public void onAdImpression(String adKey) {
                // An analytics failure is caught here so it cannot interrupt the impression
                // callback.
                try {
                    MobclickAgent.onEvent(activity, "baiduinfo_ad_impression");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadDataError(String errorCode) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // This panel holds the retry button, so a failed request leaves the user a way to
                // try again.
                errorView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onLpContentStatus(Map<String, Object> info) {
            }
        });

        // 不能直接传给视图广告view，需要先 将 CpuAdView 添加到 RelativeLayout容器中。
        adContainer = v.findViewById(R.id.relative_layout);
        // step2: 设置 CpuAdView的宽高属性，并居中显示。
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Clears any earlier CpuAdView so that a retry does not stack a second ad view in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(cpuAdView, lp);
        // Kept INVISIBLE rather than GONE, so it still takes layout space; onContentImpression
        // makes it visible and loadDataError hides it.
        adContainer.setVisibility(View.INVISIBLE);
        // Requested only after the view is attached to its container.
        cpuAdView.requestData();
    }

    public LockerNewsCpuAdFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (null != activity) {
                MobclickAgent.onEvent(activity, "success_show_baiduinfo_locker");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getArguments() != null) {
            // Replaces the default channel only when the argument is present; otherwise the
            // current value is kept.
            channelId = getArguments().getInt("channelId", channelId);
        }

        created = true;
        // Covers a page that was already visible before creation, since setUserVisibleHint skipped
        // the load while created was false.
        if (getUserVisibleHint()) {
            if (!loaded) {
                if (needsLoad) {
                    needsLoad = false;
                    loadAd(rootView);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LockerActivity) {
            // For any other host, activity stays null.
            activity = (LockerActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.adsdk_cpu_ad_container_layout, container, false);

        loadingView = rootView.findViewById(R.id.loading_view);
        // Picks the spinner style by enum position, so reordering Style changes it.
        Sprite progressDrawable = SpriteFactory.create(Style.values()[7]);
        progressDrawable.setColor(getResources().getColor(R.color.colorAccent));
        loadingView.setIndeterminateDrawable(progressDrawable);
        errorView = rootView.findViewById(R.id.error_view);
        retryButton = rootView.findViewById(R.id.retry_btn);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootView != null) {
                    // Reloads into the same root view whatever the flag state is, replacing the
                    // failed ad view.
                    loadAd(rootView);
                }
            }
        });

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets a later visibility gate start a fresh load.
        needsLoad = true;
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cpuAdView != null) {
            // Passes the fragment's pause through to the ad view so its content pauses with the
            // page.
            cpuAdView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // needsLoad stays false here, so showing the page again does not reload it unless
            // onDestroy has reset that flag.
            loaded = false;
        } else {
            if (created && !loaded) {
                if (needsLoad) {
                    needsLoad = false;
                    loaded = true;
                    loadAd(rootView);
                }
            }
        }
    }
}

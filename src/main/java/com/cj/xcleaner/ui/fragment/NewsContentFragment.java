/*
 * Shows one channel of a content feed as a page, placing a CpuAdView in the bd_container layout
 * and switching between a spinner, an error panel with a retry button, and that container as load
 * callbacks arrive. Loading waits until the page is both created and visible: onActivityCreated
 * and setUserVisibleHint each check the created, loadStarted and needsLoad flags before calling
 * loadAd. The current view is held in adView, which receives the fragment's resume, pause and
 * destroy calls. onDestroy sets needsLoad back to true, so the next creation of this fragment
 * loads again.
 */
package com.cj.xcleaner.ui.fragment;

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

import com.baidu.mobads.sdk.api.AppActivity;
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
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.UUID;

import common.splash.core.policy.LockerPolicy;
import ads.lottie.util.AdUtils;

public class NewsContentFragment extends BaseFragment {

    public View rootView;
    public RelativeLayout adContainer;

    public SpinKitView loadingView;
    public TextView retryView;
    public RelativeLayout errorLayout;

    /**
     * needsLoad starts true, is set false when a lifecycle path starts a load, and is set true
     * again in onDestroy; loadStarted is set when a visibility hint starts a load and cleared
     * whenever the page is hidden; created is set in onActivityCreated, so hints that arrive
     * earlier cannot call loadAd with a null rootView.
     */
    public boolean needsLoad = true;
    public MainAct activity;
    public boolean loadStarted = false;
    public boolean created = false;
    //当前Fragment的频道ID
    public int channelId = 1022;
    public CpuAdView adView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainAct){
            activity = (MainAct) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in rootView, so if the view is recreated, the same hierarchy
        // and its retry listener are returned instead of being built again.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_news_content,container,false);
            loadingView = rootView.findViewById(R.id.spin_kit);
            Sprite progressDrawable = SpriteFactory.create(Style.values()[7]);
            progressDrawable.setColor(getResources().getColor(R.color.colorPrimary));
            loadingView.setIndeterminateDrawable(progressDrawable);
            errorLayout = rootView.findViewById(R.id.error_layout);
            retryView = rootView.findViewById(R.id.retry_btn);
            // Retry reloads into the same root view; loadAd shows the spinner again and hides the
            // error panel before requesting.
            retryView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (rootView!=null){
                        loadAd(rootView);
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments()!=null){
            // The channel comes from the arguments NewsFragment sets; if the key is absent, the
            // current value is kept.
            channelId = getArguments().getInt("channelId",channelId);
        }
        created = true;
        //初始化成功后，优先加载该fragment
        if(getUserVisibleHint() && !loadStarted && needsLoad) {
            // needsLoad is cleared so that a visibility hint arriving later does not start a
            // second load.
            needsLoad = false;
            loadAd(rootView);
        }
    }

    /**
     * Requires onCreateView to have run, because loadingView and errorLayout are used at once and
     * the passed view must contain bd_container.
     */
    public void loadAd(View view){
        loadingView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        String outerId = LockerPolicy.getOuterId(activity);
        // With no stored id, one is made from a random UUID: removing the dashes leaves 32 hex
        // characters, and the first 16 are kept and stored under "sp_outerid" before being sent as
        // the custom user id.
        if (TextUtils.isEmpty(outerId)){
            outerId = UUID.randomUUID().toString().replace("-","").substring(0,16);
            AdUtils.put(activity,"sp_outerid",outerId);
        }

        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                // 设置内容详情页（落地页）的默认字体大小
                .setLpFontSize(CpuLpFontSize.REGULAR)
                // 设置内容详情页（落地页）是否夜间模式
                .setLpDarkMode(false)
                // 设置开发者的自定义用户ID
                .setCustomUserId(outerId)
                .build();
        AppActivity.canLpShowWhenLocked(true);
        // A retry replaces the view of the failed load, which is destroyed first.
        if (adView != null) {
            adView.onDestroy();
        }
        adView = new CpuAdView(activity, "", channelId, param, new CpuAdView.CpuAdViewInternalStatusListener() {
            //信息流内容加载成功,展示内容
            @Override
            public void onContentImpression(String appId) {
                // On success the spinner and error panel are hidden and the container is shown.
                if (loadingView!=null) loadingView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                // adContainer is assigned below, before requestData is issued.
                adContainer.setVisibility(View.VISIBLE);
            }


            @Override
            public void onContentClick() {
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void loadDataError(String reason) {
                // On failure the error panel with its retry button replaces the container.
                if (loadingView!=null) loadingView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onLpContentStatus(Map<String, Object> status) {
            }

            //广告展现时回调
            @Override
            public void onAdImpression(String appId) {
                // The analytics call is wrapped so that a failure to report cannot break the
                // impression callback.
                try {
                    MobclickAgent.onEvent(activity,"baiduinfo_ad_impression");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //广告被点击回调
            @Override
            public void onAdClick() {
                AdUtils.reportEvent(activity,"baiduinfo_ad_click");
            }
        });

        adContainer = view.findViewById(R.id.bd_container);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Clearing the container leaves only the new view in it, matching the destroyed old view
        // above.
        adContainer.removeAllViews();
        adContainer.addView(adView,layoutParams);
        // The request goes out last, once the view is attached and centered.
        adView.requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null until the first load, so resume and pause do nothing before that.
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        needsLoad = true;
        if (adView != null) {
            adView.onDestroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flags are read before any change, so this call's checks see the state from before
        // it.
        boolean _needsLoad = needsLoad;
        boolean _loadStarted = loadStarted;
        boolean _created = created;
        // Hiding clears only loadStarted. Example: created, then visible, loads and sets needsLoad
        // false; hidden, then visible again, does not reload because needsLoad is still false.
        if (!isVisibleToUser){
            loadStarted = false;
        } else if(_created && !_loadStarted && _needsLoad) {
            needsLoad = false;
            loadStarted = true;
            loadAd(rootView);
        }
    }
}

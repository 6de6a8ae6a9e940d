/*
 * Loads one native ad through the mediation SDK and puts it into a FrameLayout. loadAd sends the
 * request and keeps the last returned ad in nativeAd. If autoRender is set and the ad is unshown,
 * express ads go through renderExpressAd, whose events go to NativeExpressAdAdapter; other ads go
 * through showNativeAd, which inflates a layout and binds it with bindAdViews. configCallback
 * repeats loadAd from the stored fields, so they must be set before it fires. Load and video
 * events reach the listener passed to loadAd, while clicks and shows of self-rendered ads reach
 * the adListener field.
 */
package app.ad.nativeexpress.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.cj.xcleaner.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.mediation.reward.DislikeCallback;
import ads.lottie.util.AdUtils;
import adsdk.image.loader.ImageLoader;

@SuppressLint("LongLogTag")
public class NativeExpressAdLoader {
    /**
     * Read by configCallback and by nativeAdListener. loadAd's parameter of the same name does not
     * assign it, so it holds only what a caller sets.
     */
    public NativeAdListener adListener;
    /**
     * When false, loadAd only hands the loaded list to the listener and renders nothing.
     */
    public boolean autoRender = true;
    public FrameLayout adContainer;
    /**
     * Passed as resId by configCallback, where 0 selects the bundled native_ad layout. bindAdViews
     * also reads it to override the button text.
     */
    public int layoutResId;
    /**
     * Replaced on every loadAd call. The load callbacks read the field when they run, so a later
     * loadAd changes the object an earlier callback inspects.
     */
    public TTUnifiedNativeAd unifiedNativeAd;
    /**
     * Held weakly so that a pending config callback does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Holds the last ad of the most recent non-empty load and stays null until one arrives.
     */
    public TTNativeAd nativeAd;
    public String codeId;

    /**
     * Runs once the SDK reports that its settings are ready. It repeats loadAd with the stored
     * fields, and does nothing if activityRef is null or its activity has been collected.
     */
    public TTSettingConfigCallback configCallback =  new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //加载广告
            if (activityRef != null && activityRef.get() != null)
                loadAd(activityRef.get(), codeId, adContainer, layoutResId, adListener);
        }
    };

    /**
     * Requests one ad with style type 2. The image size is screen width minus 30 by 340; for
     * example, a width of 1080 gives 1050 by 340. The GDT logo is placed 40 by 13 dp at the bottom
     * right.
     */
    public final void loadAd(Activity activity, String adUnitId, FrameLayout adContainer, int resId, final NativeAdListener adListener) {
        unifiedNativeAd = new TTUnifiedNativeAd(activity, adUnitId);
        TTVideoOption videoOptionConfig = AdUtils.getVideoOption();
        //GDT模板广告点击logo自定义放置位置
        FrameLayout.LayoutParams GDTAdLogoParams = new FrameLayout.LayoutParams(AdUtils.dp2px(activity,40), AdUtils.dp2px(activity,13), Gravity.BOTTOM|Gravity.RIGHT);
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOptionConfig)
                .setAdStyleType(2)
                .setImageAdSize((int)(AdUtils.getScreenWidth(activity)-30.0F), 340)
                .setAdCount(1)
                .setGdtNativeAdLogoParams(GDTAdLogoParams)
                .build();
        // Both callbacks report to the adListener parameter captured here, not to the field.
        unifiedNativeAd.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                if (adListener != null) {
                    // The listener receives the raw list, even when it is null or empty, before
                    // any rendering decision.
                    adListener.onAdLoaded(ads);
                }
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Every entry is visited and nativeAd ends as the last one, which with an ad count
                // of 1 is the single ad.
                for (TTNativeAd item : ads) {
                    item.getAdNetworkPlatformId();
                    item.getAdNetworkRitId();
                    item.getPreEcpm();
                    nativeAd = item;
                }
                if(unifiedNativeAd != null) {
                    nativeAd.isHasShown();
                    unifiedNativeAd.getAdLoadInfoList().toString();
                }
                // Rendering happens only when autoRender is set and nativeAd has not been shown
                // yet. Express ads go to renderExpressAd and all others to showNativeAd.
                if (autoRender) {
                    if (nativeAd != null && !nativeAd.isHasShown()) {
                        if(nativeAd.isExpressAd())
                                renderExpressAd(activity, adContainer, nativeAd, adListener);
                            else {
                                nativeAd.getAdImageMode(); //natvie模板广告回调图片宽高比
                                showNativeAd(activity, adContainer, resId, nativeAd, adListener);
                            }
                    }
                }
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // The failure is forwarded before the load info is read.
                if (adListener != null) {
                    adListener.onAdLoadedFial(adError);
                }
                int code = adError.code;
                if(unifiedNativeAd!= null){
                    unifiedNativeAd.getAdLoadInfoList().toString();
                }
            }
        });
    }

    /**
     * 自定义渲染View
     * @param activity
     * @param adContainer
     * @param resId
     * @param nativeAd
     */
    public void showNativeAd(Activity activity, FrameLayout adContainer, int resId, TTNativeAd nativeAd, NativeAdListener adListener) {
        // addView is the last step, so an exception anywhere earlier is printed and leaves the
        // container untouched.
        try {
            View nativeAdView = null;
            // 主动渲染时，初始化 NativeAdView，及 adView 中的各组件
            if (resId != 0) {
                // A custom layout must contain the same view ids as native_ad, since every lookup
                // below uses them.
                nativeAdView = LayoutInflater.from(activity).inflate(resId, null);
            } else {
                nativeAdView = LayoutInflater.from(activity).inflate(R.layout.native_ad, null);
            }
            // Built as ExtendedViewHolder so that the casts below, which reach the media container
            // and main image, succeed.
            AdViewHolder adViewHolder = new ExtendedViewHolder();
            adViewHolder.titleText = nativeAdView.findViewById(R.id.title_text);
            adViewHolder.sourceText = nativeAdView.findViewById(R.id.source_text);
            adViewHolder.descriptionText = nativeAdView.findViewById(R.id.description_text);
            ((ExtendedViewHolder) adViewHolder).mediaView = nativeAdView.findViewById(R.id.sdk_native_ad_media_container);
            ((ExtendedViewHolder) adViewHolder).mainImage = nativeAdView.findViewById(R.id.native_ad_main_image);
            adViewHolder.iconImage = nativeAdView.findViewById(R.id.icon_image);
            adViewHolder.dislikeImage = nativeAdView.findViewById(R.id.dislike_image);
            adViewHolder.actionButton = nativeAdView.findViewById(R.id.btn_cta);
            TTViewBinder viewBinder;
            // The two outer branches differ only in the layout id given to the binder builder.
            if (resId != 0) {
                // Image mode 3 binds the main image view, shows it and loads the image URL into
                // it. Any other mode binds the media container for video and hides the main image.
                if (nativeAd.getAdImageMode() == 3) {//大图图文广告
                    viewBinder = new TTViewBinder.Builder(resId)
                            .titleId(R.id.title_text)
                            .decriptionTextId(R.id.description_text)
                            .mainImageId(R.id.native_ad_main_image) //设置大图容器id
                            .callToActionId(R.id.btn_cta)//设置交互热区
                            .iconImageId(R.id.icon_image)
                            .build();
                    ((ExtendedViewHolder) adViewHolder).mediaView.setVisibility(View.GONE);
                    ((ExtendedViewHolder) adViewHolder).mainImage.setVisibility(View.VISIBLE);
                    if (nativeAd.getImageUrl() != null) {
                        ImageLoader.with(activity).load(nativeAd.getImageUrl()).into((((ExtendedViewHolder) adViewHolder).mainImage));
                    }
                } else {//视频广告
                    viewBinder = new TTViewBinder.Builder(resId)
                            .titleId(R.id.title_text)
                            .decriptionTextId(R.id.description_text)
                            .mediaViewIdId(R.id.sdk_native_ad_media_container) //设置video容器的ID
                            .callToActionId(R.id.btn_cta)//设置交互热区
                            .iconImageId(R.id.icon_image)
                            .build();
                    ((ExtendedViewHolder) adViewHolder).mediaView.setVisibility(View.VISIBLE);
                    ((ExtendedViewHolder) adViewHolder).mainImage.setVisibility(View.GONE);
                }
            }else {
                if (nativeAd.getAdImageMode() == 3) {//大图图文广告
                    viewBinder = new TTViewBinder.Builder(R.layout.native_ad)
                            .titleId(R.id.title_text)
                            .decriptionTextId(R.id.description_text)
                            .mainImageId(R.id.native_ad_main_image) //设置大图容器id
                            .callToActionId(R.id.btn_cta)//设置交互热区
                            .iconImageId(R.id.icon_image)
                            .build();
                    ((ExtendedViewHolder) adViewHolder).mediaView.setVisibility(View.GONE);
                    ((ExtendedViewHolder) adViewHolder).mainImage.setVisibility(View.VISIBLE);
                    if (nativeAd.getImageUrl() != null) {
                        ImageLoader.with(activity).load(nativeAd.getImageUrl()).into((((ExtendedViewHolder) adViewHolder).mainImage));
                    }
                } else {//视频广告
                    viewBinder = new TTViewBinder.Builder(R.layout.native_ad)
                            .titleId(R.id.title_text)
                            .decriptionTextId(R.id.description_text)
                            .mediaViewIdId(R.id.sdk_native_ad_media_container) //设置video容器的ID
                            .callToActionId(R.id.btn_cta)//设置交互热区
                            .iconImageId(R.id.icon_image)
                            .build();
                    ((ExtendedViewHolder) adViewHolder).mediaView.setVisibility(View.VISIBLE);
                    ((ExtendedViewHolder) adViewHolder).mainImage.setVisibility(View.GONE);
                }
            }
            // Each video event is forwarded to the listener parameter, guarded against null.
            nativeAd.setTTVideoListener(new TTVideoListener() {
                @Override
                public void onVideoStart() {
                    if (adListener != null) {
                        adListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    if (adListener != null) {
                        adListener.onVideoError(error);
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (adListener != null) {
                        adListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoPause() {
                    if (adListener != null) {
                        adListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    if (adListener != null) {
                        adListener.onVideoResume();
                    }

                }
            });
            //开发者可以根据自己的视图进行区分场景进行自渲染
            bindAdViews(activity, adContainer, nativeAdView, adViewHolder, nativeAd, viewBinder);
            // A custom layout gets 340 dp of height and the default layout 250 dp. The width is
            // the display width in pixels minus dp2px(30); for example, if that gives 90 on a
            // 1080-pixel display, the width is 990.
            int adHeight = (resId != 0)?AdUtils.dp2px(activity,340):AdUtils.dp2px(activity,250);
            adContainer.addView(nativeAdView, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels-AdUtils.dp2px(activity,30), adHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渲染express广告
     * @param activity
     * @param adContainer
     * @param nativeAd
     */
    public void renderExpressAd(Activity activity, FrameLayout adContainer, TTNativeAd nativeAd, NativeAdListener adListener) {
        try {
            // The inflated view is not added to the container here; NativeExpressAdAdapter
            // receives it together with the container and the holder.
            View nativeAdView = LayoutInflater.from(activity).inflate(R.layout.express_ad, null);
            ExpressViewHolder expressViewHolder = new ExpressViewHolder();
            expressViewHolder.expressContainer = nativeAdView.findViewById(R.id.express_ad_container);
            // A dislike callback tied to the container is registered only when the ad offers
            // dislike.
            if (nativeAd.hasDislike())
                nativeAd.setDislikeCallback(activity, new DislikeCallback(adContainer));
            nativeAd.setTTNativeAdListener(new NativeExpressAdAdapter(this, adListener, expressViewHolder, nativeAd, activity, adContainer, nativeAdView));
            // All listeners are set before render() so they are in place when rendering reports
            // back.
            nativeAd.setTTVideoListener(new VideoListenerAdapter(this, adListener));
            nativeAd.render();//开始渲染渲染
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册展示自渲染广告
     * @param activity
     * @param adContainer
     * @param nativeAdView
     * @param adViewHolder
     * @param nativeAd
     * @param viewBinder
     */
    public final void bindAdViews(Activity activity, FrameLayout adContainer, View nativeAdView, AdViewHolder adViewHolder, TTNativeAd nativeAd, TTViewBinder viewBinder) {
        // With dislike, dislikeImage is used without a null check. Without it, the icon is hidden
        // only if the layout has one.
        if (nativeAd.hasDislike()) {
            GMAdDislike dislikeDialog = nativeAd.getDislikeDialog(activity);
            adViewHolder.dislikeImage.setVisibility(View.VISIBLE);
            // Clicking the icon opens the dialog, and choosing a reason empties adContainer.
            adViewHolder.dislikeImage.setOnClickListener(new DislikeClickListener(this, dislikeDialog, adContainer));
        } else if (adViewHolder.dislikeImage != null) {
            adViewHolder.dislikeImage.setVisibility(View.GONE);
        }
        // This shared listener forwards clicks and impressions to the adListener field, not to the
        // listener given to loadAd.
        nativeAd.setTTNativeAdListener(nativeAdListener);
        // The call-to-action button is registered as a creative view. The root view, the texts,
        // the icon and both media views are registered as ordinary click views.
        ArrayList<View> clickViews = new ArrayList();
        ArrayList<View> creativeViews = new ArrayList();
        creativeViews.add(adViewHolder.actionButton);
        clickViews.add(nativeAdView);
        clickViews.add(adViewHolder.sourceText);
        clickViews.add(adViewHolder.titleText);
        clickViews.add(adViewHolder.descriptionText);
        clickViews.add(adViewHolder.iconImage);
        clickViews.add(((ExtendedViewHolder) adViewHolder).mediaView);
        clickViews.add(((ExtendedViewHolder) adViewHolder).mainImage);

        //可以根据业务需求来自定义点击区域
        nativeAd.registerView(activity, (ViewGroup) nativeAdView, clickViews, creativeViews, viewBinder);
        // Texts and the icon are filled in after registerView has bound the views.
        adViewHolder.titleText.setText(nativeAd.getTitle());
        adViewHolder.descriptionText.setText(nativeAd.getDescription());
        // A null or empty source falls back to a fixed label.
        adViewHolder.sourceText.setText(TextUtils.isEmpty(nativeAd.getSource()) ? "广告来源" : nativeAd.getSource());
        String iconUrl = nativeAd.getIconUrl();
        if (iconUrl != null) {
            ImageLoader.with(activity).load(iconUrl).into(adViewHolder.iconImage);
        }
        //支持自定义按钮的显示样式
        Button cta = adViewHolder.actionButton;
        // Types 2, 3 and 4 show the ad's action text or a fixed fallback, type 5 shows a fixed
        // label, and any other type hides the button.
        int interactionType = nativeAd.getInteractionType();
        switch (interactionType) {
            case 2:
            case 3:
                cta.setVisibility(View.VISIBLE);
                cta.setText(TextUtils.isEmpty(nativeAd.getActionText()) ? "查看详情" : nativeAd.getActionText());
                break;
            case 5:
                cta.setVisibility(View.VISIBLE);
                cta.setText("立即拨打");
                break;

            case 4:
                cta.setVisibility(View.VISIBLE);
                cta.setText(TextUtils.isEmpty(nativeAd.getActionText()) ? "立即下载" : nativeAd.getActionText());
                break;
            default:
                cta.setVisibility(View.GONE);
                break;
        }
        // This runs after the switch, so a nonzero layoutResId field replaces the text for every
        // interaction type, even a hidden button. It reads the field, not the resId given to
        // showNativeAd.
        if (layoutResId != 0) {
            cta.setText("确定");
        }
    }
    /**
     * Looks up adListener each time an event fires, so reassigning the field later redirects the
     * events.
     */
    public TTNativeAdListener nativeAdListener = new TTNativeAdListener() {
        @Override
        public void onAdClick() {
            if (adListener != null) {
                adListener.onAdClick();
            }
        }

        @Override
        public void onAdShow() {
            if (adListener != null) {
                adListener.onAdShow();
            }
        }
    };

    /**
     * Holds the container found in express_ad for the express rendering path.
     */
    public static class ExpressViewHolder {
        public FrameLayout expressContainer;
    }

    /**
     * Views of the self-rendered layout, found by id. A lookup whose id is missing from the layout
     * leaves its field null.
     */
    public static class AdViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public TextView sourceText;
        public Button actionButton;
        public ImageView iconImage;
        public ImageView dislikeImage;
    }

    /**
     * Adds the video container and the main image; showNativeAd shows one and hides the other
     * based on the image mode.
     */
    public static class ExtendedViewHolder extends AdViewHolder {
        public FrameLayout mediaView;
        public ImageView mainImage;
    }

}

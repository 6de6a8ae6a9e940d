/*
 * Requests one native feed ad through the mediation SDK and, when autoRender is on, puts it into a
 * FrameLayout that the caller supplies. loadAd stores the activity (weakly), the code id, the
 * container, the layout and the listener in fields. It then calls requestAd at once, or waits for
 * the SDK's config callback, which reads those same fields. In requestAd's load callback, the last
 * returned ad is kept in nativeAd and passed to showExpressAd for template ads or to
 * showLargeVideoAd for self-rendered ones, which inflates a layout and fills it through
 * bindAdView. Click and show events reach adListener through adEventListener, and release
 * unregisters the config callback and destroys nativeAd.
 */
package ads.mediation.reward;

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
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.quavevia.gromoread.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.mediation.listener.NativeAdListener;
import ads.lottie.util.AdUtils;
import adsdk.image.loader.ImageLoader;

@SuppressLint("LongLogTag")
public class NativeAdLoader {

    /**
     * 要加载穿山甲广告的容器
     */
    public FrameLayout container;
    /**
     * 布局id
     */
    public int layoutResId;
    // 我方请求广告的位置id
    public String codeId;
    /**
     * Held weakly, so a pending config callback does not keep the activity reachable; configLoad
     * makes no request once the reference has been cleared.
     */
    public WeakReference<Activity> activityRef;
    // 穿山甲
    public TTUnifiedNativeAd unifiedAd;
    // 回调
    public NativeAdListener adListener;
    // 穿山甲广告
    public TTNativeAd nativeAd;
    /**
     * When false, onAdLoaded only stores the ad in nativeAd and tells the listener, and nothing is
     * added to the container.
     */
    public boolean autoRender = true; // 在信息流广告请求时，是否需要自动调用自渲染接口
    // 广告视图左右边距总和，单位dp
    public int horizontalMarginDp = 20;
    // 广告高度，单位dp
    public int adHeightDp = 340;

    /**
     * Keeps the field defaults: a 20dp total horizontal margin and a 340dp height.
     */
    public NativeAdLoader() {
    }

    /**
     * Both values are in dp. The margin is subtracted from the screen width for both the requested
     * size and the final view width, and the height is the requested height and also the view
     * height when a custom layout is used.
     */
    public NativeAdLoader(int horizontalMarginDp, int adHeightDp) {
        this.horizontalMarginDp = horizontalMarginDp;
        this.adHeightDp = adHeightDp;
    }

    /**
     * The fields are written before the branch because configCallback reads them later, so a
     * second call made before the config loads replaces the parameters of the pending request.
     */
    public void loadAd(Activity activity, String codeId, FrameLayout container, int layoutResId, NativeAdListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.adListener = listener;
        this.layoutResId = layoutResId;
        this.container = container;

        if (TTMediationAdSdk.configLoadSuccess()) {
            requestAd(activity, codeId, container, layoutResId, listener);
        } else {
            // 配置尚未加载完成时注册配置回调，配置加载成功后再请求广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Each call replaces unifiedAd. Example requested size: a 360dp-wide screen with a 20dp margin
     * asks for 340 x adHeightDp.
     */
    public final void requestAd(Activity activity, String codeId, FrameLayout container, int layoutResId, NativeAdListener listener) {
        // 创建广告管理器
        unifiedAd = new TTUnifiedNativeAd(activity, codeId);
        // 视频播放配置
        TTVideoOption videoOption = AdUtils.getVideoOption();
        // 为feed广告类型设置logo样式，logo在广告的右下角
        FrameLayout.LayoutParams adLogoParams = new FrameLayout.LayoutParams(AdUtils.dp2px(activity, 40), AdUtils.dp2px(activity, 13), Gravity.RIGHT | Gravity.BOTTOM);
        // 构造广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                // 广告样式类型
                .setAdStyleType(2)
                // 期望的广告尺寸，宽度为屏幕宽度减去边距，单位dp
                .setImageAdSize((int) (AdUtils.getScreenWidthDp(activity) - horizontalMarginDp), adHeightDp)
                .setAdCount(1) // 请求广告数量
                .setGdtNativeAdLogoParams(adLogoParams)
                .build();
        // The callback uses the method's parameters rather than the fields for activity,
        // container, layout and listener, so a later loadAd with other arguments does not change
        // where this response is shown.
        unifiedAd.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFial(AdError error) {
                // 广告请求失败回调
                if (listener != null) {
                    listener.onAdLoadedFial(error);
                }
                int code = error.code;
                if (unifiedAd != null) {
                    // 获取所有广告的加载信息
                    unifiedAd.getAdLoadInfoList().toString();
                }
            }

            /**
             * 广告加载成功回调
             */
            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
                // The listener receives the raw list, including a null or empty one, before the
                // early return below.
                if (listener != null) {
                    listener.onAdLoaded(list);
                }
                if (list == null || list.isEmpty()) {
                    return;
                }
                // With several ads, each one overwrites nativeAd, so only the last is kept and
                // shown; setAdCount(1) asks for a single ad.
                for (TTNativeAd item : list) {
                    item.getAdNetworkPlatformId();
                    // 获取Ad网络的广告id
                    item.getAdNetworkRitId();
                    // 本次广告的返回的预估ECPM
                    item.getPreEcpm();
                    nativeAd = item;
                }

                if (unifiedAd != null) {
                    // 是否已经调用了相对应的render方法
                    nativeAd.isHasShown();
                    // 获取所有广告的加载信息
                    unifiedAd.getAdLoadInfoList().toString();
                }
                // With autoRender, an ad that has not been shown yet is shown here.
                if (autoRender) {
                    // 只展示尚未展示过的广告
                    if (nativeAd == null || nativeAd.isHasShown()) {
                        // An ad that has already been rendered is not shown a second time.
                        return;
                    }
                    // Express (template) ads are rendered by the SDK in showExpressAd; all others
                    // are inflated and filled in showLargeVideoAd.
                    boolean isExpress = nativeAd.isExpressAd();
                    if (isExpress) {
                        showExpressAd(activity, nativeAd, container, listener);
                    } else {
                        nativeAd.getAdImageMode();
                        showLargeVideoAd(activity, nativeAd, layoutResId, container, listener);
                    }
                }
            }
        });
    }


    /**
     * 显示自渲染信息流广告
     */
    private void showLargeVideoAd(Activity activity, TTNativeAd ad, int layoutResId, FrameLayout container,
                                  NativeAdListener listener) {
        // Any exception while inflating or binding is printed and swallowed. Because addView is
        // the last step, the container is then left without the new ad, and the listener gets no
        // error callback.
        try {
            View adView;
            LargeVideoViewHolder holder = new LargeVideoViewHolder();
            // A non-zero layoutResId must contain the same view ids as the default layout, since
            // every lookup below uses those ids.
            if (layoutResId != 0) {
                // Inflated with a null parent, so the root's own layout params are not applied;
                // the size is set when the view is added to the container at the end.
                adView = LayoutInflater.from(activity).inflate(layoutResId, null);
            } else {
                adView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_video, null);
            }
            TTViewBinder viewBinder;
            // 获取标题容器
            holder.titleText = adView.findViewById(R.id.tv_listitem_ad_title);
            // 获取提供者（广告来源）容器
            holder.sourceText = adView.findViewById(R.id.tv_listitem_ad_source);
            // 获取描述容器
            holder.descText = adView.findViewById(R.id.tv_listitem_ad_desc);
            // 获取视频容器
            holder.videoContainer = adView.findViewById(R.id.iv_listitem_video);
            // 获取大图容器
            holder.imageView = adView.findViewById(R.id.iv_listitem_image);
            // 获取icon容器
            holder.iconView = adView.findViewById(R.id.iv_listitem_icon);
            // 获取不喜欢容器
            holder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
            // 获取立即查看按钮(或者是其他内容type)
            holder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);
            // In image mode 3, the main image view is bound and the image URL is loaded directly
            // into it. Any other mode binds the video container as the media view and hides the
            // image view.
            if (layoutResId != 0) {
                // 图片模式3为大图
                if (ad.getAdImageMode() == 3) {
                    viewBinder = new TTViewBinder.Builder(layoutResId)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mainImageId(R.id.iv_listitem_image)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    if (null != ad.getImageUrl()) {
                        ImageLoader.with(activity).load(ad.getImageUrl()).into(holder.imageView);
                    }
                } else {
                    viewBinder = new TTViewBinder.Builder(layoutResId)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.videoContainer.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                }
            } else {
                // Same choice as above, but the binder is built with the default layout id instead
                // of layoutResId.
                if (ad.getAdImageMode() == 3) {
                    viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mainImageId(R.id.iv_listitem_image)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    if (null != ad.getImageUrl()) {
                        ImageLoader.with(activity).load(ad.getImageUrl()).into(holder.imageView);
                    }
                } else {
                    viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.videoContainer.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                }
            }

            //视频播放监听
            ad.setTTVideoListener(new NativeVideoListener(this, listener));
            // 绑定广告数据
            bindAdView(activity, container, adView, holder, ad, viewBinder);
            // 设置广告视图的尺寸
            int layoutHeight = layoutResId != 0 ? AdUtils.dp2px(activity, adHeightDp) : AdUtils.dp2px(activity, 250);
            // Width is in pixels: screen width minus the margin. For example, 1080px at density 3
            // with a 20dp margin gives 1080 - 60 = 1020. Height is adHeightDp for custom
            // layouts and 250dp for the default layout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels - AdUtils.dp2px(activity, horizontalMarginDp), layoutHeight);
            // The ad view is added alongside whatever the container already holds; nothing on this
            // path removes earlier ads.
            container.addView(adView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给adView中的控件绑定数据
     */
    public final void bindAdView(Activity context, FrameLayout container, View adView, BaseViewHolder holder, TTNativeAd ad, TTViewBinder viewBinder) {
        // When the ad offers dislike, the layout must contain the dislike view. Tapping that view
        // opens the SDK dialog, and choosing a reason empties the whole container, not only this
        // ad view.
        if (ad.hasDislike()) {
            GMAdDislike dislike = ad.getDislikeDialog(context);
            holder.dislikeView.setVisibility(View.VISIBLE);
            holder.dislikeView.setOnClickListener(new DislikeClickListener(this, dislike, container));
        } else if (holder.dislikeView != null) {
            holder.dislikeView.setVisibility(View.GONE);
        }

        // 接口回调，监听广告的展示和点击
        ad.setTTNativeAdListener(adEventListener);

        // 广告创意可点击的区域
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adView);
        creativeViews.add(holder.sourceText);
        creativeViews.add(holder.titleText);
        creativeViews.add(holder.descText);
        creativeViews.add(holder.iconView);
        // These casts require holder to be a LargeVideoViewHolder; a plain BaseViewHolder throws
        // ClassCastException here.
        creativeViews.add(((LargeVideoViewHolder) holder).videoContainer);
        creativeViews.add(((LargeVideoViewHolder) holder).imageView);
        // 获取广告点击交互视图，BUTTON类型广告可以传入按钮视图。
        List<View> clickViews = new ArrayList<>();
        // Only the call-to-action button is registered as a click view; the root and the content
        // views go in as creative views.
        clickViews.add(holder.ctaButton);
        // 注册视图，其中创意点击事件由creativeViews传入的视图决定，点击交互视图由clickViews决定
        ad.registerView(context, (ViewGroup) adView, creativeViews, clickViews, viewBinder);

        //填充数据
        // 设置广告文本内容
        holder.titleText.setText(ad.getTitle());
        holder.descText.setText(ad.getDescription());
        // A null or empty source falls back to a fixed label.
        holder.sourceText.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());
        // 加载广告图标
        String imageUrl = ad.getIconUrl();
        if (imageUrl != null) {
            ImageLoader.with(context).load(imageUrl).into(holder.iconView);
        }
        // 根据广告按钮交互行为设置按钮文本
        Button button = holder.ctaButton;
        // The interaction type picks the button. Type 4 shows the action text or a fixed default,
        // 2 and 3 show the action text or another default, 5 shows a fixed label, and any other
        // value hides the button.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            case 4: {
                button.setVisibility(View.VISIBLE);
                button.setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                break;
            }
            case 2:
            case 3:
                button.setVisibility(View.VISIBLE);
                button.setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                break;
            case 5:
                button.setVisibility(View.VISIBLE);
                button.setText("立即拨打");
                break;
            default:
                button.setVisibility(View.GONE);
        }
        // For custom layouts, the text is then overwritten with one fixed label whatever the
        // interaction type; a button hidden above stays hidden.
        if (layoutResId != 0) {
            button.setText("确定");
        }

    }


    /**
     * 显示模板渲染信息流广告
     */
    private void showExpressAd(Activity activity, TTNativeAd ad, FrameLayout container, NativeAdListener listener) {
        // Nothing here adds adView to the container. ExpressAdListener receives the holder, adView
        // and container, and every listener is attached before render() is called.
        try {
            ExpressViewHolder holder = new ExpressViewHolder();
            View adView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_native_express, null);
            holder.expressContainer = adView.findViewById(R.id.iv_listitem_express);
            //设置广告事件监听/渲染监听（模板广告）
            if (ad.hasDislike()) {
                // Unlike the self-rendered path, dislike here goes through the ad's own callback,
                // which is given the container.
                ad.setDislikeCallback(activity, new DislikeCallback(container)); // 设置dislike的回调监听
            }
            ad.setTTNativeAdListener(new ExpressAdListener(this, listener, holder, ad, activity, container, adView));

            //视频播放监听
            ad.setTTVideoListener(new VideoListenerProxy(this, listener));

            // 渲染模板广告
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自渲染广告
     */
    public static class BaseViewHolder {
        // 标题
        public TextView titleText;
        // 显示内容/描述
        public TextView descText;
        // 行动按钮（Call to Action）
        public Button ctaButton;
        // 广告来源标识
        public TextView sourceText;
        // 显示广告logo/品牌商标
        public ImageView iconView;
        // 不喜欢标识
        public ImageView dislikeView;
    }

    /**
     * 自渲染视频广告
     */
    public static class LargeVideoViewHolder extends BaseViewHolder {
        // 显示视频信息流广告
        public FrameLayout videoContainer;
        // 大图
        public ImageView imageView;
    }

    /**
     * 模板
     */
    public static class ExpressViewHolder {
        public FrameLayout expressContainer;
    }

    /**
     * 配置回调
     */
    public TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Does nothing once the activity has been collected, so a config load after the screen
            // is gone requests no ad; the arguments come from the most recent loadAd call.
            if (activityRef != null && activityRef.get() != null) {
                requestAd(activityRef.get(), codeId, container, layoutResId, adListener);
            }
        }
    };


    /**
     * 穿山甲广告回调——监听广告的展示和点击
     */
    public TTNativeAdListener adEventListener = new TTNativeAdListener() {

        // Both events go to whatever adListener holds at the time they fire, so a later loadAd
        // redirects them even for an ad that is already shown.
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
     * Only the last kept nativeAd is destroyed; unifiedAd, the fields and any views in the
     * container are left unchanged, and calling this before any load just unregisters the
     * callback.
     */
    public void release() {
        // 注销回调
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}

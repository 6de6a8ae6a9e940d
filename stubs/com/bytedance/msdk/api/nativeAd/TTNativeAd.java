// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMAdDislike;

import java.util.List;

/** One plain text ad: registerView binds its texts, a click calls onAdClick; render() makes a TextView. */
public class TTNativeAd {
    private final Context context;
    private final String codeId;
    private TTNativeAdListener listener;
    private View expressView;
    private boolean shown;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TTNativeAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public int getAdNetworkPlatformId() { return 0; }

    public String getAdNetworkRitId() { return codeId; }

    public String getPreEcpm() { return "0"; }

    /** True once registerView or render() has shown this ad. */
    public boolean isHasShown() { return shown; }

    public boolean isExpressAd() { return false; }

    /** 3 = large image. */
    public int getAdImageMode() { return 3; }

    /**
     * In this stub the image and icon URLs are empty, where the SDK gives those of the loaded ad.
     */
    public String getImageUrl() { return ""; }

    public String getIconUrl() { return ""; }

    /**
     * Fixed texts in this stub; the SDK returns the loaded ad's own title, description, source and
     * action text.
     */
    public String getTitle() { return "Sample ad"; }

    public String getDescription() { return "A plain ad from the stand-in mediation SDK"; }

    public String getSource() { return "Stand-in"; }

    public String getActionText() { return "View"; }

    /** 2 = open a page. */
    public int getInteractionType() { return 2; }

    public boolean hasDislike() { return true; }

    public GMAdDislike getDislikeDialog(Activity activity) { return new GMAdDislike(); }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) { }

    public void setTTNativeAdListener(TTNativeAdListener listener) { this.listener = listener; }

    public void setTTVideoListener(TTVideoListener listener) { }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, TTViewBinder binder) {
        shown = true;
        setText(container, binder.titleId, getTitle());
        setText(container, binder.decriptionTextId, getDescription());
        setText(container, binder.callToActionId, getActionText());
        View.OnClickListener click = v -> {
            if (listener != null) listener.onAdClick();
        };
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views == null) continue;
            for (View v : views) {
                if (v != null) v.setOnClickListener(click);
            }
        }
        handler.post(() -> {
            if (listener != null) listener.onAdShow();
        });
    }

    private static void setText(ViewGroup container, int id, String text) {
        View v = id == 0 ? null : container.findViewById(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
    }

    public View getExpressView() { return expressView; }

    /**
     * In this stub the express view is only a TextView holding the title, whereas the SDK renders
     * the ad's own express layout.
     */
    public void render() {
        shown = true;
        TextView view = new TextView(context);
        view.setText(getTitle());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        expressView = view;
        handler.post(() -> {
            if (listener instanceof TTNativeExpressAdListener) ((TTNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
            if (listener != null) listener.onAdShow();
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}

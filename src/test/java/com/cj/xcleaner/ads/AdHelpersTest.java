package com.cj.xcleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.dialog.CpNativeDialog;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.mediation.listener.FullScreenVideoListener;
import ads.mediation.listener.NativeAdListener;
import ads.mediation.listener.ScanProgressTask;
import ads.mediation.reward.FullVideoAdHelper;
import ads.mediation.reward.NativeAdLoader;
import ads.mediation.reward.RewardVideoLoader;
import core.ads.common.interstitial.ProgramLoader;

/** The app's ad helpers against the mediation stand-in: full video, reward video, native ads, failures. */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    AppCompatActivity activity;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        GMMediationAdSdk.failLoads = false;
    }

    /** A listener of the given interface that records each call's name (and a reward's verification). */
    @SuppressWarnings("unchecked")
    <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            String name = method.getName();
            if (args != null && args.length == 1 && args[0] instanceof RewardItem) {
                name += " " + ((RewardItem) args[0]).rewardVerify();
            }
            events.add(name);
            return null;
        });
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullVideoLoadThenShowReachesListenerInOrder() {
        FullVideoAdHelper helper = new FullVideoAdHelper();
        helper.load(activity, "slot", recorder(FullScreenVideoListener.class));
        idle();
        assertEquals(Arrays.asList("onFullVideoAdLoad", "onFullVideoCached", "onFullVideoAdShow",
                "onVideoComplete", "onRewardVerify true", "onFullVideoAdClosed"), events);
        assertTrue(helper.adLoaded);
    }

    @Test
    public void rewardVideoVerifiedRewardReachesScanProgressTask() {
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.requestRewardAd(activity, "reward", recorder(ScanProgressTask.class));
        idle();
        assertEquals(Arrays.asList("onRewardVideoAdLoad", "onRewardVideoCached", "onRewardedAdShow",
                "onVideoComplete", "onRewardVerify true", "onRewardedAdClosed"), events);
    }

    @Test
    public void nativeAdIsBoundIntoItsContainerWithItsTitle() {
        FrameLayout container = new FrameLayout(activity);
        NativeAdLoader loader = new NativeAdLoader();
        loader.loadAd(activity, "native", container, R.layout.native_ad_template, recorder(NativeAdListener.class));
        idle();
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.tv_listitem_ad_title);
        assertEquals(loader.nativeAd.getTitle(), title.getText().toString());
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow"), events);
    }

    @Test
    public void cpNativeDialogShowsItsPreloadedAdAndAClickOnItDismisses() {
        CpNativeDialog dialog = new CpNativeDialog(activity);
        idle();
        TTNativeAd ad = dialog.adLoader.nativeAd;
        dialog.show(activity.getSupportFragmentManager(), "cp");
        idle();
        TextView title = dialog.adContainer.findViewById(R.id.title_text);
        assertEquals(ad.getTitle(), title.getText().toString());
        View adView = dialog.adContainer.getChildAt(0);
        adView.performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void failedLoadReachesEachHelpersFailurePath() {
        GMMediationAdSdk.failLoads = true;
        FullVideoAdHelper fullVideo = new FullVideoAdHelper();
        fullVideo.load(activity, "slot", recorder(FullScreenVideoListener.class));
        new RewardVideoLoader().requestRewardAd(activity, "reward", recorder(ScanProgressTask.class));
        FrameLayout container = new FrameLayout(activity);
        new NativeAdLoader().loadAd(activity, "native", container, 0, recorder(NativeAdListener.class));
        idle();
        assertEquals(Arrays.asList("onFullVideoLoadFail", "onRewardVideoLoadFail", "onAdLoadedFial"), events);
        assertFalse(fullVideo.adLoaded);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndReadyAndHandsItsCloseToMainAct() {
        // A failed load opens the function guide instead, and the result 666 then shows nothing.
        GMMediationAdSdk.failLoads = true;
        MainAct failed = Robolectric.buildActivity(MainAct.class).setup().get();
        idle();
        assertFalse(failed.interstitialAdHelper.shouldShow);
        assertNotNull(failed.getSupportFragmentManager().findFragmentByTag("func_guide_dialog"));
        MobclickAgent.events.clear();
        failed.onActivityResult(666, Activity.RESULT_OK, null);
        idle();
        assertFalse(MobclickAgent.events.contains("ad_show_page"));

        GMMediationAdSdk.failLoads = false;
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        idle();
        ProgramLoader loader = main.interstitialAdHelper;
        assertTrue(loader.shouldShow && loader.interstitialAd.isReady());
        assertFalse(MobclickAgent.events.contains("ad_show_page"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("func_guide_dialog"));

        main.onActivityResult(666, Activity.RESULT_OK, null);
        idle();
        assertTrue(MobclickAgent.events.contains("ad_show_page"));
        // Closed: MainAct loads the next interstitial and shows its function guide.
        assertNotSame(loader, main.interstitialAdHelper);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("func_guide_dialog"));
    }
}

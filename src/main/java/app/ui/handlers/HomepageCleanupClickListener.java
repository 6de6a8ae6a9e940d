/*
 * Handles clicks on the home fragment's WeChat cleanup button, reading and writing state held on
 * the fragment and its mainActivity. When wechatUnlocked is set, it may bump a stored guide
 * counter and then either opens CpuJwAnimActivity or shows a toast. Otherwise it marks the
 * fragment busy, shows the unlock dialog wired to HomepageUnlockCallback, gives the fragment a
 * fresh RewardVideoLoader, and posts RewardUnlockTask with the same dialog 1500 ms later on
 * wechatHandler.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.dialog.WechatCleanupUnlockDialog;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

import ads.mediation.reward.RewardVideoLoader;
import ads.lottie.util.AdUtils;
import core.cleaner.common.util.DateFormats;

/**
 * HomepageFragment - 微信清理按钮点击逻辑
 */
public class HomepageCleanupClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    public HomepageCleanupClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wechatUnlocked) {
            // 已解锁 → 引导计数 + 跳转清理页
            if (fragment.animFirst.getVisibility() == View.VISIBLE) {
                // The counter only moves while animFirst is visible. It reads the stored value
                // with a default of 0 and adds 1, so the first click stores 1 and a stored 2
                // becomes 3.
                int guideIndex = AdUtils.get(fragment.mainActivity,
                        AdUtils.buildKey(DateFormats.ONLY_DAY,
                                new StringBuilder(), "homepage_sz_guide_index"), 0)
                        + 1;
                // The key is rebuilt here the same way as in the read, so both calls must keep the
                // same arguments to hit the same entry.
                AdUtils.put(fragment.mainActivity,
                        AdUtils.buildKey(DateFormats.ONLY_DAY,
                                new StringBuilder(), "homepage_sz_guide_index"),
                        guideIndex);
            }

            // 微信清理时间判断（上次清理超过 5 分钟）
            long lastCleanTime = AdUtils.get(fragment.mainActivity,
                    "wechat_cleanup_last_time", 0L);

            // A positive wechatCacheSize skips both checks. Otherwise more than 300000 ms (5 minutes)
            // must have passed since the stored time, and cleanupSize must be nonzero. The stored
            // time defaults to 0L, so the time check passes when no cleanup has been recorded.
            if (fragment.mainActivity.wechatCacheSize > 0
                    || (System.currentTimeMillis() - lastCleanTime > 300000L
                    && fragment.mainActivity.cleanupSize > 0L)) {

                // 跳转清理动画页
                Bundle cleanBundle = AdUtils.bundleOf("type", 4);
                // Unlike the junk listener, this opens the page with startActivityForResult and
                // request code 666.
                fragment.mainActivity.startActivityForResult(
                        CpuJwAnimActivity.class, cleanBundle, 666);
            } else {
                // 无可清理的缓存
                Toast.makeText(fragment.mainActivity, "暂无临时缓存", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 未解锁 → 显示解锁弹窗
            fragment.busy = true;
            // Both flags are set before the dialog is added and before the delayed task is posted,
            // so they are already in place when that task runs.
            fragment.pendingUnlockCheck = false;

            WechatCleanupUnlockDialog dialog = new WechatCleanupUnlockDialog();
            // The listener is attached before the transaction adds the dialog, so the dialog has
            // its callback from the moment it is shown.
            dialog.listener = new HomepageUnlockCallback(fragment, dialog);

            FragmentTransaction ft = fragment.mainActivity.getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "unlock_wechat_cleanup_loading");
            // commitAllowingStateLoss lets the add go through even after the activity's state is
            // saved, though the dialog may then be lost if the activity is restored.
            ft.commitAllowingStateLoss();

            // Each locked click replaces any earlier loader on the fragment.
            fragment.rewardLoader = new RewardVideoLoader();

            // 延迟 1.5 秒执行解锁任务
            fragment.wechatHandler.postDelayed(new RewardUnlockTask(fragment, dialog), 1500L);
        }
    }
}

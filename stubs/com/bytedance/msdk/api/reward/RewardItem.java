// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean verified;

    public RewardItem(boolean verified) {
        this.verified = verified;
    }

    public boolean rewardVerify() {
        return verified;
    }
}

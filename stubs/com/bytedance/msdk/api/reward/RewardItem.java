// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain ads that let the app's code run.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    public boolean rewardVerify() {
        return true;
    }
}

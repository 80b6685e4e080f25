// Stand-in for the TT (Pangle) ad SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd
{
    public interface RewardAdInteractionListener
    {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onAdClose();
    }

    private RewardAdInteractionListener m_listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
    {
        m_listener = listener;
    }

    // The video plays through at once.
    public void showRewardVideoAd(Activity activity)
    {
        // Always true here; the real SDK varies.
        m_listener.onRewardVerify(true, 1, "reward");
        m_listener.onAdClose();
    }
}

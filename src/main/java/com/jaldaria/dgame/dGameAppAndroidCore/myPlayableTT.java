/*
 * Serves full-screen, rewarded, banner and native ads through the TT SDK. Init starts the SDK and
 * requests one video of each kind; a loaded ad waits in its field until ShowAdInterstitial takes
 * and plays it. This object listens to both video kinds, so m_nShowingFlag tells the shared
 * onAdClose which one to reload. Closes also resume music and stamp the static close time, while
 * banner and native views are added to and removed from the activity's content through the two
 * slots of m_expressAds.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class myPlayableTT extends myPlayable implements TTAdNative.RewardVideoAdListener, TTAdNative.FullScreenVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
{
    protected String TAG = "TTads";

    // When the last video ad closed, in ms; Unity writes it too
    public static long m_lastCloseVideoTime;

    protected TTAdNative m_adNative;
    protected TTRewardVideoAd m_rewardVideoAd;
    protected TTFullScreenVideoAd m_fullScreenVideoAd;
    /**
     * Slot 0 holds the banner and slot 1 the native ad, each non-null from load until hidden.
     */
    protected TTNativeExpressAd[] m_expressAds = new TTNativeExpressAd[2];
    /**
     * 0 for the full-screen video, 1 for the rewarded one; read by onAdClose.
     */
    protected int m_nShowingFlag;

    @Override
    public void Init(Activity activity)
    {
        super.Init(activity);
        TTAdSdk.init(m_activity, new TTAdConfig.Builder().appId(myConfig.TT_APP_ID).build());
        m_adNative = TTAdSdk.getAdManager().createAdNative(m_activity);
        Log.i(TAG, "init sdk " + myConfig.TT_APP_ID);
        // Requests one video of each kind at once, using the ids myConfig holds at this call.
        doRequestRewardedVideo();
        m_adNative.loadFullScreenVideoAd(MakeAdSlot(myConfig.TT_FULLSCREENVIDEO_ID), this);
    }

    protected AdSlot MakeAdSlot(String id)
    {
        return new AdSlot.Builder().setCodeId(id).setUserID(GetAdInterstitialUserId()).build();
    }

    @Override
    public void doRequestRewardedVideo()
    {
        // With no rewarded id no request is made, so m_rewardVideoAd stays null and flag 1 reports
        // unavailable.
        if (myConfig.TT_REWARDED_ID.length() > 0) m_adNative.loadRewardVideoAd(MakeAdSlot(myConfig.TT_REWARDED_ID), this);
    }

    @Override
    public void onError(int code, String message)
    {
        Log.i(TAG, "onError " + code + " " + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad)
    {
        m_rewardVideoAd = ad;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad)
    {
        m_fullScreenVideoAd = ad;
    }

    @Override
    public boolean isInterstitialAvailable(int flag)
    {
        if (flag == 0) return m_fullScreenVideoAd != null;
        else if (flag == 1) return m_rewardVideoAd != null;
        else return false;
    }

    @Override
    public void ShowAdInterstitial(final int flag)
    {
        Log.i(TAG, "ShowAdInterstitial " + flag);
        if (!isInterstitialAvailable(flag)) return;
        dGameAppAndroidActivity.Instance.PauseMusic();
        // onAdClose serves both video kinds, so the flag saved here decides which one it reloads.
        m_nShowingFlag = flag;
        if (flag == 0)
        {
            TTFullScreenVideoAd ad = m_fullScreenVideoAd;
            // Cleared before showing: when the close callback runs inside show, onAdClose has
            // already stored a fresh ad that clearing afterward would drop.
            m_fullScreenVideoAd = null;
            ad.setFullScreenVideoAdInteractionListener(this);
            ad.showFullScreenVideoAd(m_activity);
        }
        else
        {
            TTRewardVideoAd ad = m_rewardVideoAd;
            m_rewardVideoAd = null;
            ad.setRewardAdInteractionListener(this);
            ad.showRewardVideoAd(m_activity);
        }
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name)
    {
        dGameAppAndroidActivity.Instance.OnRewardedVerify(verify);
    }

    @Override
    public void onAdClose()
    {
        Log.i(TAG, "onAdClose " + m_nShowingFlag);
        dGameAppAndroidActivity.Instance.ResumeMusic();
        m_lastCloseVideoTime = System.currentTimeMillis();
        // Full-screen closes also notify the activity; rewarded closes only request the next
        // video.
        if (m_nShowingFlag == 0)
        {
            m_adNative.loadFullScreenVideoAd(MakeAdSlot(myConfig.TT_FULLSCREENVIDEO_ID), this);
            dGameAppAndroidActivity.Instance.OnInterstitialVideoClosed();
        }
        else doRequestRewardedVideo();
    }

    @Override
    public int isLastVideoCloseTime()
    {
        // Milliseconds to whole seconds, e.g. 5999 ms gives 5; 0 until a video has closed.
        return (int) (m_lastCloseVideoTime / 1000);
    }

    // Takes away the ad shown in slot i (0: banner, 1: native); to show, loads one and adds its view
    protected boolean ShowExpressAd(final int i, boolean bShow, String id, final FrameLayout.LayoutParams params)
    {
        // Any ad already in the slot is detached and destroyed first, so a second show replaces
        // the view instead of stacking another.
        if (m_expressAds[i] != null)
        {
            View view = m_expressAds[i].getExpressAdView();
            ((ViewGroup) view.getParent()).removeView(view);
            m_expressAds[i].destroy();
            m_expressAds[i] = null;
        }
        if (!bShow) return true;
        // Hiding answers true; showing with no configured id answers false and adds nothing.
        if (id.length() == 0) return false;

        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                Log.i(TAG, "express ad onError " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
            {
                // Only the first ad of the list is kept and shown.
                m_expressAds[i] = ads.get(0);
                m_activity.addContentView(ads.get(0).getExpressAdView(), params);
            }
        };
        if (i == 0) m_adNative.loadBannerExpressAd(MakeAdSlot(id), listener);
        else m_adNative.loadNativeExpressAd(MakeAdSlot(id), listener);
        // True means the request was sent; the view appears only when the load answers.
        return true;
    }

    @Override
    public boolean ShowBanner(boolean bShow, final int flag)
    {
        return ShowExpressAd(0, bShow, myConfig.TT_BANNER_ID, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public boolean ShowNative(boolean bShow, final int flag, float left, float top, float right, float bottom, boolean bShowOnTopCanvas)
    {
        DisplayMetrics dm = m_activity.getResources().getDisplayMetrics();
        // left, top, right and bottom are fractions of the screen: on a 320 by 470 pixel display,
        // 0.25, 0.5, 0.75 and 1 give a 160 by 235 box at margins 80 and 235.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ((right - left) * dm.widthPixels), (int) ((bottom - top) * dm.heightPixels), Gravity.TOP | Gravity.LEFT);
        params.leftMargin = (int) (left * dm.widthPixels);
        params.topMargin = (int) (top * dm.heightPixels);
        return ShowExpressAd(1, bShow, myConfig.TT_NATIVE_ID, params);
    }
}

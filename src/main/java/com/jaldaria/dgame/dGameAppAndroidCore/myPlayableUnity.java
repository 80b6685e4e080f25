/*
 * Connects the Unity Ads SDK to myPlayable, with flag 0 using the interstitial placement and flag
 * 1 the rewarded placement. The SDK is initialised once per process through a static flag, even
 * when several instances are built. A show call pauses the game music and sets m_bShowing. The
 * SDK's finish or error callback then resumes the music, clears the flag and tells the activity
 * how the ad ended.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class myPlayableUnity extends myPlayable implements IUnityAdsListener
{
    protected String TAG = "Uads";

    /**
     * Points to the most recently constructed instance, because each constructor overwrites it.
     */
    public static myPlayableUnity Instance;
    /**
     * Static, so only the first Init calls initialize. It becomes true when initialize is called,
     * not when the SDK reports that it is ready.
     */
    public static boolean m_bInited;

    public myPlayableUnity()
    {
        super();
        Instance= this;
    }
    @Override
    public void Init(Activity activity)
    {
        super.Init(activity);
        if(!m_bInited)
        {
            m_bInited=true;
            UnityAds.initialize(m_activity,myConfig.UNITY_GAME_ID, this);
            Log.i(TAG,"init sdk "+myConfig.UNITY_GAME_ID);
        }
    }

    protected boolean m_bShowing;
    @Override
    public void ShowAdInterstitial(final int flag)
    {
        Log.i(TAG,"ShowAdInterstitial "+flag);
        if(!m_bInited) return;

        // Only flags 0 and 1 are handled; any other flag shows nothing.
        if(flag == 0)
        {
            if(UnityAds.isReady(myConfig.UNITY_INTERSTITIAL_ID))
            {
                // Music is paused and m_bShowing set only when the placement reports ready. show
                // itself also needs a nonempty placement id.
                dGameAppAndroidActivity.Instance.PauseMusic();
                m_bShowing = true;
                if(myConfig.UNITY_INTERSTITIAL_ID.length()>0)
                {
                    UnityAds.show(m_activity, myConfig.UNITY_INTERSTITIAL_ID);
                }

            }
        }
        else if(flag == 1)
        {
            if(UnityAds.isReady(myConfig.UNITY_REWARDED_ID))
            {
                dGameAppAndroidActivity.Instance.PauseMusic();
                m_bShowing = true;
                if(myConfig.UNITY_REWARDED_ID.length()>0)
                {
                    UnityAds.show(m_activity, myConfig.UNITY_REWARDED_ID);
                }
            }
        }
    }
    @Override
    public boolean isInterstitialAvailable(int flag)
    {
        // Reports false before the SDK has been initialised, so the aggregate list skips this
        // provider.
        if(!m_bInited) return false;

        if(flag == 0)
        {
            Log.i(TAG,"isInterstitialAvailable "+flag+" "+UnityAds.isReady(myConfig.UNITY_INTERSTITIAL_ID));
            return UnityAds.isReady(myConfig.UNITY_INTERSTITIAL_ID);
        }
        else if(flag ==1)
        {
            Log.i(TAG,"isInterstitialAvailable "+flag+" "+UnityAds.isReady(myConfig.UNITY_REWARDED_ID));
            return UnityAds.isReady(myConfig.UNITY_REWARDED_ID);
        }
        else
            return false;
    }
    @Override
    public boolean isInterstitialShowing(int flag)
    {
        // The flag is ignored, because one flag covers both placements.
        return m_bShowing;
    }

    @Override
    public void onUnityAdsReady(String placementId)
    {
        Log.i(TAG,"onUnityAdsReady "+placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId)
    {
        Log.i(TAG,"onUnityAdsStart "+placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
    {
        Log.i(TAG,"onUnityAdsFinish "+placementId);
        dGameAppAndroidActivity.Instance.ResumeMusic();
        m_bShowing=false;

        // The close time is stored in myPlayableTT's static field rather than in this class.
        myPlayableTT.m_lastCloseVideoTime = System.currentTimeMillis();

        // Any placement other than the interstitial id counts as rewarded, and the reward is
        // confirmed with true whatever finishState says.
        if(placementId.equals(myConfig.UNITY_INTERSTITIAL_ID))
        {
            dGameAppAndroidActivity.Instance.OnInterstitialVideoClosed();
        }
        else
        {
            dGameAppAndroidActivity.Instance.OnRewardedVerify(true);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str)
    {
        Log.i(TAG,"onUnityAdsError "+str);
        // Music is resumed only if a show had been started, which matches the pause done in
        // ShowAdInterstitial.
        if(m_bShowing) dGameAppAndroidActivity.Instance.ResumeMusic();
        m_bShowing=false;
    }


}

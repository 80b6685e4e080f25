/*
 * Base class for one ad provider: it keeps the activity from Init and a user id, while its other
 * methods do nothing or answer 0 or false, so a subclass overrides only what its network offers.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

public abstract class myPlayable
{
    protected Activity m_activity;
    protected String m_userId;

    public void Init(Activity activity)
    {
        m_activity = activity;
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void doRequestRewardedVideo()
    {
    }

    /**
     * myPlayableTT puts this id into each ad request, so set it before Init for it to reach the
     * first loads.
     */
    public void SetAdInterstitialUserId(String user_id)
    {
        m_userId = user_id;
    }

    public String GetAdInterstitialUserId()
    {
        return m_userId;
    }

    public int isLastVideoCloseTime()
    {
        return 0;
    }

    public boolean ShowBanner(boolean bShow, final int flag)
    {
        return false;
    }

    public boolean ShowNative(boolean bShow, final int flag, float left, float top, float right, float bottom, boolean bShowOnTopCanvas)
    {
        return false;
    }

    public void ShowAdInterstitial(final int flag)
    {
    }

    public boolean isInterstitialAvailable(int flag)
    {
        return false;
    }

    public boolean isInterstitialShowing(int flag)
    {
        return false;
    }
}

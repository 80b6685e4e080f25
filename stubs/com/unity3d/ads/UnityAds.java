// Stand-in for the Unity Ads SDK: an ad plays through at once.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds
{
    public enum FinishState
    {
        COMPLETED
    }

    public enum UnityAdsError
    {
        INVALID_ARGUMENT, SHOW_ERROR
    }

    private static IUnityAdsListener s_listener;
    private static String s_gameId = "";

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener)
    {
        s_listener = listener;
        s_gameId = gameId;
        if (gameId.length() == 0) listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
    }

    public static boolean isReady(String placementId)
    {
        // Ready once game and placement ids are non-empty; onUnityAdsReady never fires, unlike
        // Unity Ads, which reports it after loading.
        return s_listener != null && s_gameId.length() > 0 && placementId.length() > 0;
    }

    public static void show(Activity activity, String placementId)
    {
        if (!isReady(placementId))
        {
            if (s_listener != null) s_listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready: " + placementId);
            return;
        }
        s_listener.onUnityAdsStart(placementId);
        s_listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}

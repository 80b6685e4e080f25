/*
 * Holds the ad ids as static strings, one group per ad network, all empty until set; myPlayableTT
 * treats an empty id as an ad kind that is not configured and skips or fails that request.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

// The ad ids, read from config.ini by myPlayableAll.InitConfig
public class myConfig
{
    public static String GOOGLE_AD_APP_ID = "", GOOGLE_AD_BANNER_ID = "", GOOGLE_AD_INTERSTITIAL_ID = "", GOOGLE_AD_REWARDED_ID = "";

    public static String TT_APP_ID = "", TT_INTERSTITIAL_ID = "", TT_FULLSCREENVIDEO_ID = "", TT_BANNER_ID = "", TT_REWARDED_ID = "",
            TT_NATIVE_ID = "", TT_SPLASH_ID = "";

    public static String UNITY_GAME_ID = "", UNITY_INTERSTITIAL_ID = "", UNITY_REWARDED_ID = "";

    public static String TOPON_APP_ID = "", TOPON_APP_KEY = "", TOPON_REWARDED_ID = "", TOPON_FULLSCREENVIDEO_ID = "",
            TOPON_BANNER_ID = "", TOPON_SPLASH_AD = "", TOPON_NATIVE_ID = "", TOPON_INTERSTITIAL_ID = "";
}

/*
 * Puts several ad providers behind one myPlayable and forwards calls to an ordered list of them,
 * where index 0 is tried first. Init adds a TT provider when a TT app id is set. InitConfig copies
 * ini keys into myConfig, puts Unity and TT at the front of the list, and then replays the user id
 * and the banner and native requests stored earlier. Show calls walk the list and stop at the
 * first provider that succeeds or reports availability. A failed rewarded availability check can
 * add a Unity provider to the end of the list.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

import java.util.Vector;

/**
 * myPlayable 把 TT 与 Unity 都封装到一起，自动兼容 哪个能播放就播放哪个
 * 并且前面的一个加载出问题了，会自动用后面的继续显示
 */

public class myPlayableAll extends myPlayable
{

    /**
     * Order decides priority: InitConfig inserts at index 0, while Init and
     * isInterstitialAvailable append at the end.
     */
    protected Vector<myPlayable> m_list;
    /**
     * Set by Init or InitConfig. Until then ShowBanner and ShowNative only store the request,
     * ShowAdInterstitial does nothing and isInterstitialAvailable returns false.
     */
    protected boolean m_bConfigInited;

    public myPlayableAll()
    {
        m_list = new Vector<myPlayable>();
    }


    public void InitConfig(IniReader reader)
    {
        m_bConfigInited=true;

        // A field changes only when its key is present, so missing keys leave the earlier myConfig
        // values in place.
        if (reader.hasKey("google_appid"))
            myConfig.GOOGLE_AD_APP_ID = reader.getValue("google_appid");
        if (reader.hasKey("google_banner"))
            myConfig.GOOGLE_AD_BANNER_ID = reader.getValue("google_banner");
        if (reader.hasKey("google_interstitial"))
            myConfig.GOOGLE_AD_INTERSTITIAL_ID = reader.getValue("google_interstitial");
        if (reader.hasKey("google_rewarded"))
            myConfig.GOOGLE_AD_REWARDED_ID = reader.getValue("google_rewarded");

        if (reader.hasKey("tt_appid"))
            myConfig.TT_APP_ID = reader.getValue("tt_appid");
        if (reader.hasKey("tt_interstitial"))
            myConfig.TT_INTERSTITIAL_ID = reader.getValue("tt_interstitial");
        if (reader.hasKey("tt_fullscreenvideo"))
            myConfig.TT_FULLSCREENVIDEO_ID = reader.getValue("tt_fullscreenvideo");
        if (reader.hasKey("tt_banner"))
            myConfig.TT_BANNER_ID = reader.getValue("tt_banner");
        if (reader.hasKey("tt_rewarded"))
            myConfig.TT_REWARDED_ID = reader.getValue("tt_rewarded");
        if (reader.hasKey("tt_native"))
            myConfig.TT_NATIVE_ID = reader.getValue("tt_native");
        if (reader.hasKey("tt_splash"))
            myConfig.TT_SPLASH_ID = reader.getValue("tt_splash");

        if (reader.hasKey("unity_appid"))
            myConfig.UNITY_GAME_ID = reader.getValue("unity_appid");
        if (reader.hasKey("unity_interstitial"))
            myConfig.UNITY_INTERSTITIAL_ID = reader.getValue("unity_interstitial");
        if (reader.hasKey("unity_rewarded"))
            myConfig.UNITY_REWARDED_ID = reader.getValue("unity_rewarded");

        if (reader.hasKey("topon_appid"))
            myConfig.TOPON_APP_ID = reader.getValue("topon_appid");
        if (reader.hasKey("topon_appkey"))
            myConfig.TOPON_APP_KEY = reader.getValue("topon_appkey");
        if (reader.hasKey("topon_rewarded"))
            myConfig.TOPON_REWARDED_ID = reader.getValue("topon_rewarded");
        if (reader.hasKey("topon_fullscreenvideo"))
            myConfig.TOPON_FULLSCREENVIDEO_ID = reader.getValue("topon_fullscreenvideo");
        if (reader.hasKey("topon_banner"))
            myConfig.TOPON_BANNER_ID = reader.getValue("topon_banner");
        if (reader.hasKey("topon_splash"))
            myConfig.TOPON_SPLASH_AD = reader.getValue("topon_splash");
        if (reader.hasKey("topon_native"))
            myConfig.TOPON_NATIVE_ID = reader.getValue("topon_native");
        if (reader.hasKey("topon_interstitial"))
            myConfig.TOPON_INTERSTITIAL_ID = reader.getValue("topon_interstitial");

        // Unity goes to index 0 first and TT goes to index 0 afterwards, so TT ends up ahead of
        // Unity. Example: after Init the list is [TT]; with both ids set, Unity makes it [Unity,
        // TT], the loop below takes TT out to give [Unity], and reinserting TT gives [TT, Unity].
        if (myConfig.UNITY_GAME_ID.length() > 0)
        {
            myPlayable p = new myPlayableUnity();
            p.Init(m_activity);
            m_list.insertElementAt(p, 0);
        }

        if (myConfig.TT_APP_ID.length() > 0)
        {
            // Reuse the TT that Init added, if any
            myPlayable p = null;
            // Takes out the myPlayableTT that Init created, so it is reused at the front and not
            // created and initialised a second time.
            for (int i = 0; i < m_list.size(); ++i)
            {
                if (m_list.get(i) instanceof myPlayableTT) p = m_list.remove(i);
            }
            if (p == null)
            {
                p = new myPlayableTT();
                p.Init(m_activity);
            }
            m_list.insertElementAt(p, 0);
        }


        // Sends the stored user id again so providers added above receive it too.
        if(GetAdInterstitialUserId()!=null && GetAdInterstitialUserId().length()>0)
        {
            SetAdInterstitialUserId(GetAdInterstitialUserId());
        }
        // Replays the banner and native requests that ShowBanner and ShowNative recorded, so newly
        // listed providers show them.
        if(m_bShowBannerAd) ShowBanner(true, m_nShowBannerFlag);
        if(m_bShowNativeAd) ShowNative(true, m_nShowNativeFlag, m_fShowNativeLeft, m_fShowNativeTop, m_fShowNativeRight, m_fShowNativeBottom,m_bShowNativeAdOnTop);
    }

    /**
     * Lifecycle events are not passed on to the listed providers.
     */
    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void Init(Activity activity)
    {
        super.Init(activity);
        // The gate opens here as well, so show calls go through after Init even if InitConfig is
        // never called.
        m_bConfigInited=true;

        // 先用 TT 试试
        if (myConfig.TT_APP_ID.length() > 0 )
        {
            myPlayable p = new myPlayableTT();
            p.Init(m_activity);
            m_list.add(p);
        }
        if(GetAdInterstitialUserId()!=null && GetAdInterstitialUserId().length()>0)
        {
            SetAdInterstitialUserId(GetAdInterstitialUserId());
        }

    }

    @Override
    public void doRequestRewardedVideo()
    {
        super.doRequestRewardedVideo();

        // Every provider is asked to request a rewarded video, not only the first one.
        for(int i=0;i<m_list.size();++i)
        {
            m_list.get(i).doRequestRewardedVideo();
        }
    }

    @Override
    public void SetAdInterstitialUserId(String user_id)
    {
        super.SetAdInterstitialUserId(user_id);
        for(int i=0;i<m_list.size();++i)
        {
            m_list.get(i).SetAdInterstitialUserId(user_id);
        }
    }

    @Override
    public int isLastVideoCloseTime()
    {
        // Returns the first nonzero time in list order, or 0 when the list is empty or every
        // provider returns 0.
        for(int i=0;i<m_list.size();++i)
        {
            int t = m_list.get(i).isLastVideoCloseTime();
            if(t != 0 ) return t;
        }
        return 0;
    }

    protected boolean m_bShowBannerAd;
    protected int m_nShowBannerFlag;

    @Override
    public boolean ShowBanner(boolean bShow, final int flag)
    {

        // The request is stored before the gate check so that InitConfig can replay it later.
        m_bShowBannerAd = bShow;
        m_nShowBannerFlag = flag;

        if(!m_bConfigInited) return true;
        // 依次尝试，直到有一个显示成功
        for (int i = 0; i < m_list.size(); ++i) {
            // Stops at the first provider that returns true. The method returns true even when no
            // provider shows the banner.
            if (m_list.get(i).ShowBanner(bShow, flag)) break;
        }

        return true;
    }


    protected boolean m_bShowNativeAd;
    protected int m_nShowNativeFlag;

    protected float m_fShowNativeLeft;
    protected float m_fShowNativeTop;
    protected float m_fShowNativeRight;
    protected float m_fShowNativeBottom;
    protected boolean  m_bShowNativeAdOnTop;

    @Override
    public boolean ShowNative(boolean bShow, final int flag, float left, float top, float right, float bottom , boolean bShowOnTopCanvas)
    {
        m_bShowNativeAd = bShow;
        m_nShowNativeFlag = flag;
        m_fShowNativeLeft = left;
        m_fShowNativeTop = top;
        m_fShowNativeRight = right;
        m_fShowNativeBottom = bottom;
        m_bShowNativeAdOnTop = bShowOnTopCanvas;

        if(!m_bConfigInited) return true;
        // 依次尝试，直到有一个显示成功
        for (int i = 0; i < m_list.size(); ++i)
        {
            if(m_list.get(i).ShowNative(bShow, flag,left,top,right,bottom,bShowOnTopCanvas)) break;
        }

        return true;
    }
    @Override
    public void ShowAdInterstitial(final int flag)
    {
        if(!m_bConfigInited) return;
        for(int i=0;i<m_list.size();++i)
        {
            // Shows the ad through the first provider that reports it ready for this flag. If none
            // is ready, nothing happens.
            if(m_list.get(i).isInterstitialAvailable(flag))
            {
                // 用第一个能用的
                m_list.get(i).ShowAdInterstitial(flag);
                break;
            }

        }
    }
    @Override
    public boolean isInterstitialAvailable(int flag)
    {
        if(!m_bConfigInited) return false;
        for(int i=0;i<m_list.size();++i)
        {
            if(m_list.get(i).isInterstitialAvailable(flag))
            {
                return true;
            }
        }

        // Fallback for flag 1 only, and only while no myPlayableUnity has initialised the SDK. The
        // new provider goes last and this call still returns false; because Init sets the static
        // flag, later calls do not add another one.
        if(flag == 1 && !myPlayableUnity.m_bInited)
        {
            // 如果 TT 失败了，那就试试 Unity
            if (myConfig.UNITY_GAME_ID.length() > 0)
            {
                myPlayable p = new myPlayableUnity();
                p.Init(m_activity);
                m_list.add(p);
            }

        }

        return false;
    }
}

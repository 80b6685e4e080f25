/*
 * Robolectric tests that start the real activity against the stub ad SDKs, whose loads answer and
 * whose videos play through before the call returns, so each show's callbacks are checked right
 * after it through ShadowLog lines under the dGameApp and Uads tags. Helpers reach into
 * myPlayableAll's m_list to inspect or alter single providers.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class dGameAppAndroidActivityTest
{
    dGameAppAndroidActivity a;
    ViewGroup content;

    @Before
    public void start() throws Exception
    {
        // Reset runs before the activity is built because onCreate reads the config asset and
        // starts the providers; the log is cleared afterward so startup lines stay out of
        // assertions.
        reset();
        a = Robolectric.buildActivity(dGameAppAndroidActivity.class).setup().get();
        content = a.findViewById(android.R.id.content);
        ShadowLog.clear();
    }

    // Static state outlives a test in Robolectric
    static void reset() throws Exception
    {
        // Every public field of myConfig is a static String, so each can be set to empty with a
        // null target.
        for (Field f : myConfig.class.getFields()) f.set(null, "");
        myPlayableUnity.m_bInited = false;
        myPlayableTT.m_lastCloseVideoTime = 0;
    }

    myPlayableTT tt(int i)
    {
        return (myPlayableTT) a.m_playable.m_list.get(i);
    }

    static String names(myPlayableAll all)
    {
        String s = "";
        for (myPlayable p : all.m_list) s += p.getClass().getSimpleName() + " ";
        return s;
    }

    static String log(String tag)
    {
        String s = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) s += item.msg + ", ";
        return s;
    }

    @Test
    public void start_readsConfigAndBuildsProviders()
    {
        assertEquals("5000000 rewardedVideo", myConfig.TT_APP_ID + " " + myConfig.UNITY_REWARDED_ID);
        assertEquals("myPlayableTT myPlayableUnity ", names(a.m_playable));
    }

    @Test
    public void unityPlaysWhenNoProviderAheadHasAVideo()
    {
        // With TT's two videos gone, both flags must be served by Unity; its rewarded path logs
        // ResumeMusic before OnRewardedVerify, unlike TT's.
        tt(0).m_fullScreenVideoAd = null;
        tt(0).m_rewardVideoAd = null;

        for (int flag = 0; flag < 2; ++flag)
        {
            assertTrue(a.m_playable.isInterstitialAvailable(flag));
            a.m_playable.ShowAdInterstitial(flag);
        }
        assertEquals("PauseMusic, ResumeMusic, OnInterstitialVideoClosed, PauseMusic, ResumeMusic, OnRewardedVerify true, ", log("dGameApp"));
        assertEquals(1, a.m_nRewardedCount);
    }

    @Test
    public void userIdAndRewardedRequestReachEveryProvider() throws Exception
    {
        // As when the activity is created again, ids still set
        a.m_playable = new myPlayableAll();
        // The user id is set before Init, and every provider built afterward is expected to carry
        // it.
        a.m_playable.SetAdInterstitialUserId("player7");
        a.m_playable.Init(a);
        a.m_playable.InitConfig(new IniReader(a.getAssets().open("config.ini")));
        assertEquals("myPlayableTT myPlayableUnity ", names(a.m_playable));
        for (myPlayable p : a.m_playable.m_list) assertEquals("player7", p.GetAdInterstitialUserId());

        // Moving the first provider to the end puts TT at index 1, checking that a rewarded
        // request reaches a provider not at the head.
        a.m_playable.m_list.add(a.m_playable.m_list.remove(0));
        tt(1).m_rewardVideoAd = null;
        a.m_playable.doRequestRewardedVideo();
        assertTrue(tt(1).isInterstitialAvailable(1));
    }

    @Test
    public void harmlessMistakeShowsNothing() throws Exception
    {
        reset();
        // Covers the reader's skips: a section, ; and # lines, a blank line and a key without =,
        // plus trimming of the spaced key and value.
        IniReader reader = new IniReader(new ByteArrayInputStream("[ads]\n;a=1\n#b=2\n\n unity_appid = 7 \nunity_interstitial\n".getBytes()));
        assertEquals("7", reader.getValue("unity_appid"));
        assertFalse(reader.hasKey("unity_interstitial") || reader.hasKey(";a") || reader.hasKey("#b"));

        // With no full-screen ad and only a Unity app id, flag 0 has no provider, and showing must
        // not even pause music.
        tt(0).m_fullScreenVideoAd = null;
        a.m_playable.InitConfig(reader);
        assertFalse(a.m_playable.isInterstitialAvailable(0));
        a.m_playable.ShowAdInterstitial(0);
        assertEquals("", log("dGameApp"));
    }

    @Test
    public void rewardedRequestAddsUnityWhenNoProviderIsReady() throws Exception
    {
        reset();
        myConfig.UNITY_GAME_ID = myConfig.UNITY_REWARDED_ID = "1";
        myPlayableAll all = new myPlayableAll();
        all.Init(a);
        // The first rewarded query is expected to answer false yet leave Unity in the list, so the
        // second answers true.
        assertFalse(all.isInterstitialAvailable(1));
        assertEquals("myPlayableUnity ", names(all));
        assertTrue(all.isInterstitialAvailable(1));
    }

    @Test
    public void ttAloneShowsItsVideosAndLoadsTheNext()
    {
        a.m_playable.ShowAdInterstitial(0);
        a.m_playable.ShowAdInterstitial(1);
        assertEquals("PauseMusic, ResumeMusic, OnInterstitialVideoClosed, PauseMusic, OnRewardedVerify true, ResumeMusic, ", log("dGameApp"));
        // TT's own ads were ready, so Unity must not have started a video.
        assertFalse(log("Uads").contains("onUnityAdsStart"));
        assertTrue(a.m_playable.isLastVideoCloseTime() > 0 && tt(0).isInterstitialAvailable(0) && tt(0).isInterstitialAvailable(1));
    }

    @Test
    public void bannerShowsAcrossTheBottomAndHides() throws Exception
    {
        // The aggregate still answers true with no banner id, but no view may appear.
        myConfig.TT_BANNER_ID = "";
        assertTrue(a.m_playable.ShowBanner(true, 0));
        assertEquals(0, content.getChildCount());

        // Asked for before the config is read, it shows once InitConfig runs.
        myPlayableAll all = new myPlayableAll();
        all.ShowBanner(true, 0);
        all.Init(a);
        all.InitConfig(new IniReader(a.getAssets().open("config.ini")));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        // Gravity.BOTTOM is 80 and MATCH_PARENT is -1.
        assertEquals("80 -1", params.gravity + " " + params.width);
        all.ShowBanner(false, 0);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void nativeCoversTheRectangleAndHides()
    {
        a.m_playable.ShowNative(true, 0, 0.25f, 0.5f, 0.75f, 1f, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        // Robolectric's default screen is 320 by 470 pixels: 0.25 and 0.5 give margins 80 and 235,
        // and the 0.5 by 0.5 box is 160 by 235.
        assertEquals("80 235 160 235", params.leftMargin + " " + params.topMargin + " " + params.width + " " + params.height);
        a.m_playable.ShowNative(false, 0, 0, 0, 0, 0, false);
        assertEquals(0, content.getChildCount());
    }
}

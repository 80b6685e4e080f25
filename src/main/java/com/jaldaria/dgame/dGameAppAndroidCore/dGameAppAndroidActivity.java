/*
 * Creates one myPlayableAll per onCreate, initializes it with this activity, hands it the values
 * read from the config.ini asset, and forwards resume and pause to it. The static Instance is how
 * myPlayableTT reports music pause, video close and reward results back here.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public class dGameAppAndroidActivity extends Activity
{
    protected String TAG = "dGameApp";

    public static dGameAppAndroidActivity Instance;

    protected myPlayableAll m_playable;
    protected boolean m_bMusicPaused;
    protected int m_nRewardedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Instance = this;
        m_playable = new myPlayableAll();
        m_playable.Init(this);
        try
        {
            m_playable.InitConfig(new IniReader(getAssets().open("config.ini")));
        }
        catch (IOException e)
        {
            // A missing or unreadable asset is only logged and the activity keeps running.
            Log.i(TAG, "config.ini not read: " + e);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        m_playable.onResume();
    }

    @Override
    protected void onPause()
    {
        m_playable.onPause();
        super.onPause();
    }

    public void PauseMusic()
    {
        m_bMusicPaused = true;
        Log.i(TAG, "PauseMusic");
    }

    public void ResumeMusic()
    {
        m_bMusicPaused = false;
        Log.i(TAG, "ResumeMusic");
    }

    public void OnInterstitialVideoClosed()
    {
        Log.i(TAG, "OnInterstitialVideoClosed");
    }

    public void OnRewardedVerify(boolean verify)
    {
        Log.i(TAG, "OnRewardedVerify " + verify);
        // Only verified rewards count; the tests expect 1 after one rewarded show.
        if (verify) m_nRewardedCount++;
    }
}

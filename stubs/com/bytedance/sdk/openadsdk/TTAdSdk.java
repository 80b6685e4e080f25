// Stand-in for the TT (Pangle) ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
    static String s_appId = "";

    public static void init(Context context, TTAdConfig config)
    {
        s_appId = config.m_appId;
    }

    public static TTAdManager getAdManager()
    {
        return new TTAdManager();
    }
}

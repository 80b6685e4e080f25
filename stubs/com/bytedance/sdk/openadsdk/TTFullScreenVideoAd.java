// Stand-in for the TT (Pangle) ad SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd
{
    public interface FullScreenVideoAdInteractionListener
    {
        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener m_listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener)
    {
        m_listener = listener;
    }

    // The video plays through at once.
    public void showFullScreenVideoAd(Activity activity)
    {
        m_listener.onAdClose();
    }
}

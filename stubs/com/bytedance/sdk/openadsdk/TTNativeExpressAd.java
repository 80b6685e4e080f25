// Stand-in for the TT (Pangle) ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd
{
    private View m_view;

    TTNativeExpressAd(Context context)
    {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        m_view = view;
    }

    public View getExpressAdView()
    {
        return m_view;
    }

    public void destroy()
    {
        m_view = null;
    }
}

// Stand-in for the TT (Pangle) ad SDK.
// A load answers at once: onError without an app id or a code id, else an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative
{
    public interface ErrorListener
    {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener
    {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener
    {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener
    {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private Context m_context;

    TTAdNative(Context context)
    {
        m_context = context;
    }

    private static boolean Failed(AdSlot slot, ErrorListener listener)
    {
        // Only empty app and code ids fail here; the real SDK requests ads over the network and
        // can fail for other reasons.
        String error = TTAdSdk.s_appId.length() == 0 ? "no app id" : slot.m_codeId.length() == 0 ? "empty code id" : null;
        if (error != null) listener.onError(-1, error);
        return error != null;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener)
    {
        if (!Failed(slot, listener)) listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener)
    {
        if (!Failed(slot, listener)) listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        if (!Failed(slot, listener)) listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(m_context)));
    }
}

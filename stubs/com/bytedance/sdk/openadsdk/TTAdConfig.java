// Stand-in for the TT (Pangle) ad SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig
{
    String m_appId;

    public static class Builder
    {
        private TTAdConfig m_config = new TTAdConfig();

        public Builder appId(String appId)
        {
            m_config.m_appId = appId;
            return this;
        }

        public TTAdConfig build()
        {
            return m_config;
        }
    }
}

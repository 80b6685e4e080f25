// Stand-in for the TT (Pangle) ad SDK.
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
    String m_codeId;
    String m_userId;

    public static class Builder
    {
        private AdSlot m_slot = new AdSlot();

        public Builder setCodeId(String codeId)
        {
            m_slot.m_codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId)
        {
            m_slot.m_userId = userId;
            return this;
        }

        public AdSlot build()
        {
            return m_slot;
        }
    }
}

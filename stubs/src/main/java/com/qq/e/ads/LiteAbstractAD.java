package com.qq.e.ads;

import com.qq.e.comm.managers.GDTAdSdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's base of its full-screen ads: bidding notices (kept, not sent),
 * price and extra info. {@link #filled()} reads the stand-in's fill switch.
 */
public abstract class LiteAbstractAD {

    protected boolean filled() {
        return GDTAdSdk.fill;
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /**
     * Sends nothing here, while the real SDK reports the win.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}

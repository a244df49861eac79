package com.qq.e.ads.cfg;

/** Stand-in for the GDT ad SDK's MultiProcessFlag. */
public class MultiProcessFlag {

    /**
     * Ignored here, unlike the real SDK, which records the flag.
     */
    public static void setMultiProcess(boolean multiProcess) {
    }
}

package com.umeng.umcrash;

/** Stand-in for the crash-report callback of the Umeng crash SDK (com.umeng.umcrash); see UMCrash. */
public interface UMCrashCallback {
    String onCallback();
}

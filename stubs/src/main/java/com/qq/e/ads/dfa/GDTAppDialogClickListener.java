package com.qq.e.ads.dfa;

/** Stand-in for the GDT ad SDK's install/open dialog button listener. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int code);
}

package cn.zenbedex.mobrisk;

/** Stand-in for the answer listener of the device risk SDK (cn.zenbedex.mobrisk), which no registry serves. */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}

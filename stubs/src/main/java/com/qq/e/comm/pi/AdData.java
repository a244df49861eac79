package com.qq.e.comm.pi;

/** Stand-in for the GDT ad SDK's AdData: the price data bound to a template ad. */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}

package com.bun.miitmdid.interfaces;

/** Stand-in for the device-id answer of the MSA OAID SDK (com.bun.miitmdid), which no registry serves. */
public interface IdSupplier {
    String getOAID();
}

package cn.shuzilm.core;

/** Stand-in for the id listener of the shuzilm device-id SDK (cn.shuzilm.core), which no registry serves. */
public interface Listener {
    void handler(String id);
}

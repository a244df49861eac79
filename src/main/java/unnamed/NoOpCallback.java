/*
 * Implements the EventCallback lifecycle and error hooks as handlers that do nothing with their
 * arguments, so the class can be passed wherever a callback is required but no reaction is wanted.
 * No state is kept and no method depends on another, so they may be called in any order and any
 * number of times. Each body only reads the clock twice and prints the difference, with a decoded
 * suffix, when it exceeds the fixed threshold.
 */
package unnamed;

import java.util.Map;

/**
 * 空实现回调
  */
public class NoOpCallback implements EventCallback {
    @Override
    public void onStart(Map<String, Object> data) {
        // The two timestamps are taken back to back with no work between them, so the interval is
        // at most a clock tick.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onStop(Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onError(int code, String event, Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onPause(Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onResume(Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onCreate(Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onDestroy(Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onLoad(Map<String, Object> data) {
        // onLoad and onInit, like the others, do nothing with their map and impose no required
        // call order.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onInit(Map<String, Object> data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onFinish(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716174049375L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}

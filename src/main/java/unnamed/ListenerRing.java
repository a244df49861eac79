/*
 * Per-thread recursion guard for rings of forwarding default methods: a default method calls enter
 * before forwarding and exit afterwards, and enter returns false once one listener has gone size -
 * 1 hops on the current thread. The five shared rings differ only in size, the number of names in
 * that event's ring.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 同一回调事件在不同实现里叫不同的名字。监听接口把这些名字的默认实现连成一个环：
 * 调到没覆写的名字就转给环上的下一个名字，直到某个被覆写的名字接住；转满一圈仍没人接就停下。
 */
final class ListenerRing {
    static final ListenerRing SHOWN = new ListenerRing(7);
    static final ListenerRing CLOSED = new ListenerRing(9);
    static final ListenerRing REWARD = new ListenerRing(4);
    static final ListenerRing VIDEO_END = new ListenerRing(4);
    static final ListenerRing ERROR = new ListenerRing(6);

    private final int size;
    /**
     * Hop counts are kept per thread, so callbacks on different threads never share a count, and
     * keyed by identity, so listeners with custom equals are never merged.
     */
    private final ThreadLocal<Map<Object, Integer>> hops = ThreadLocal.withInitial(IdentityHashMap::new);

    ListenerRing(int size) {
        this.size = size;
    }

    /**
     * 记一跳；还没转回起点时返回 true（一圈 size 个名字，从起点往后最多转 size - 1 跳，
     * 所以覆写了某个名字、又调 super 的实现不会被再调一次）。无论结果如何都要配一次 {@link #exit(Object)}
     */
    boolean enter(Object listener) {
        Map<Object, Integer> map = hops.get();
        Integer count = map.get(listener);
        int next = count == null ? 1 : count + 1;
        map.put(listener, next);
        // For SHOWN (size 7), enter returns true for hops 1 to 6 and false on the 7th, which stops
        // the forwarding.
        return next < size;
    }

    void exit(Object listener) {
        Map<Object, Integer> map = hops.get();
        Integer count = map.get(listener);
        // The entry is removed when the outermost call exits, so the map holds no listener after
        // its callback returns.
        if (count == null || count <= 1) {
            map.remove(listener);
        } else {
            map.put(listener, count - 1);
        }
    }
}

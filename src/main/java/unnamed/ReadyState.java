/*
 * ready is a public field, so besides markReady and markNotReady it can be read or set directly.
 */
package unnamed;

/**
 * DeferredTaskQueue 的就绪状态：就绪后排队的任务立即执行，未就绪时先排着。
 */
public class ReadyState {
    public boolean ready;

    public void markReady() {
        ready = true;
    }

    public void markNotReady() {
        ready = false;
    }

    /** 状态只由 DeferredTaskQueue.setReady 写入，读取前没有别的来源要刷新。 */
    public void refresh() {
    }
}

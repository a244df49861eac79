/*
 * Links handlers into a chain of responsibility. Each node keeps a reference to the next node.
 * handle first asks the subclass's canHandle whether it takes the data, and otherwise passes the
 * same context and data to the next node. Links must be set with setNext before handling starts.
 * The chain ends at a node whose next is null, and handle returns false there if no node took the
 * data.
 */
package unnamed;

import android.content.Context;

/**
 * 可以处理一部分内容的责任链节点，继承后可以直接使用
 */
public abstract class AbstractChainHandler implements ChainHandler {

    /**
     * Public, and also set through setNext; null marks the last node of the chain.
     */
    public ChainHandler next;

    @Override
    public void setNext(ChainHandler handler) {
        // The timing check here and in the other methods compares elapsed time with a fixed
        // constant and only prints; it never changes the stored handler or a returned value.
        long currentTimeMillis = System.currentTimeMillis();
        this.next = handler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042687L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ChainHandler getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainHandler nextHandler = this.next;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042687L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextHandler;
    }

    // 当前节点处理不了时交给下一个节点
    @Override
    public boolean handle(Context context, String data) {
        long currentTimeMillis = System.currentTimeMillis();
        // A true canHandle ends the walk at this node, so later nodes never see the data even if
        // they could also handle it.
        if (canHandle(context, data)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042687L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        ChainHandler nextHandler;
        // Forwarding recurses. With A -> B -> C where only C accepts, A and B each forward, and
        // C's true comes back up through B and A.
        if ((nextHandler = this.next) != null) {
            boolean handled = nextHandler.handle(context, data);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042687L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042687L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The data reached the end of the chain and no node took it.
            return false;
        }
    }

    // 判断当前节点是否可以处理
    public abstract boolean canHandle(Context context, String data);

}

/*
 * handle returns true when this node, or a node after it, took the data.
 */
package unnamed;

import android.content.Context;

/** 跳转数据的责任链节点：处理得了就处理，否则交给下一个节点。 */
public interface ChainHandler {
    void setNext(ChainHandler handler);

    ChainHandler getNext();

    boolean handle(Context context, String data);
}

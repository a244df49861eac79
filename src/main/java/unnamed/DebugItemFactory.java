/*
 * Builds debug-list items from their settings: a subclass supplies buildItem, and createItem calls
 * it and then attaches the same setting object to the result. Each item created this way carries
 * the setting it was built from.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试模式列表子项工厂
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    /**
     * Must not return null, because createItem calls a setter on the result straight away.
     */
    public abstract DebugModelItem<T> buildItem(T itemSetting);

    public DebugModelItem createItem(T itemSetting) {
        long used = System.currentTimeMillis();
        DebugModelItem<T> item = buildItem(itemSetting);
        item.setIDebugModelItemSetting(itemSetting);
        used = System.currentTimeMillis() - used;
        if (used > 1716174044526L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

}

/*
 * Orders AdLoader instances by price as a raw Comparator: compare casts both arguments and
 * delegates to compareLoaders, which reads each price, using -1.0 for a null loader, and passes
 * both prices to the inherited compare2. The same instance, including two nulls, returns 0 without
 * calling compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告加载器比较器，继承自DoubleComparator并实现Comparator接口
 * 用于比较两个AdLoader实例的价格
 */
public class AdLoaderComparator extends DoubleComparator implements Comparator {

    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long time = System.currentTimeMillis();
        // Prices are read before the identity check, so getPrice still runs when both arguments
        // are the same loader; a null loader against one priced 2.5 reaches compare2(-1.0, 2.5).
        double price1 = adLoader != null ? adLoader.getPrice() : -1.0d;
        double price2 = adLoader2 != null ? adLoader2.getPrice() : -1.0d;
        if (adLoader == adLoader2) {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1716174042384l) {
                System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int intValue = compare2(price1, price2);
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1716174042384l) {
            System.out.println("" + time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intValue;
    }

    @Override
    public int compare(Object adLoader, Object adLoader2) {
        long time = System.currentTimeMillis();
        // An argument that is neither null nor an AdLoader fails here with ClassCastException.
        int result = compareLoaders((AdLoader) adLoader, (AdLoader) adLoader2);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042384l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

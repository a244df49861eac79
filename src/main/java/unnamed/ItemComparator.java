/*
 * Orders AdSourceInfo2 items by their price field for sorting, casting the raw Comparator
 * arguments and handing the two prices to compare2 from DoubleComparator.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends DoubleComparator implements Comparator {


    @Override
    public int compare(Object o1, Object o2) {
        // Arguments of any other type fail here with a ClassCastException.
        return compareItems((AdSourceInfo2) o1, (AdSourceInfo2) o2);
    }

    public int compareItems(final AdSourceInfo2 item1, final AdSourceInfo2 item2) {
        final double priceA = item1.price;
        final double priceB = item2.price;
        // 当两个对象是同一对象时，很明显它们是相等的
        if (item1 == item2) {
            return 0;
        }
        // 当两个对象不相等，规定一定的排序规则
        return compare2(priceA, priceB);

    }

}

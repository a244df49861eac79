/*
 * Swapping the arguments to Double.compare makes compare2(5.0, 3.0) negative, so sorting is
 * descending.
 */
package unnamed;

/**
 * 按价格排序的比较器的基类（AdLoaderComparator、ItemComparator）：价高的排在前面（取第一个即最优）。
 */
public abstract class DoubleComparator {
    public int compare2(double price1, double price2) {
        return Double.compare(price2, price1);
    }
}

package unnamed;

/** Remembers which start-up check items (privacy policy, ...) are done in this process. */
public class StandardCheckManager {
    private static int doneItems;

    public static synchronized void markItemDone(int item) {
        doneItems |= 1 << item;
    }

    public static synchronized boolean isItemDone(int item) {
        return (doneItems & (1 << item)) != 0;
    }
}

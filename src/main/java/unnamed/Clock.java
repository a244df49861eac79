/*
 * One shared instance returns wall-clock milliseconds, which can jump when the device time is
 * changed.
 */
package unnamed;

/**
 * 当前时间
 */
public class Clock {

    private static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}

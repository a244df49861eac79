/*
 * Static shortcuts that forward a Runnable to HandlerUtils. They choose between a delayed
 * background post, a delayed main-thread post, an immediate main-thread run and executeTask. Each
 * method only forwards its arguments and returns nothing.
 */
package unnamed;

public final class TaskPoster {

    public static void postDelayed(Runnable task, long delayMillis) {
        long startTime = System.currentTimeMillis();
        // This delayed variant uses the HandlerUtils background path, while postDelayedAtTime uses
        // the main path.
        HandlerUtils.setBackgroundDelayed(task, delayMillis);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049375L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public static void postDelayedAtTime(Runnable task, long tartTime) {
        long startTime = System.currentTimeMillis();
        // tartTime is passed as is to setMainDelayed, and nothing here converts it from an
        // absolute time to a delay.
        HandlerUtils.setMainDelayed(task, tartTime);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049375L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadNow(task);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049375L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    public static void postOnMain(Runnable task) {
        long startTime = System.currentTimeMillis();
        // postOnMain forwards to executeTask rather than to a main-thread method, so HandlerUtils
        // decides which thread runs the task.
        HandlerUtils.executeTask(task);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049375L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}

/*
 * Runs a pausable countdown on an Android Handler. It reports elapsed time through onTick at
 * interval-aligned points, and through onFinish once the total duration is reached. start
 * schedules an immediate tick message; each handled tick folds the real time since startTime into
 * elapsedTime, then either finishes or reschedules itself. pause folds in the running span and
 * removes pending ticks, so elapsedTime carries over across pause and start. The handler and the
 * synchronized public methods lock the same timer instance, and the abstract callbacks run while
 * that lock is held.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PeriodicTimer {

    private final long countDownInterval; // 倒计时时间间隔（毫秒）
    private final long millisInFuture;    // 未来的毫秒数
    /**
     * Running time accumulated up to the checkpoint in startTime. The live total is this value
     * plus the time since startTime.
     */
    private long elapsedTime = 0;         // 经过的时间（毫秒）
    /**
     * Checkpoint in SystemClock.elapsedRealtime milliseconds. That clock keeps counting through
     * deep sleep and is unaffected by wall-clock changes.
     */
    private long startTime;               // 开始时间
    private boolean paused = false;       // 是否暂停

    private static final int MSG_TICK = 1; // 定时器消息的标识
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer. So
     * construction must happen on a Looper thread, and all ticks and callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Locks the same monitor as the synchronized public methods, so a tick cannot
                // interleave with pause, start, reset or updateElapsed.
                synchronized (PeriodicTimer.this) {
                    // A tick already dequeued when pause ran is dropped here and not rescheduled,
                    // which ends the chain.
                    if (!isPaused(PeriodicTimer.this)) { // 未暂停时才处理
                        final long lastTime = getStartTime(PeriodicTimer.this);
                        // The old checkpoint is saved before moving it to now, so each span of
                        // real time is added to elapsedTime exactly once.
                        setStartTime(PeriodicTimer.this, SystemClock.elapsedRealtime()); // 更新开始时间

                        long increase = getStartTime(PeriodicTimer.this) - lastTime;
                        accumulateElapsed(PeriodicTimer.this, increase);                // 将增量累加到经过的时间中
                        // The comparison uses <=, so landing exactly on the total finishes rather
                        // than ticks. After onFinish no further message is sent.
                        if (getMillisInFuture(PeriodicTimer.this) <= getElapsed(PeriodicTimer.this)) {       // 如果超过了未来的时间
                            onFinish(getElapsed(PeriodicTimer.this));                 // 触发完成事件
                        } else { // 否则，触发滴答事件
                            onTick(getElapsed(PeriodicTimer.this));
                            // Remaining time. If it is at most one interval, it becomes the delay
                            // as is, so the last message lands on the finish.
                            long delay = getMillisInFuture(PeriodicTimer.this) - getElapsed(PeriodicTimer.this);
                            if (delay > getCountdownInterval(PeriodicTimer.this)) {
                                // Aligns the next tick to the next whole multiple of the interval
                                // in elapsed time, also subtracting the time spent in onTick.
                                // Example: interval 1000, elapsed 2300 and onTick taking 20 ms
                                // give 1000 - 20 - 300 = 680, so the next tick comes near elapsed
                                // 3000. countDownInterval must be positive, since the modulo
                                // throws on zero.
                                delay = getStartTime(PeriodicTimer.this) + getCountdownInterval(PeriodicTimer.this) - SystemClock.elapsedRealtime() - getElapsed(PeriodicTimer.this) % getCountdownInterval(PeriodicTimer.this);
                            }
                            // If onTick overran its slot, the delay comes out negative. Whole
                            // intervals are then added until it is not, skipping missed slots; for
                            // example -200 with interval 1000 becomes 800.
                            while (delay < 0) {
                                delay += getCountdownInterval(PeriodicTimer.this);
                            }
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                }
            } finally {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    // 构造函数
    public PeriodicTimer(long millisInFuture, long countDownInterval) {
        // Neither value is checked. A total of zero or less makes start call onFinish at once,
        // since elapsedTime begins at 0.
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    // 停止待发送的滴答消息，更新经过的时间并触发滴答事件
    public synchronized PeriodicTimer updateElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Removing the pending tick without sending a new one leaves the timer stopped after this
        // onTick until start is called again.
        handler.removeMessages(MSG_TICK);
        long lastTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        long increase = startTime - lastTime;
        onTick(elapsedTime += increase);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    // 启动定时器
    public synchronized PeriodicTimer start() {
        long currentTimeMillis = System.currentTimeMillis();
        // paused is cleared before the finish check, so even an already finished timer ends up
        // marked as not paused.
        paused = false;
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
        // A fresh checkpoint keeps time spent paused or stopped out of the count. The message is
        // sent with no delay, so the first onTick fires right away with an increase near zero.
        startTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Leaves startTime and any pending tick alone. A running timer keeps ticking, and its next
     * tick counts from zero plus the time since the last checkpoint.
     */
    public synchronized void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        this.elapsedTime = 0;
        this.paused = false;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 获取经过的时间
    public final synchronized long getElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds the live span since the checkpoint without storing it. Example: elapsedTime 2000,
        // startTime 50000 and now 50400 give 2400.
        long elapsed = elapsedTime + SystemClock.elapsedRealtime() - startTime;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsed;
    }

    // 暂停定时器
    public synchronized void pause() {
        long currentTimeMillis = System.currentTimeMillis();
        paused = true;
        // A queued tick shows the timer is running. When none is queued, for example after an
        // earlier pause, nothing is added, so repeated pauses do not count time twice.
        if (handler.hasMessages(MSG_TICK)) { // 运行中：把上次滴答以来的时间累加到经过的时间中
            long lastTime = startTime;
            startTime = SystemClock.elapsedRealtime();
            accumulateElapsed(this, startTime - lastTime);
        }
        // Dropping the queued tick ends the handler chain; a later start sets a new checkpoint and
        // resumes from the saved elapsedTime.
        handler.removeMessages(MSG_TICK);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 累加经过的时间，返回累加后的值
    public static long accumulateElapsed(PeriodicTimer timer, long increase) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = timer.elapsedTime += increase;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsed;
    }

    // 获取开始时间
    public static long getStartTime(PeriodicTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = timer.startTime;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return startTime;
    }

    // 获取未来的毫秒数
    public static long getMillisInFuture(PeriodicTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long millisInFuture = timer.millisInFuture;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return millisInFuture;
    }

    // 获取经过的时间
    public static long getElapsed(PeriodicTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = timer.elapsedTime;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsedTime;
    }

    // 设置开始时间
    public static long setStartTime(PeriodicTimer timer, long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        timer.startTime = startTime;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return startTime;
    }

    // 判断定时器是否暂停
    public static boolean isPaused(PeriodicTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean paused = timer.paused;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return paused;
    }

    // 获取倒计时时间间隔
    public static long getCountdownInterval(PeriodicTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long countDownInterval = timer.countDownInterval;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042390L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return countDownInterval;
    }

    // 触发倒计时完成事件，参数为经过的时间
    public abstract void onFinish(long elapsedMillis);

    // 触发倒计时滴答事件，参数为经过的时间
    public abstract void onTick(long elapsedMillis);
}

/*
 * Schedules one-shot and repeating alarms through AlarmManager, each keyed by an int id, and sends
 * each firing back to the callback stored for that id. Every alarm's PendingIntent carries this
 * scheduler's action string and the id as an extra. The constructor registers an inner receiver
 * for that action, so callbacks arrive only through a scheduler whose receiver is registered. The
 * alarms SparseArray is the shared state: the schedule methods add entries, cancel and cancelAll
 * remove them, and the receiver looks entries up, drops one-shot ones and re-arms repeating ones
 * before invoking the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Bookkeeping for one scheduled alarm: the PendingIntent used to cancel or re-arm it, the
     * callback to invoke, and, for repeating alarms, the interval used when re-arming. One-shot
     * entries store 0 for both flags and interval.
     */
    public class AlarmEntry {
        public AlarmCallback callback;
        public int flags;
        public PendingIntent intent;
        public long interval;
        public boolean repeating;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback alarmCallback, boolean repeating, int flags, long interval) {
            this.intent = pendingIntent;
            this.callback = alarmCallback;
            this.repeating = repeating;
            this.flags = flags;
            this.interval = interval;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        /**
         * Handles each broadcast that matches the registered action. The id is read with default
         * -1 (INVALID_ID), and an id with no entry is ignored. One-shot entries are removed before
         * the callback runs, so hasAlarm already reports false inside onAlarm. Repeating entries
         * are re-armed first because setExactAndAllowWhileIdle and setWindow each fire once. Below
         * API 19 nothing is re-armed, since scheduleRepeating used setRepeating there.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            long srartTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The scheduler's action is on the left, so a broadcast with a null action simply
            // fails the match.
            if (AlarmScheduler.getAction(AlarmScheduler.this).equals(action)) {
                int intExtra = intent.getIntExtra(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), -1);
                AlarmEntry alarmEntry = (AlarmEntry) AlarmScheduler.getAlarms(AlarmScheduler.this).get(intExtra);
                if (alarmEntry != null) {
                    if (!alarmEntry.repeating) {
                        AlarmScheduler.getAlarms(AlarmScheduler.this).remove(intExtra);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            // The next fire is measured from this delivery, not from the previous
                            // target: interval 60000 with delivery at 100500 sets the alarm for
                            // 160500. Any Throwable is swallowed, so a failed re-arm still leaves
                            // the entry stored and still runs the callback.
                            AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(0, System.currentTimeMillis() + alarmEntry.interval, alarmEntry.intent);
                        } catch (Throwable unused) {
                        }
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        // The window starts interval ms from now and is interval ms long, so with
                        // interval 60000 the next delivery may come anywhere from 60000 to 120000
                        // ms after this one.
                        AlarmScheduler.getAlarmManager(AlarmScheduler.this).setWindow(0, System.currentTimeMillis() + alarmEntry.interval, alarmEntry.interval, alarmEntry.intent);
                    }
                    // Runs after the bookkeeping above, with the id taken from the broadcast.
                    alarmEntry.callback.onAlarm(intExtra);
                }
            }
            long endTime = System.currentTimeMillis()-srartTime;
            if (endTime > 1716174042748L){
                System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the id of the alarm that fired, the same id given to scheduleOnce or
     * scheduleRepeating.
     */
    public interface AlarmCallback {
        void onAlarm(int id);
    }

    private static final String EXTRA_ID = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    public static final int INVALID_ID = -1;
    /**
     * Broadcast action shared by every alarm of this instance and the only action its receiver
     * listens for, so schedulers with different actions keep separate alarm sets.
     */
    private String action;
    /**
     * Live alarms by id: holds at most one entry per id, because a later schedule with the same id
     * replaces the earlier entry.
     */
    private SparseArray<AlarmEntry> alarms;
    private AlarmManager alarmManager;
    private Context context;
    private AlarmReceiver receiver;

    /**
     * Gets the AlarmManager and registers the receiver during construction. The stored context is
     * used both for that registration and for every PendingIntent built later.
     */
    public AlarmScheduler(Context context, String action) {
        this.alarmManager = null;
        this.receiver = null;
        this.alarms = new SparseArray<>();
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * Static accessors through which the inner receiver reads the enclosing instance's alarms,
     * AlarmManager and action.
     */
    public static SparseArray getAlarms(AlarmScheduler alarmScheduler) {
        long srartTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> sparseArray = alarmScheduler.alarms;
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sparseArray;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
        long srartTime = System.currentTimeMillis();
        AlarmManager manager = alarmScheduler.alarmManager;
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static String getAction(AlarmScheduler alarmScheduler) {
        long srartTime = System.currentTimeMillis();
        String action = alarmScheduler.action;
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    /**
     * Filters on exactly one action; it is called only from the constructor.
     */
    private void registerReceiver() {
        long srartTime = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(this.action);
        this.context.registerReceiver(this.receiver, intentFilter);
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the system alarm through the stored PendingIntent and then drops the entry. An
     * unknown id, including a one-shot alarm that has already fired, does nothing.
     */
    public void cancel(int id) {
        long srartTime = System.currentTimeMillis();
        AlarmEntry alarmEntry = (AlarmEntry) this.alarms.get(id);
        if (alarmEntry != null) {
            this.alarmManager.cancel(alarmEntry.intent);
            this.alarms.remove(id);
        }
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels each stored PendingIntent by index and clears the map only after the loop, so the
     * indexes stay stable while iterating.
     */
    public void cancelAll() {
        long srartTime = System.currentTimeMillis();
        for (int i = 0; i < this.alarms.size(); i++) {
            this.alarmManager.cancel(((AlarmEntry) this.alarms.valueAt(i)).intent);
        }
        this.alarms.clear();
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from scheduling until cancel or cancelAll, or, for a one-shot alarm, until its
     * broadcast is handled.
     */
    public boolean hasAlarm(int id) {
        long srartTime = System.currentTimeMillis();
        boolean exists = this.alarms.get(id) != null;
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042748L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Sets a single wall-clock alarm delay ms from now. A null callback throws
     * IllegalArgumentException before anything is scheduled. Any exception while building or
     * setting the alarm is printed and swallowed, leaving no entry. Reusing an id yields the same
     * PendingIntent, so AlarmManager replaces the earlier alarm, and the stored entry is replaced
     * too.
     */
    public void scheduleOnce(int id, long delay, boolean wakeup, AlarmCallback alarmCallback) {
        long srartTime = System.currentTimeMillis();
        if (alarmCallback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis()-srartTime;
            if (endTime > 1716174042748L){
                System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, id);
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. The id is used as the request code
            // because PendingIntent matching ignores extras, so without distinct request codes all
            // alarms would share one PendingIntent.
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, id, intent, 134217728);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, this.context, id, intent, 134217728);
            // Example: delay 5000 with the clock at 1000000 gives triggerAt 1005000.
            long triggerAt = delay + System.currentTimeMillis();
            int alarmType = 0;
            // Type 0 is RTC_WAKEUP and type 1 is RTC, so wakeup false lets the alarm wait until
            // the device is awake.
            if (!wakeup) {
                alarmType = 1;
            }
            this.alarmManager.set(alarmType, triggerAt, broadcast);
            // The entry is stored only after set returns, so a failure leaves nothing behind.
            this.alarms.put(id, new AlarmEntry(broadcast, alarmCallback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime2 = System.currentTimeMillis()-srartTime;
        if (endTime2 > 1716174042748L){
            System.out.println(endTime2+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first fire is delay ms from now. Later fires come from the receiver re-arming on API 19
     * and up, or from setRepeating below that. A null callback and failures behave as in
     * scheduleOnce.
     */
    public void scheduleRepeating(int id, long delay, long interval, boolean wakeup, AlarmCallback alarmCallback) {
        long srartTime = System.currentTimeMillis();
        if (alarmCallback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis()-srartTime;
            if (endTime > 1716174042748L){
                System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, id, intent, 134217728);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, this.context, id, intent, 134217728);
            long triggerAt = delay + System.currentTimeMillis();
            int alarmType = 0;
            // The wakeup choice is recorded only in the entry's flags; the AlarmManager calls here
            // and in the receiver all use type 0 (RTC_WAKEUP).
            int entryType = wakeup ? 0 : 1;
            if (Build.VERSION.SDK_INT >= 23) {
                // Only the first fire is set here, as an exact one-shot alarm allowed while idle;
                // interval is used later by the receiver.
                this.alarmManager.setExactAndAllowWhileIdle(alarmType, triggerAt, broadcast);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // Example: delay 1000 and interval 60000 allow the first fire anywhere from 1 to
                // 61 seconds from now.
                this.alarmManager.setWindow(alarmType, triggerAt, interval, broadcast);
            } else {
                this.alarmManager.setRepeating(alarmType, triggerAt, interval, broadcast);
            }
            this.alarms.put(id, new AlarmEntry(broadcast, alarmCallback, true, entryType, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime2 = System.currentTimeMillis()-srartTime;
        if (endTime2 > 1716174042748L){
            System.out.println(endTime2+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

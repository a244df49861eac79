/*
 * Lazily creates one process-wide EventHandler with double-checked locking: getInstance reads the
 * volatile field and, only when it is null, locks on EventHandler.class, rechecks and calls
 * initInstance. initInstance asks the AppComponent module whether events are disabled and which
 * handler class to use, creating that class reflectively and otherwise installing an
 * EventReporter8.
 */
package unnamed;

public class EventSender2 {

    /**
     * Being volatile, a thread that sees a non-null reference also sees the fully constructed
     * handler.
     */
    private static volatile EventHandler instance;

    public static EventHandler getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (EventHandler.class) {
                    // The second check stops two threads that both saw null from creating two
                    // handlers.
                    if (instance == null) {
                        initInstance();
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716174043025L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Must run under the class lock held by getInstance, since it writes instance directly.
     */
    private static void initInstance() {
        long startTime = System.currentTimeMillis();
        AppComponent appComponent = ModuleManager.getModule(AppComponent.class);
        boolean eventDisabled = appComponent.isEventDisabled();
        if (!eventDisabled && appComponent.getEventHandlerClass() != null) {
            Class<? extends EventHandler> eventHandlerClass = appComponent.getEventHandlerClass();
            boolean created = false;
            try {
                // newInstance needs an accessible no-argument constructor; any exception leaves
                // created false, so the default handler is used.
                instance = eventHandlerClass.newInstance();
                created = true;
            } catch (Exception ignored) {
                // fall back to the default handler below
            }
            if (created) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716174043025L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached when events are disabled, no handler class is configured, or reflective creation
        // failed.
        instance = new EventReporter8();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174043025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Base for EventHandler implementations that gives subclasses the shared AppComponent through
 * getAppHost.
 */
package unnamed;

/**
 * 需要全局宿主支持的处理器基类。
 */
public abstract class HostAwareBase implements EventHandler {

    public AppComponent getAppHost() {
        long time = System.currentTimeMillis();
        // Looked up from ModuleManager on every call rather than cached.
        AppComponent module = ModuleManager.getModule(AppComponent.class);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174043025l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return module;
    }
}

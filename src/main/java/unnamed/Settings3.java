/*
 * Holds twelve options (six flags, a timeout, a name and references to a store, handler, resolver
 * and policy) and builds instances only through a nested builder. A caller gets a SettingsBuilder
 * from builder(name), changes builder fields that start from fixed defaults with chained setters,
 * and then calls build(). build() creates a fresh instance and copies every builder field into it
 * through the public static setters. Those static setters can also change any field of an existing
 * instance later, so a built instance is not fixed. Every method except the two constructors wraps
 * its work in a millisecond timing check that prints only when the elapsed time exceeds a large
 * constant.
 */
package unnamed;

/**
 * The class is final and its only constructor is private, so instances come only from code inside
 * this file, in practice SettingsBuilder.build().
 */
public final class Settings3 {

    private boolean secure;
    private boolean debug;
    private CachePolicy policy;
    private DataStore store;
    private boolean cacheable;
    private EventCallback resolver;
    /**
     * No range is enforced here or in either setTimeout, so zero or negative values are stored as
     * given; a builder that never calls setTimeout leaves it at 0.
     */
    private int timeout;
    private boolean async;
    private RequestHandler handler;
    private boolean keepAlive;
    /**
     * Copied from the builder, which received it in builder(name); nothing checks it, so a null
     * name passes through to getName().
     */
    private String name;
    private boolean followRedirects;

    /**
     * Each static setter writes one field of the given instance and returns the value it was
     * passed, not the instance, so these calls cannot be chained; a null settings argument fails
     * with a NullPointerException at the assignment.
     */
    public static boolean setSecure(Settings3 settings, boolean secure) {
        // Wall-clock readings taken before and after the assignment; their difference is the only
        // input to the print check below.
        long timeStart = System.currentTimeMillis();
        settings.secure = secure;
        long timeEnd = System.currentTimeMillis();
        // The elapsed time must exceed the constant before anything prints: an assignment taking 2
        // ms gives 2, which is below it, so the branch is skipped; a negative difference, from the
        // clock being set back between readings, also never passes.
        if (timeEnd - timeStart > 1716174049377L) {
            // The printed line is the elapsed millisecond count followed by whatever
            // StringDecoder.decode returns for these two arrays; decode is called only when this
            // branch runs.
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return secure;
    }

    /**
     * The name given here is stored in the builder's final field and no builder setter changes it,
     * so this call is the only place a built instance's name comes from.
     */
    public static SettingsBuilder builder(String name) {
        long timeStart = System.currentTimeMillis();
        SettingsBuilder tempVar = new SettingsBuilder(name);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public static boolean setAsync(Settings3 settings, boolean async) {
        long timeStart = System.currentTimeMillis();
        settings.async = async;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return async;
    }

    /**
     * Only the reference is stored, so later changes made to the same DataStore object are visible
     * through getStore().
     */
    public static DataStore setStore(Settings3 settings, DataStore store) {
        long timeStart = System.currentTimeMillis();
        settings.store = store;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return store;
    }

    /**
     * Public, so code holding an instance can rename it after build() even though the builder's
     * name was final.
     */
    public static String setName(Settings3 settings, String name) {
        long timeStart = System.currentTimeMillis();
        settings.name = name;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    public static RequestHandler setHandler(Settings3 settings, RequestHandler handler) {
        long timeStart = System.currentTimeMillis();
        settings.handler = handler;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    public static CachePolicy setPolicy(Settings3 settings, CachePolicy policy) {
        long timeStart = System.currentTimeMillis();
        settings.policy = policy;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return policy;
    }

    /**
     * Returns the int passed in unchanged, so the caller gets back exactly what was stored.
     */
    public static int setTimeout(Settings3 settings, int timeout) {
        long timeStart = System.currentTimeMillis();
        settings.timeout = timeout;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timeout;
    }

    public static boolean setKeepAlive(Settings3 settings, boolean keepAlive) {
        long timeStart = System.currentTimeMillis();
        settings.keepAlive = keepAlive;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return keepAlive;
    }

    public static EventCallback setResolver(Settings3 settings, EventCallback resolver) {
        long timeStart = System.currentTimeMillis();
        settings.resolver = resolver;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resolver;
    }

    public static boolean setFollowRedirects(Settings3 settings, boolean followRedirects) {
        long timeStart = System.currentTimeMillis();
        settings.followRedirects = followRedirects;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return followRedirects;
    }

    public static boolean setDebug(Settings3 settings, boolean debug) {
        long timeStart = System.currentTimeMillis();
        settings.debug = debug;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return debug;
    }

    public static boolean setCacheable(Settings3 settings, boolean cacheable) {
        long timeStart = System.currentTimeMillis();
        settings.cacheable = cacheable;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cacheable;
    }

    /**
     * Each getter copies the field into a local before the timing check and returns that copy, so
     * the value is the one read before the optional print.
     */
    public String getName() {
        long timeStart = System.currentTimeMillis();
        String tempVar = name;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public boolean isAsync() {
        long timeStart = System.currentTimeMillis();
        boolean tempVar = async;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public EventCallback getResolver() {
        long timeStart = System.currentTimeMillis();
        EventCallback tempVar = resolver;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public boolean isFollowRedirects() {
        long timeStart = System.currentTimeMillis();
        boolean tempVar = followRedirects;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public boolean isCacheable() {
        long timeStart = System.currentTimeMillis();
        boolean tempVar = cacheable;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public int getTimeout() {
        long timeStart = System.currentTimeMillis();
        int tempVar = timeout;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public RequestHandler getHandler() {
        long timeStart = System.currentTimeMillis();
        RequestHandler tempVar = handler;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public boolean isDebug() {
        long timeStart = System.currentTimeMillis();
        boolean tempVar = debug;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    /**
     * Reads the same field as the other getters do; the explicit this makes no difference here.
     */
    public boolean isSecure() {
        long timeStart = System.currentTimeMillis();
        boolean tempVar = this.secure;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public DataStore getStore() {
        long timeStart = System.currentTimeMillis();
        DataStore tempVar = store;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public CachePolicy getPolicy() {
        long timeStart = System.currentTimeMillis();
        CachePolicy tempVar = policy;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    public boolean isKeepAlive() {
        long timeStart = System.currentTimeMillis();
        boolean tempVar = keepAlive;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1716174049377L) {
            System.out.println(timeEnd - timeStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tempVar;
    }

    /**
     * Leaves every field at the Java default (false, 0, null) until build() runs the static
     * setters; for example secure is false here but true after a default build().
     */
    private Settings3() {
    }

    /**
     * A static nested class, so a builder holds no reference to any Settings3 instance; only its
     * build() creates one.
     */
    public static class SettingsBuilder {

        private CachePolicy policy;
        private DataStore store;
        private EventCallback resolver;
        private int timeout;
        private RequestHandler handler;
        /**
         * Five flags default to true and debug to false; the object references default to null and
         * timeout to 0 until a setter changes them.
         */
        private boolean cacheable = true;
        private boolean followRedirects = true;
        private boolean keepAlive = true;
        private boolean async = true;
        private boolean secure = true;
        private boolean debug = false;
        /**
         * Final and set only in the private constructor, which is why no setName exists on the
         * builder.
         */
        private final String name;

        /**
         * Each builder setter overwrites one field and returns this so calls can be chained;
         * calling the same setter twice keeps the last value.
         */
        public SettingsBuilder setFollowRedirects(boolean followRedirects) {
            long timeStart = System.currentTimeMillis();
            this.followRedirects = followRedirects;
            long timeEnd = System.currentTimeMillis();
            // The builder methods use the same kind of check as the outer class, with a constant
            // one lower, and print only when the elapsed time exceeds it.
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the callback reference as given; null is accepted and later copied into the built
         * instance.
         */
        public SettingsBuilder setResolver(EventCallback resolver) {
            long timeStart = System.currentTimeMillis();
            this.resolver = resolver;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public SettingsBuilder setTimeout(int timeout) {
            long timeStart = System.currentTimeMillis();
            this.timeout = timeout;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Each call returns a new instance holding the builder's current values, so one builder
         * can produce several instances; those instances share the same store, handler, resolver
         * and policy objects because only references are copied.
         */
        public Settings3 build() {
            long timeStart = System.currentTimeMillis();
            // The private constructor leaves fields at their defaults, so every field that should
            // match the builder must be copied below.
            Settings3 tempVar = new Settings3();
            // Each static setter writes a different field, so the order of these twelve calls does
            // not change the result; their return values are ignored.
            Settings3.setStore(tempVar, store);
            Settings3.setHandler(tempVar, handler);
            Settings3.setCacheable(tempVar, cacheable);
            Settings3.setFollowRedirects(tempVar, followRedirects);
            Settings3.setKeepAlive(tempVar, keepAlive);
            Settings3.setSecure(tempVar, secure);
            Settings3.setAsync(tempVar, async);
            Settings3.setTimeout(tempVar, timeout);
            Settings3.setDebug(tempVar, debug);
            // The name comes from the builder's final field, fixed when builder(name) was called.
            Settings3.setName(tempVar, name);
            Settings3.setResolver(tempVar, resolver);
            Settings3.setPolicy(tempVar, policy);
            // This timing check covers all twelve setter calls, each of which also runs its own
            // check, so one build() can print up to thirteen lines.
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tempVar;
        }

        /**
         * Overrides the default of true; calling it after build() does not affect instances
         * already built.
         */
        public SettingsBuilder setAsync(boolean async) {
            long timeStart = System.currentTimeMillis();
            this.async = async;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public SettingsBuilder setSecure(boolean secure) {
            long timeStart = System.currentTimeMillis();
            this.secure = secure;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the policy reference; a builder that never calls this yields an instance whose
         * getPolicy() returns null.
         */
        public SettingsBuilder setPolicy(CachePolicy policy) {
            long timeStart = System.currentTimeMillis();
            this.policy = policy;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public SettingsBuilder setCacheable(boolean cacheable) {
            long timeStart = System.currentTimeMillis();
            this.cacheable = cacheable;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the handler reference as given; null is accepted and passes straight through to
         * the built instance.
         */
        public SettingsBuilder setHandler(RequestHandler handler) {
            long timeStart = System.currentTimeMillis();
            this.handler = handler;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public SettingsBuilder setStore(DataStore store) {
            long timeStart = System.currentTimeMillis();
            this.store = store;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public SettingsBuilder setKeepAlive(boolean keepAlive) {
            long timeStart = System.currentTimeMillis();
            this.keepAlive = keepAlive;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The only flag whose default is false, so a built instance has debug off unless this is
         * called with true.
         */
        public SettingsBuilder setDebug(boolean debug) {
            long timeStart = System.currentTimeMillis();
            this.debug = debug;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1716174049376L) {
                System.out.println(timeEnd - timeStart +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Private, but still reachable from Settings3.builder because code in a top-level class
         * can use the private members of its nested classes.
         */
        private SettingsBuilder(String name) {
            this.name = name;
        }
    }
}

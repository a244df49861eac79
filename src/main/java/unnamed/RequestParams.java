/*
 * Bundles a tag, an optional listener and an optional name for a request. Values are built through
 * Builder: newBuilder fixes the tag, setListener and setName fill the rest, and build copies
 * everything into a fresh instance through the static setter helpers. Only setName clears
 * useDefaultName. A request built without it reports useDefaultName true and a null name. Getters
 * return the stored values as they are.
 */
package unnamed;

public final class RequestParams {
    private String tag;
    private Config config;
    /**
     * False on a bare instance; build always overwrites it with the builder's value.
     */
    private boolean useDefaultName;
    private String name;
    private Callback3 listener;

    /**
     * Private, so instances come only from Builder.build.
     */
    private RequestParams() {
    }

    public static Builder newBuilder(String tag) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tagValue = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    public Config getConfig() {
        long startTime = System.currentTimeMillis();
        Config config = RequestParams.this.config;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049372L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public boolean isUseDefaultName() {
        long startTime = System.currentTimeMillis();
        boolean result = useDefaultName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049372L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String nameValue = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049372L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nameValue;
    }

    public Callback3 getListener() {
        long startTime = System.currentTimeMillis();
        Callback3 l = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Collects values before build. Each setter returns the builder for chaining, and one builder
     * can build several instances that hold the same values.
     */
    public static class Builder {
        private final String tag;
        private Callback3 listener;
        private String name;
        /**
         * True until setName is called. setName(null) still sets it to false, which leaves name
         * null with useDefaultName false.
         */
        private boolean useDefaultName = true;

        /**
         * Private; callers obtain a builder through newBuilder, which supplies the fixed tag.
         */
        private Builder(String tag) {
            this.tag = tag;
        }

        public Builder setListener(Callback3 l) {
            long startTime = System.currentTimeMillis();
            listener = l;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174049372L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            useDefaultName = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new instance, so changes to the builder afterwards do not reach
         * instances already built.
         */
        public RequestParams build() {
            long startTime = System.currentTimeMillis();
            RequestParams p = new RequestParams();
            RequestParams.setListener(p, listener);
            RequestParams.setTag(p, tag);
            RequestParams.setName(p, name);
            RequestParams.setUseDefaultName(p, useDefaultName);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174049372L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    /**
     * These static helpers write private fields directly on whatever instance is given, so code
     * outside build can change an instance after creation. Each returns the value it wrote, and a
     * null rs throws NullPointerException.
     */
    public static Callback3 setListener(RequestParams rs, Callback3 l) {
        long startTime = System.currentTimeMillis();
        rs.listener = l;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public static String setTag(RequestParams rs, String tag) {
        long startTime = System.currentTimeMillis();
        rs.tag = tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049372L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String setName(RequestParams rs, String name) {
        long startTime = System.currentTimeMillis();
        rs.name = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static boolean setUseDefaultName(RequestParams rs, boolean b) {
        long startTime = System.currentTimeMillis();
        rs.useDefaultName = b;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049372L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

}

/*
 * Carries eight request settings and hands each one out only in transformed form through
 * ParamSigner. Instances come from Builder alone: newBuilder returns an empty Builder, its setters
 * collect values, and build copies them into a new UrlParams through the static setX(UrlParams,
 * value) helpers, because the constructor is private. Each getXParam method fetches the
 * ParamSigner singleton and passes it two strings from IIi1Ill.li1llI1ll plus one field. The
 * signer method is getAppSecureKey, getAppPartner, getAppKey or getAppId, and the getter returns
 * that call's result unchanged. Every method prints its elapsed milliseconds only above a fixed
 * constant.
 */
package unnamed;

/**
 *
 * 参数
 */
public final class UrlParams {

    /**
     * These fields are written only by the static setX helpers, which build calls. A field stays
     * null when the matching Builder setter was never called.
     */
    private String token;
    private String deviceId;
    private String channel;
    private String version;
    private String language;
    private String region;
    private String appKey;
    private String secret;

    /**
     * 构建对象
     *
     * @return Builder类
     */
    public static Builder newBuilder() {

        final long start = System.currentTimeMillis();

        // Each call yields a fresh Builder with every field null; builders are never shared or
        // reused.
        Builder builder = new Builder();

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * 获取设备ID参数
     *
     * @return 处理后的设备ID
     */
    public String getDeviceIdParam() {

        final long start = System.currentTimeMillis();

        // The singleton is looked up on every call rather than cached in a field.
        ParamSigner signer = ParamSigner.getInstance();
        // Both leading arguments are recomputed on every call, and the same pattern repeats in
        // every getXParam method.
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        // The raw device id may be null if the Builder never set it; how null is treated is left
        // to the signer.
        String param = deviceId;

        String appSecureKey;
        // The device id goes through getAppSecureKey, the same signer method used for secret and
        // version.
        appSecureKey = signer.getAppSecureKey(firstArg, secondArg, param);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appSecureKey;
    }

    public String getTokenParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String param = token;

        String appPartner;
        // Token is the only field passed to getAppPartner.
        appPartner = signer.getAppPartner(firstArg, secondArg, param);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appPartner;
    }

    public String getSecretParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secretField = secret;

        String appSecureKey;
        // No getter returns the raw secret; callers see only the signer's result.
        appSecureKey = signer.getAppSecureKey(firstArg, secondArg, secretField);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appSecureKey;
    }

    public String getLanguageParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String languageField = language;

        String appKey;
        // Language, app key and region all go through getAppKey.
        appKey = signer.getAppKey(firstArg, secondArg, languageField);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appKey;
    }

    public String getAppKeyParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String appKeyField = appKey;

        String appKey1;
        // The app key field is transformed by getAppKey, like language and region.
        appKey1 = signer.getAppKey(firstArg, secondArg, appKeyField);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appKey1;
    }

    public String getRegionParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String regionField = region;

        String appKey;
        // Region uses getAppKey as well, so swapping which field is passed here would silently
        // change the output.
        appKey = signer.getAppKey(firstArg, secondArg, regionField);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appKey;
    }

    public String getChannelParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String channelField = channel;

        String appId;
        // Channel is the only field passed to getAppId.
        appId = signer.getAppId(firstArg, secondArg, channelField);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appId;
    }

    public String getVersionParam() {

        final long start = System.currentTimeMillis();

        ParamSigner signer = ParamSigner.getInstance();
        String firstArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String secondArg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String versionField = version;

        String appSecureKey;
        // Version shares getAppSecureKey with device id and secret.
        appSecureKey = signer.getAppSecureKey(firstArg, secondArg, versionField);

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appSecureKey;
    }

    /**
     * Private, so outside code must go through newBuilder and build to get an instance.
     */
    private UrlParams() {
    }

    /**
     * Static helper that writes the token into the given instance and returns the value it was
     * given; build ignores that return value. A null urlParams throws NullPointerException.
     */
    public static String setToken(UrlParams urlParams, String token) {

        final long start = System.currentTimeMillis();

        urlParams.token = token;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    /**
     * Same contract as setToken: it writes one field and echoes the argument back.
     */
    public static String setDeviceId(UrlParams urlParams, String deviceId) {

        final long start = System.currentTimeMillis();

        urlParams.deviceId = deviceId;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return deviceId;
    }

    /**
     * Overwrites any earlier channel on that instance; there is no check for null or empty input.
     */
    public static String setChannel(UrlParams urlParams, String channel) {

        final long start = System.currentTimeMillis();

        urlParams.channel = channel;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return channel;
    }

    public static String setVersion(UrlParams urlParams, String version) {

        final long start = System.currentTimeMillis();

        urlParams.version = version;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return version;
    }

    public static String setLanguage(UrlParams urlParams, String language) {

        final long start = System.currentTimeMillis();

        urlParams.language = language;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return language;
    }

    public static String setRegion(UrlParams urlParams, String region) {

        final long start = System.currentTimeMillis();

        urlParams.region = region;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return region;
    }

    /**
     * Sets the app key field, which getAppKeyParam later reads.
     */
    public static String setAppKey(UrlParams urlParams, String appKey) {

        final long start = System.currentTimeMillis();

        urlParams.appKey = appKey;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return appKey;
    }

    /**
     * The secret passed here is returned as is; only getSecretParam transforms it.
     */
    public static String setSecret(UrlParams urlParams, String secret) {

        final long start = System.currentTimeMillis();

        urlParams.secret = secret;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174049354L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return secret;
    }

    /**
     * 参数构建者
     */
    public static class Builder {

        /**
         * These fields mirror UrlParams's eight fields; build copies each one, and any that was
         * never set is copied as null.
         */
        private String token;
        private String deviceId;
        private String channel;
        private String version;
        private String language;
        private String region;
        private String appKey;
        private String secret;

        /**
         * Private, so a Builder can come only from UrlParams.newBuilder.
         */
        private Builder() {
        }

        /**
         * Each setter returns this so calls can be chained; setting the same field twice keeps the
         * last value.
         */
        public Builder setRegion(String region) {

            final long start = System.currentTimeMillis();

            this.region = region;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setChannel(String channel) {

            final long start = System.currentTimeMillis();

            this.channel = channel;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setAppKey(String appKey) {

            final long start = System.currentTimeMillis();

            this.appKey = appKey;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setSecret(String secret) {

            final long start = System.currentTimeMillis();

            this.secret = secret;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setDeviceId(String deviceId) {

            final long start = System.currentTimeMillis();

            this.deviceId = deviceId;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        public Builder setToken(String token) {

            final long start = System.currentTimeMillis();

            this.token = token;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public Builder setVersion(String version) {

            final long start = System.currentTimeMillis();

            this.version = version;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Each call creates a new UrlParams from the Builder's current values. The Builder can be
         * changed and built again without altering instances it already produced.
         */
        public UrlParams build() {

            final long start = System.currentTimeMillis();

            UrlParams urlParams = new UrlParams();
            // Copy order does not matter, because each helper writes a single distinct field.
            UrlParams.setAppKey(urlParams, appKey);
            UrlParams.setDeviceId(urlParams, deviceId);
            UrlParams.setLanguage(urlParams, language);
            UrlParams.setVersion(urlParams, version);
            UrlParams.setToken(urlParams, token);
            UrlParams.setChannel(urlParams, channel);
            UrlParams.setSecret(urlParams, secret);
            UrlParams.setRegion(urlParams, region);

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return urlParams;
        }

        /**
         * build reads language when it runs, so this must be called before build for the value to
         * take effect.
         */
        public Builder setLanguage(String language) {

            final long start = System.currentTimeMillis();

            this.language = language;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049354L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }
}

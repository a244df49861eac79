/*
 * Holds an ad bid request as plain public fields that fastjson maps to and from JSON by the names
 * in each @JSONField. Nested types cover the app, the device with its location and extra ids, the
 * impressions with optional video limits, and request extensions. No logic runs except the default
 * value for Device.os, so callers fill the fields directly before serializing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "app")
    public App app;
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "ext")
    public BidExt ext;
    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "imp")
    public List<Impression> impressions;

    public static class App {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        @Nullable
        public String name;
        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * Boolean wrappers let each flag be null. With fastjson's default settings, null fields are
     * left out of the output rather than written as false.
     */
    public static class BidExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "ipv6")
        public String ipv6;
        /**
         * Defaults to a decoded constant, so the key is present unless a caller sets it to null.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        /**
         * Primitive ints are always written, so an unset width, height or connection type goes out
         * as 0.
         */
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "language")
        @Nullable
        public String language;
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            /**
             * The field is named lon because long is a Java keyword, and the annotation restores
             * the JSON key "long".
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "country")
            public String country;
            @JSONField(name = "lat")
            public String lat;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    public static class Impression {
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "tagid")
        public String tagId;

        public static class Video {
            @JSONField(name = "w")
            public int videoWidth;
            @JSONField(name = "h")
            public int videoHeight;
            /**
             * Integer lets the duration be absent, whereas an unset primitive would be sent as 0.
             */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
        }
    }
}

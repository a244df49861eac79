package com.kwad.sdk.core.response.model;

/** Stand-in for the ad description of the Kuaishou SDK (com.kwad.sdk), with the fields the callers read. */
public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName = "";
        public String corporationName = "";
        public String appPackageName = "";
        public String productName = "";
        public String adDescription = "";
    }
}

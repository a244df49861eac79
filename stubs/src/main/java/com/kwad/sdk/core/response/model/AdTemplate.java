package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad template of the Kuaishou SDK (com.kwad.sdk), with the field the callers read. */
public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}

package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the answer to a drama (tube) request of the Kuaishou content pages (com.kwad.sdk). */
public class KSTubeResult {
    public List<KSTubeChannelData> tubeList = new ArrayList<>();

    @Override
    public String toString() {
        return "KSTubeResult{" + tubeList.size() + " tubes}";
    }
}

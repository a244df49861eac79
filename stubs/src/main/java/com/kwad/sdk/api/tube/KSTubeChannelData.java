package com.kwad.sdk.api.tube;

/** Stand-in for a drama (tube) of the Kuaishou content pages (com.kwad.sdk), with the fields DramaKSLoader.kt reads. */
public class KSTubeChannelData {
    public String authorId = "";
    public String authorName = "";
    public long tubeId;
    public String tubeName = "";
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl = "";
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}

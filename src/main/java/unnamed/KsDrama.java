/*
 * Plain data holder for one drama episode from the content page: the outer fields place the
 * episode, and KsDramaInfo holds the series details. KsDramaInfo also offers the content page's
 * getter and setter names mapped onto its own fields, so both naming styles reach the same data.
 */
package unnamed;

/** 快手短剧：内容页给出的剧及其信息 */
public class KsDrama {

    public KsDramaInfo info;

    public String id;

    public int position;

    public long videoDuration;

    public com.kwad.sdk.api.KsContentPage.ContentItem contentItem;

    public static class KsDramaInfo {

        public long dramaId;

        public String title;

        public String name;

        public String subtitle;

        public String description;

        public String coverUrl;

        public int total;

        public int current;

        public String authorId;

        public String authorName;

        public long playCount;

        public boolean isFinished;

        public boolean isLocked;

        public int freeEpisodeCount;

        public int unlockEpisodeCount;

        // the content page names dramaId, name, total and current as below; its tube name is the drama's name, which callers
        // read as name (DramaItem.getDramaName) and as title (the unlock requests, DramaItem.getTitle, DramaUtil)
        public long getTubeId() { return dramaId; }
        public void setTubeId(long v) { dramaId = v; }
        public String getTubeName() { return name; }
        /**
         * Sets both name and title, so readers of either see the same value; writing the title
         * field directly leaves name unchanged.
         */
        public void setTubeName(String v) { name = v; title = v; }
        public int getTotalEpisodeCount() { return total; }
        public void setTotalEpisodeCount(int v) { total = v; }
        public int getEpisodeNumber() { return current; }
        public void setEpisodeNumber(int v) { current = v; }
    }
}

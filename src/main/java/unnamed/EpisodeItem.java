/*
 * Plain data for one episode; episode holds the matching DramaItem.Episode next to the URLs.
 */
package unnamed;

/** 自有播放器（InnerDramaPlayView）的一集：播放地址、封面与该集的解锁状态 */
public class EpisodeItem {

    public String episodeId;

    public String title;

    /** 第几集，从 1 起 */
    public int index;

    public DramaItem.Episode episode;

    public String url;

    public String coverUrl;
}

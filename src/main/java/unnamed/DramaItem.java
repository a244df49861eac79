/*
 * Models one drama entry as fastjson maps it, with a source object chosen by dramaSourceType (1
 * script info, 2 KS drama, 3 top drama config) plus per-episode lock and finish flags. Most
 * accessors try the script object first, then the KS object, then the top config, and return from
 * the first one set. Counters walk the episodes list to derive finished, unlocked and highest
 * finished or locked numbers, and copyOf stores two of them in finishedNum and finishedMaxNum.
 * Episode numbers are 1-based and map to list position number minus one.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "gzdpDrama")
    public ScriptInfo gzdpDrama;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "gzType")
    public int gzType;
    @JSONField(name = "gzZPDrama")
    public UserInfo2.ConfigInfo.TopDramaConfig gzZpDrama;
    @JSONField(name = "heatNum")
    public long heatNum;
    /**
     * Fields marked serialize=false are not written out by fastjson, and copyOf does not carry
     * them over either.
     */
    @JSONField(serialize = false)
    public String displayTitle;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    @JSONField(name = "gzKSDrama")
    public KsDrama gzKsDrama;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    @JSONField(serialize = false)
    public Integer pendingIndex;
    @JSONField(name = "unLockEpisodes")
    public List<String> unLockEpisodes;
    @JSONField(serialize = false)
    public String localName;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    /**
     * Builds a new item with a copy of the source object for the old item's source type, then the
     * shared fields. For source 2 the KS object is the same reference, not a copy, and the title
     * stays "". The two episode-status lists are also shared references, while episodes are copied
     * one by one.
     */
    public static DramaItem copyOf(DramaItem oldItem) {
        DramaItem dramaItem = new DramaItem();
        String title = "";
        if (oldItem.dramaSourceType == 1) {
            dramaItem.gzdpDrama = ScriptInfo.copy(oldItem.gzdpDrama);
            title = dramaItem.getDramaName();
        } else if (oldItem.dramaSourceType == 3) {
            dramaItem.gzZpDrama = UserInfo2.ConfigInfo.TopDramaConfig.copyOf(oldItem.gzZpDrama);
            title = dramaItem.gzZpDrama.dramaName;
        } else if (oldItem.dramaSourceType == 2) {
            dramaItem.gzKsDrama = oldItem.gzKsDrama;
        }
        // A zero heat number is replaced by a value derived from the title's hash.
        if (oldItem.heatNum == 0) {
            dramaItem.heatNum = hashToId(title.hashCode());
        } else {
            dramaItem.heatNum = oldItem.heatNum;
        }
        dramaItem.heatType = oldItem.heatType;
        dramaItem.lastViewNo = oldItem.lastViewNo;
        dramaItem.lastViewTime = oldItem.lastViewTime;
        dramaItem.unLockEpisodes = oldItem.unLockEpisodes;
        dramaItem.finishEpisodes = oldItem.finishEpisodes;
        dramaItem.unlockIndex = oldItem.unlockIndex;
        dramaItem.gzType = oldItem.gzType;
        dramaItem.receiveFinishAwardNo = oldItem.receiveFinishAwardNo;
        if (oldItem.episodes != null) {
            List<Episode> episodeCopies = new ArrayList<>();
            for (Episode episode : oldItem.episodes) {
                episodeCopies.add(Episode.copyOf(episode));
            }
            dramaItem.episodes = episodeCopies;
        }
        // Must run after the episodes are copied, because both counters read this.episodes.
        dramaItem.finishedNum = dramaItem.countFinished();
        dramaItem.finishedMaxNum = dramaItem.getMaxFinishedNo();
        dramaItem.viewOrder = oldItem.viewOrder;
        dramaItem.dramaSourceType = oldItem.dramaSourceType;
        return dramaItem;
    }

    public int countFinished() {
        List<Episode> list = this.episodes;
        int count = 0;
        if (list != null) {
            for (Episode episode : list) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    public String getSubtitle() {
        String coverImage;
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null && (coverImage = scriptInfo.coverImage) != null) {
            return coverImage;
        }
        KsDrama ksDrama = this.gzKsDrama;
        if (ksDrama != null) {
            KsDrama.KsDramaInfo ksDramaInfo = ksDrama.info;
            if (ksDramaInfo != null && ksDramaInfo.subtitle != null) {
                return this.gzKsDrama.info.subtitle;
            }
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            return topDramaConfig.desc;
        }
        return "";
    }

    /**
     * Returns the largest episodeIndex among finished episodes, or 0 if none is finished. Example:
     * finished flags on episodes 1 and 4 and not on 6 give 4.
     */
    public int getMaxFinishedNo() {
        List<Episode> list = this.episodes;
        int no = 0;
        if (list != null) {
            for (Episode episode : list) {
                if (episode.finished && episode.episodeIndex.intValue() > no) {
                    no = episode.episodeIndex.intValue();
                }
            }
        }
        return no;
    }

    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String episodeText;
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "isLock")
        public boolean locked;

        /**
         * The new episode starts unfinished, since finished keeps its default of false.
         */
        public static Episode create(int episodeIndex, boolean isLock) {
            Episode episode = new Episode();
            episode.episodeIndex = Integer.valueOf(episodeIndex);
            episode.episodeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = isLock;
            return episode;
        }

        public static Episode copyOf(Episode oldItem) {
            Episode episode = new Episode();
            episode.episodeIndex = oldItem.episodeIndex;
            episode.episodeText = oldItem.episodeText;
            episode.locked = oldItem.locked;
            episode.finished = oldItem.finished;
            return episode;
        }

        @Override // java.lang.Comparable
        public int compareTo(Episode o) {
            return this.episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.locked + '}';
        }
    }

    /**
     * Only script-backed items report a status, and all others give 0.
     */
    public int scriptStatus() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            return scriptInfo.status;
        }
        return 0;
    }

    /**
     * Counts episodes whose locked flag is false, and gives 0 when there is no list.
     */
    public int countUnlocked() {
        List<Episode> list = this.episodes;
        int count = 0;
        if (list != null) {
            for (Episode episode : list) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Updates the current episode on the script and the top config, on each that is set. The KS
     * object is never changed here.
     */
    public void setCurrentEpisode(int episodeNo) {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            scriptInfo.current = episodeNo;
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            topDramaConfig.current = episodeNo;
        }
    }

    /**
     * Converts the 1-based number to a list position and returns null when it falls outside the
     * list. Example: episodeNo 3 gives index 2, which returns the third entry if the list holds at
     * least 3 items and null if it holds 2.
     */
    public Episode getEpisode(int episodeNo) {
        List<Episode> list = this.episodes;
        if (list != null) {
            int index = episodeNo - 1;
            if (index >= 0 && list.size() > index) {
                return this.episodes.get(index);
            }
        }
        return null;
    }

    /**
     * Gives the total episode count from the first source set, where the top config supplies
     * maxEpisodeNo, or 0 when none is set.
     */
    public int getTotalEpisodes() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            return scriptInfo.total;
        }
        KsDrama ksDrama = this.gzKsDrama;
        if (ksDrama != null) {
            return ksDrama.info.total;
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            return topDramaConfig.maxEpisodeNo;
        }
        return 0;
    }

    /**
     * The script's description comes first, then the KS title. For the top config, desc is used
     * unless TextUtils reports it empty, in which case dramaName is used.
     */
    public String getTitle() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null && scriptInfo.description != null) {
            return this.gzdpDrama.description;
        }
        KsDrama ksDrama = this.gzKsDrama;
        if (ksDrama != null && ksDrama.info != null && this.gzKsDrama.info.title != null) {
            return this.gzKsDrama.info.title;
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig == null) {
            return "";
        }
        if (TextUtils.isEmpty(topDramaConfig.desc)) {
            return this.gzZpDrama.dramaName;
        }
        return this.gzZpDrama.desc;
    }

    /**
     * Numeric ids from the script or KS object are turned into strings, while the top config id is
     * already a string.
     */
    public String getDramaId() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            return String.valueOf(scriptInfo.dramaId);
        }
        KsDrama ksDrama = this.gzKsDrama;
        if (ksDrama != null) {
            return String.valueOf(ksDrama.info.dramaId);
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            return topDramaConfig.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the script's type field or the top config's coverUrl. There is no KS branch, so an
     * item with only a KS object gets "".
     */
    public String getCoverUrl() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            return scriptInfo.type;
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            return topDramaConfig.coverUrl;
        }
        return "";
    }

    /**
     * Returns the current episode field of the first source set, not a count of the episodes list.
     */
    public int getEpisodeCount() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            return scriptInfo.current;
        }
        KsDrama ksDrama = this.gzKsDrama;
        if (ksDrama != null) {
            return ksDrama.info.current;
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            return topDramaConfig.current;
        }
        return 0;
    }

    public int getDramaSource() {
        return this.dramaSourceType;
    }

    /**
     * Reads position episodeindex - 1 directly, with none of the bounds check that getEpisode
     * applies.
     */
    public boolean isEpisodeLocked(int episodeindex) {
        List<Episode> list = this.episodes;
        if (list != null) {
            return list.get(episodeindex - 1).locked;
        }
        return false;
    }

    /**
     * Returns the largest episodeIndex among locked episodes, or 0 when none is locked or there is
     * no list.
     */
    public int maxLockedNo() {
        List<Episode> list = this.episodes;
        int no = 0;
        if (list != null) {
            for (Episode episode : list) {
                if (episode.locked && episode.episodeIndex.intValue() > no) {
                    no = episode.episodeIndex.intValue();
                }
            }
        }
        return no;
    }

    /**
     * copyOf uses this for the script branch to get the title that seeds the fallback heat number.
     */
    public String getDramaName() {
        ScriptInfo scriptInfo = this.gzdpDrama;
        if (scriptInfo != null) {
            return scriptInfo.title;
        }
        KsDrama ksDrama = this.gzKsDrama;
        if (ksDrama != null) {
            return ksDrama.info.name;
        }
        UserInfo2.ConfigInfo.TopDramaConfig topDramaConfig = this.gzZpDrama;
        if (topDramaConfig != null) {
            return topDramaConfig.dramaName;
        }
        return "";
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gzdpDrama + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.heatNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewTime + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unLockEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodes + '}';
    }

    // Fallback heat number derived from a hash, kept below 10000.
    public static long hashToId(int value) {
        // Example: -123456 has absolute value 123456, and 123456 % 10000 gives 3456.
        return (long) (Math.abs(value) % 10000);
    }
}

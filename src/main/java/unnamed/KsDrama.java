package unnamed;

/** 快手短剧：内容页给出的剧及其信息 */
public class KsDrama {

    public KsDramaInfo info;

    public static class KsDramaInfo {

        public long dramaId;

        public String title;

        public String name;

        public String subtitle;

        public String description;

        public String coverUrl;

        public int total;

        public int current;
    }
}

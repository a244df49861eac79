package unnamed;

/** 资讯列表里的一项：一条资讯（TimedInfoWrapper）或一个广告位（TextHolder2）。 */
public interface ContentInfo {
}

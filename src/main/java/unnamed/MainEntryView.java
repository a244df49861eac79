package unnamed;

/** 主页面入口视图（由主业务服务提供，可为空）。 */
public interface MainEntryView {
}

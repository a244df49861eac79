package unnamed;

/** PendingNavigation 暂存的跳转回调（只被保存与取走）。 */
public interface NavigationCallback {
}

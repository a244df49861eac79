package unnamed;

/**
 * 网页浮窗进入播放状态时发出的事件
 */
public class PlayEventHandler {
}

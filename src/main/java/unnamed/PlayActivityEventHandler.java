package unnamed;

/**
 * 网页浮窗要求关闭播放页时发出的事件
 */
public class PlayActivityEventHandler {
}

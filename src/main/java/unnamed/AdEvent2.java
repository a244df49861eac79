package unnamed;

/**
 * 激励视频的奖励事件。
 */
public class AdEvent2 {
}

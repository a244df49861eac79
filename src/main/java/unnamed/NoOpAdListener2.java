package unnamed;

/**
 * 什么都不做的广告监听，按需覆写。
 */
public class NoOpAdListener2 implements AdListener3 {
}

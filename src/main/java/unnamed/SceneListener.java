package unnamed;

/** 积分墙场景的监听（场景模块只收下它）。 */
public interface SceneListener {
}

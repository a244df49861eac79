package unnamed;

/** 小满场景的一条素材（入口只传递和统计它）。 */
public interface Material {
}

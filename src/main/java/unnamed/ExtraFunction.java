package unnamed;

/** 小满页面的附加功能（页面只收下它）。 */
public interface ExtraFunction {
}

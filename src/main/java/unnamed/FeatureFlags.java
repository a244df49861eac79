/*
 * Declares no fields itself; its only member is the empty nested Keys class.
 */
package unnamed;

/** 功能开关的字段表：EventReporter5 用反射查其中是否有某个字段（没有写入任何字段）。 */
public class FeatureFlags {

    public static final class Keys {
    }
}

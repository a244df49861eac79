/*
 * Returns a non-null string unchanged; only null is replaced.
 */
package unnamed;

/**
 * protobuf 字段不收 null：空值换成空串。
 */
public final class ProtoStringUtils {
    private ProtoStringUtils() {
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}

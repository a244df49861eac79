/*
 * Static conversion rules for reading typed values from JsonArray and JsonBuilder: each to* method
 * returns the converted value, or null when it cannot convert. typeMismatchError and typeError
 * build the JSONException for that failure.
 */
package unnamed;

import org.json.JSONException;

/**
 * JsonArray / JsonBuilder 取值时的类型换算与报错
 */
public final class JsonValues {

    private JsonValues() {
    }

    /**
     * NaN 与无穷大不能写进 JSON
     */
    public static double checkDouble(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException("Forbidden numeric value: " + d);
        }
        return d;
    }

    /**
     * Only the strings true and false convert, in any case: "TRUE" gives true, "yes" gives null.
     */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String s = (String) value;
            if ("true".equalsIgnoreCase(s)) {
                return true;
            } else if ("false".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    /**
     * Strings go through Double.valueOf, so "1e3" gives 1000.0 and "NaN" gives NaN rather than
     * null.
     */
    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Doubles are truncated toward zero, so 2.9 gives 2; strings are parsed as double first, so
     * "2.9" gives 2 and "3e10" clamps to Integer.MAX_VALUE, while a Long out of range keeps only
     * its low 32 bits.
     */
    public static Integer toInt(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Strings are parsed through double, so "2.9" gives 2 and a value beyond 53 bits of precision
     * such as "9007199254740993" comes back as 9007199254740992.
     */
    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Any non-null object converts through String.valueOf, so only null input gives null.
     */
    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * indexOrName is the array index or object name and only feeds the message; a null value gets
     * its own shorter message.
     */
    public static JSONException typeMismatchError(Object indexOrName, Object actual, String requiredType) {
        if (actual == null) {
            return new JSONException("Value at " + indexOrName + " is null.");
        }
        return new JSONException("Value " + actual + " at " + indexOrName + " of type "
                + actual.getClass().getName() + " cannot be converted to " + requiredType);
    }

    public static JSONException typeError(Object actual, String requiredType) {
        if (actual == null) {
            return new JSONException("Value is null.");
        }
        return new JSONException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}

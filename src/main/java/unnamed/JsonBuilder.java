/*
 * Insertion-ordered JSON object: values live in a LinkedHashMap, so toString writes members in the
 * order they were first put. put rejects null names and non-finite numbers through
 * JsonValues.checkDouble and treats a null value as removal. wrap turns arbitrary Java values into
 * forms put accepts, recursing through maps and handing collections and arrays to JsonArray.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按放入顺序输出的 JSON 对象
 */
public class JsonBuilder {

    /**
     * JSON 的 null
     */
    public static final Object NULL = JSONObject.NULL;

    /**
     * Putting an existing name again replaces its value but keeps its first position.
     */
    private final LinkedHashMap<String, Object> nameValuePairs = new LinkedHashMap<>();

    public JsonBuilder() {
    }

    /**
     * 放入一个值；值为 null 时去掉该名字
     */
    public JsonBuilder put(String name, Object value) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        // Null removes instead of storing, so an explicit JSON null has to be written with NULL.
        if (value == null) {
            nameValuePairs.remove(name);
            return this;
        }
        // Numbers are checked as doubles, so Double.NaN or 1.0 / 0 throws JSONException and leaves
        // the map unchanged.
        if (value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        nameValuePairs.put(name, value);
        return this;
    }

    public JsonBuilder putInt(String name, int value) throws JSONException {
        return put(name, value);
    }

    public JsonBuilder putObject(String name, Object value) throws JSONException {
        return put(name, value);
    }

    /**
     * 把任意值包成 JSON 里能放的值：集合、数组成 JsonArray，Map 成 JsonBuilder
     */
    public static Object wrap(Object o) {
        // Null becomes NULL rather than null, so the result can be put without removing the name.
        if (o == null) {
            return NULL;
        }
        // Values that are already JSON come back as they are, so wrapping twice changes nothing.
        if (o instanceof JsonArray || o instanceof JsonBuilder || o == NULL) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonBuilder result = new JsonBuilder();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Keys go through String.valueOf, so a null key becomes the name "null"; a
                    // value wrap cannot convert comes back null and put drops that name.
                    result.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return result;
            }
            if (o instanceof Boolean || o instanceof Number || o instanceof Character || o instanceof String) {
                return o;
            }
            // Other java.* types fall back to their text, for example a java.util.Date becomes its
            // toString output.
            if (o.getClass().getPackage() != null && o.getClass().getPackage().getName().startsWith("java.")) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        // Anything else, or a conversion that threw, gives null, which put treats as removal.
        return null;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
            // A length above 1 means a member already follows the opening brace, so a comma is
            // needed first.
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(JSONObject.quote(entry.getKey())).append(':');
            Object value = entry.getValue();
            if (value instanceof CharSequence || value instanceof Character) {
                out.append(JSONObject.quote(value.toString()));
            } else if (value instanceof Number) {
                try {
                    // numberToString drops a trailing .0, so 3.0 is written as 3.
                    out.append(JSONObject.numberToString((Number) value));
                } catch (JSONException e) {
                    out.append("null");
                }
            } else {
                // Booleans, NULL and nested JsonBuilder or JsonArray values are written through
                // their own string form; NULL prints as null.
                out.append(value);
            }
        }
        return out.append('}').toString();
    }
}

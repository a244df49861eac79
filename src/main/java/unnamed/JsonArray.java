package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values.
 *
 * <p>The {@code opt} accessors return null or a fallback value where the
 * {@code get} accessors throw a {@link JSONException}.
 */
public class JsonArray {
    private final List<Object> values;

    /**
     * Creates a {@code JsonArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} with the wrapped values of the given
     * collection. A null collection yields an empty array.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                addValue(JsonBuilder.wrap(o));
            }
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given primitive array.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        final int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            addValue(JsonBuilder.wrap(Array.get(array, i)));
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given JSON string.
     * @param json A string formatted as a JSON array
     * @throws JSONException if the parse fails or doesn't yield a
     *     JSON array.
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a new {@code JsonArray} with values from the next value in the
     * given JSON stream.
     *
     * @throws JSONException if the parse fails or doesn't yield a
     *     JSON array.
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            values = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++) {
                values.add(array.opt(i));
            }
        } else {
            throw JsonValues.typeError(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addValue(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Appends a new value to the end of this array. Numbers are checked with
     * {@link JsonValues#checkDouble} first.
     */
    public void add(Object value) throws JSONException {
        if (value instanceof Number) {
            double doubleValue = ((Number) value).doubleValue();
            JsonValues.checkDouble(doubleValue);
        }
        addValue(value);
    }

    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonValues.checkDouble(value));
        return this;
    }

    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced. Numbers are checked with
     * {@link JsonValues#checkDouble} first.
     *
     * @return this array.
     */
    public JsonArray putValue(int index, Object value) throws JSONException {
        if(value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        while(this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return putValue(index, (Boolean) value);
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return putValue(index, (Double) value);
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return putValue(index, (Integer) value);
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return putValue(index, (Long) value);
    }

    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if(value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch(IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if(result == null) {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if(result == null) {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInt(object);
        if(result == null) {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if(result == null) {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@code String} at {@code index} in this {@code JsonArray}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be coerced to a {@code String}.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.toStringValue(object);
        if (result == null) {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@link JsonArray} at {@code index} in this array.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     isn't a {@link JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = this.get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the {@code JsonBuilder} at {@code index} in this array.
     *
     * @throws JSONException if the value doesn't exist or isn't a {@link JsonBuilder}.
     */
    public JsonBuilder getJsonObject(int index) throws JSONException {
        Object object = this.get(index);
        if (object instanceof JsonBuilder) {
            return (JsonBuilder) object;
        } else {
            throw JsonValues.typeMismatchError(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    public boolean optBoolean(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    public int optInt(int index) {
        return optInt(index, 0);
    }

    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonValues.toInt(object);
        return result != null ? result : fallback;
    }

    public long optLong(int index) {
        return optLong(index, 0L);
    }

    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    public String optString(int index) {
        return optString(index, "");
    }

    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonValues.toStringValue(object);
        return result != null ? result : fallback;
    }

    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public JsonBuilder optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonBuilder ? (JsonBuilder) object : null;
    }

    /**
     * Returns the value at {@code index}, or null if the array doesn't have a value
     * at {@code index}.
     */
    public Object opt(int index) {
        if(index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Removes and returns the value at {@code index}, or null if the array doesn't
     * have a value at {@code index}.
     */
    public Object remove(int index) {
        if(index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonBuilder.NULL;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code names}. Only as many entries as the
     * shorter of the two arrays are used; returns null if that is none.
     */
    public JsonBuilder toJsonObject(JsonArray names) throws JSONException {
        JsonBuilder result = new JsonBuilder();

        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }

        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStringValue(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    @Override public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string, such as: {@code [94043]}.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such
     * as:
     * <pre>
     * [
     *     94043
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Encodes the values of the array, separated by {@code separator}, without
     * enclosing brackets.
     *
     * @param separator The separator to use between items in the string.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();

        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

}

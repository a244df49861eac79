/*
 * Writes JSON array text in call order into the public out buffer, tracking nesting with a stack
 * of scopes. open pushes a scope and close pops it, and every value goes through beforeValue,
 * which marks an empty array as non-empty or emits the separating comma. With an indent, newline
 * breaks before each element and before a non-empty array's closing bracket, indenting by stack
 * depth.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;

/**
 * 按写入顺序输出 JSON 文本（数组部分）：
 * array() 开数组，value(value) 写一个值，endArray() 关数组；
 * open / close 为底层的开、关一层，字段 out 为输出缓冲
 */
public class JSONStringer {

    /**
     * 输出缓冲
     */
    public final StringBuilder out = new StringBuilder();

    /**
     * 当前所处的嵌套层
     */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        NULL
    }

    /**
     * The innermost scope is last; an empty stack means no root was opened yet or the root has
     * already been closed.
     */
    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        // A null indent turns newline into a no-op, giving compact output.
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        // A negative count throws from the array allocation; zero gives line breaks without
        // indentation.
        char[] chars = new char[indentSpaces];
        java.util.Arrays.fill(chars, ' ');
        indent = new String(chars);
    }

    /**
     * 开始一个数组
     */
    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    /**
     * 结束当前数组
     */
    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    /**
     * 开一层
     */
    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // An empty stack with text already written means a root was closed, so a second root is
        // refused.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    /**
     * 关一层
     */
    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            // The pop comes first, so the bracket sits one level shallower than the elements; an
            // empty array gets no break, so [] stays on one line.
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    /**
     * 写一个值：嵌套的 JsonArray 逐项写入，字符串加引号，数字、布尔与 null 照写，
     * 其余（嵌套的对象）写其 JSON 文本
     */
    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // beforeValue is not called on this path, so any comma or break comes from what writeTo
        // itself writes.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value instanceof CharSequence || value instanceof Character) {
            out.append(JSONObject.quote(value.toString()));
        } else if (value instanceof Number) {
            out.append(JSONObject.numberToString((Number) value));
        } else {
            // Booleans and other objects use their toString, and a null value appends the text
            // null.
            out.append(value);
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append("\n");
        // Example: at depth 2 with a two-space indent, a break adds a newline plus four spaces.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        }
    }

    @Override
    public String toString() {
        // An untouched stringer returns null rather than an empty string.
        return out.length() == 0 ? null : out.toString();
    }
}

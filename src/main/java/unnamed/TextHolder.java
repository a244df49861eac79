/*
 * Wraps one string that cannot be reassigned. Two getters both return the same field, and toString
 * puts the text before Object's default description.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 文本持有类
 */
public class TextHolder {

    /**
     * Set once in the constructor and never changed. The constructor does not check it, so it can
     * be null.
     */
    private final String value;

    public TextHolder(String value) {
        this.value = value;
    }

    // 获得字符串
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043354L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    // 获得字符串
    public String getText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same field as getValue, so the two getters always return the same string.
        String text = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043354L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    // 文本在前，父类描述在后
    @NonNull
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Object's toString gives the class name and hash code. A null value is concatenated below
        // as the text "null".
        String base = super.toString();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + base;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043354L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

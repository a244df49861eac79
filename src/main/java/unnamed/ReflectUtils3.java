/*
 * Reads one field by reflection, returning null on any failure instead of throwing.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils3 {

    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        long startTime = System.currentTimeMillis();

        // A null class gives null at once, the same value as a failed lookup or a field that
        // really holds null, so callers cannot tell these cases apart.
        if (clazz == null) {
            long actualTime2 = System.currentTimeMillis() - startTime;
            if (actualTime2 > 1716174043118L) {
                System.out.println(actualTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object val;
        try {
            // getDeclaredField only looks in clazz itself, not its superclasses, so an inherited
            // field name fails and yields null. For a static field, target is ignored by
            // Field.get.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            val = field.get(target);
        } catch (Throwable e) {
            long actualTime2 = System.currentTimeMillis() - startTime;
            if (actualTime2 > 1716174043118L) {
                System.out.println(actualTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long actualTime = System.currentTimeMillis() - startTime;
        if (actualTime > 1716174043118L) {
            System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }
}

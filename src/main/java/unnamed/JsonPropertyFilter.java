/*
 * Fastjson pre-filter limiting which properties of one ReportBody subtype are serialized. The
 * constructor fills includes from JSONField names on that class; apply passes other types through,
 * then checks excludes before includes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonPropertyFilter implements PropertyPreFilter {
    // 包含属性
    private final Set<String> includes = new HashSet<>();
    // 排除属性
    private final Set<String> excludes = new HashSet<>();
    // 目标类型，只有目标类型的属性才会被过滤
    private final Class<?> targetClass;

    public JsonPropertyFilter(Class<? extends ReportBody> targetClass) {
        this.targetClass = targetClass;

        // 添加包含属性
        Field[] declaredFields = targetClass.getDeclaredFields();
        // getDeclaredFields covers only fields declared on this class, so annotated inherited
        // fields are not included.
        for (Field declaredField : declaredFields) {
            JSONField annotation = declaredField.getAnnotation(JSONField.class);
            if (annotation != null) {
                includes.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        if (object == null) {
            return true;
        }
        // Objects that are not the target type keep every property, so nested values serialize
        // normally.
        if (targetClass != null && !targetClass.isInstance(object)) {
            return true;
        }

        // 优先判断排除
        if (excludes.contains(name)) {
            return false;
        }
        // An empty include set allows every non-excluded name; with includes {"id"}, "id" passes
        // and "x" is dropped.
        return includes.size() == 0 || includes.contains(name);
    }

    /**
     * This is the live set, so callers add exclusions by mutating it.
     */
    public Set<String> getExcludes() {
        return excludes;
    }

    public Set<String> getIncludes() {
        return includes;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}

package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: create an anonymous subclass, e.g.
 * {@code new GsonTypeToken<Map<String, String>>() {}.getType()}, and the type argument written
 * there is kept.
 */
public abstract class GsonTypeToken<T> {

    private final Type type;

    protected GsonTypeToken() {
        final Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("GsonTypeToken needs a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}

package font.injection;

import android.util.Log;

import java.lang.reflect.Method;

/** Finds and calls one-argument setters of views that have no common type. */
final class ReflectionUtil {
  private ReflectionUtil() {}

  /** The public method {@code name} of {@code type} that takes one argument, or null. */
  static Method getMethod(Class<?> type, String name) {
    for (Method method : type.getMethods()) {
      if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
        return method;
      }
    }
    return null;
  }

  /** Calls {@code method} on {@code target}; a failure is logged, not thrown. */
  static void invokeMethod(Object target, Method method, Object argument) {
    try {
      method.invoke(target, argument);
    } catch (ReflectiveOperationException | IllegalArgumentException e) {
      Log.w("ReflectionUtil", "cannot call " + method.getName(), e);
    }
  }
}

// Stand-in for androidx webkit's BoundaryInterfaceReflectionUtil (renamed by the shrinker).
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    // An object of the given interface whose calls go to the handler.
    public static Object castTo(Class type, Object handler) {
        return handler == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (InvocationHandler) handler);
    }
}

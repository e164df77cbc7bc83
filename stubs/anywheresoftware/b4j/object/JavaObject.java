// Replacement for the JavaObject library (stubs/): reflection calls on the wrapped object.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Calls the public method of that name whose parameters take the arguments (boxed or not). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        // Only the wrapped object's own class is searched, so a wrapped Class finds the methods of
        // java.lang.Class; the JavaObject library, after InitializeStatic, calls that class's
        // static methods instead.
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(method) && accepts(m.getParameterTypes(), a))
                return m.invoke(getObject(), a);
        }
        throw new NoSuchMethodException(getObject().getClass().getName() + "." + method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            // A primitive parameter takes its boxed type, and no null.
            Class<?> boxed = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !boxed.isInstance(args[i]))
                return false;
        }
        return true;
    }
}

// Replacement for the Reflection library (stubs/): calls on the Target object.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** Calls the one-argument method of the Target, with the value converted to the named type. */
    public Object RunMethod2(String method, String value, String type) throws Exception {
        Class<?> cls = type.equalsIgnoreCase("java.lang.boolean") ? boolean.class
                : type.equalsIgnoreCase("java.lang.int") ? int.class : Class.forName(type);
        Object arg = cls == boolean.class ? (Object) Boolean.parseBoolean(value)
                : cls == int.class ? (Object) Integer.parseInt(value) : value;
        Method m = Target.getClass().getMethod(method, cls);
        return m.invoke(Target, arg);
    }
}

// Replacement for the Reflection library (stubs/): calls on the Target object.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** Calls the one-argument method of the Target, with the value converted to the named type. */
    public Object RunMethod2(String method, String value, String type) throws Exception {
        Class<?> cls;
        Object arg;
        switch (type.toLowerCase()) {
            case "java.lang.boolean": cls = boolean.class; arg = Boolean.parseBoolean(value); break;
            case "java.lang.int": cls = int.class; arg = Integer.parseInt(value); break;
            case "java.lang.long": cls = long.class; arg = Long.parseLong(value); break;
            case "java.lang.float": cls = float.class; arg = Float.parseFloat(value); break;
            case "java.lang.double": cls = double.class; arg = Double.parseDouble(value); break;
            default: cls = Class.forName(type); arg = value;
        }
        Method m = Target.getClass().getMethod(method, cls);
        return m.invoke(Target, arg);
    }
}

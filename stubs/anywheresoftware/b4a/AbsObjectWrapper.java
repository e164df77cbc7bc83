// Replacement for the B4A runtime (stubs/): the wrapper base that holds one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}

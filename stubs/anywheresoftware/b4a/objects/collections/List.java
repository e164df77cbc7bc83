// Replacement for the B4A runtime's List (stubs/).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class List implements BA.IterableList {
    private ArrayList<Object> items;

    public void Initialize() {
        items = new ArrayList<>();
    }

    public void Add(Object item) {
        items.add(item);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Object Get(int index) {
        return items.get(index);
    }
}

// Replacement for the B4A runtime's gravity constants (stubs/).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int TOP = android.view.Gravity.TOP;
    public static final int RIGHT = android.view.Gravity.RIGHT;
}

// Replacement for the B4A runtime's message boxes (stubs/): this project shows none.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean closeAll) {
        // No message box is ever shown by this project, so there is none to close.
    }
}

// Replacement for the B4A runtime's colour constants (stubs/).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Red = Color.RED;
    public static final int Green = Color.GREEN;
    public static final int Blue = Color.BLUE;
    public static final int DarkGray = Color.DKGRAY;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}

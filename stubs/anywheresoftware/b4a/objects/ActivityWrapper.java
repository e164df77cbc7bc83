// Replacement for the B4A runtime's Activity object (stubs/): the activity's layout.
package anywheresoftware.b4a.objects;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    /** Wraps the BA's layout; a tap on it raises <event>_click. */
    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        hookClick(ba, eventName, ba.vg);
    }

    /**
     * Opens the designer file (the lower-cased name + ".bal") from the assets. Designer files are
     * not interpreted by this replacement: an empty one adds no views, any other is refused.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        try (InputStream in = File.OpenInput(File.getDirAssets(), layoutFile.toLowerCase(BA.cul) + ".bal").getObject()) {
            if (in.read() != -1)
                throw new UnsupportedOperationException("Designer layouts are not supported: " + layoutFile);
        }
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}

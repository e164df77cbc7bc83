// Replacement for the WebViewExtras library's WebChromeClient (stubs/).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient extends AbsObjectWrapper<WebChromeClient> {
    /** The page's console messages raise <event>_ConsoleMessage(message), whose result is returned. */
    public void Initialize(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul) + "_consolemessage";
        // Only console messages raise events here; the library's client raises others too, such as
        // ProgressChanged.
        setObject(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(android.webkit.ConsoleMessage message) {
                ConsoleMessage cm = new ConsoleMessage();
                cm.setObject(message);
                Object handled = ba.raiseEvent(this, event, cm);
                return handled instanceof Boolean ? (Boolean) handled : super.onConsoleMessage(message);
            }
        });
    }
}

// Replacement for the B4A runtime's WebView (stubs/).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    /** A new WebView, with JavaScript enabled. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new WebView(ba.context));
        getObject().getSettings().setJavaScriptEnabled(true);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setSupportZoom(enabled);
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }
}

// Replacement for the WebViewSettings library (stubs/): setters on a WebView's settings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
    public static void setAllowFileAccess(WebView webView, boolean allow) {
        webView.getSettings().setAllowFileAccess(allow);
    }

    /**
     * The argument is ignored in this stub, while the WebViewSettings library passes it on to
     * WebSettings.setAppCacheEnabled.
     */
    public static void setAppCacheEnabled(WebView webView, boolean enabled) {
        // The app cache was removed from WebView in Android 13 (SDK 33): there is nothing to set.
    }

    public static void setDOMStorageEnabled(WebView webView, boolean enabled) {
        webView.getSettings().setDomStorageEnabled(enabled);
    }

    public static void setDisplayZoomControls(WebView webView, boolean display) {
        webView.getSettings().setDisplayZoomControls(display);
    }
}

// Replacement for the WebViewExtras library (stubs/).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebViewExtras {
    private WebView webView;

    public void Initialize(WebView webView) {
        this.webView = webView;
    }

    public void SetWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void AddJavascriptInterface(Object javascriptInterface, String name) {
        webView.addJavascriptInterface(javascriptInterface, name);
    }

    public void ExecuteJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }
}

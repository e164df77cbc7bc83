// Replacement for the WebViewExtras library's JavaScript bridge (stubs/).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /**
     * Called by the page: raises the sub with the argument, on the main looper when asked (the
     * result is then not waited for), else at once on the caller's thread, returning its result.
     */
    @JavascriptInterface
    public String CallSub(String subName, boolean callUIThread, String argument) {
        if (callUIThread) {
            BA.handler.post(() -> ba.raiseEvent(this, subName, argument));
            return null;
        }
        return String.valueOf(ba.raiseEvent(this, subName, argument));
    }
}

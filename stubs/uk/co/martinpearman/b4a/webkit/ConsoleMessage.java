// Replacement for the WebViewExtras library's ConsoleMessage (stubs/).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.ConsoleMessage.MessageLevel;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ConsoleMessage extends AbsObjectWrapper<android.webkit.ConsoleMessage> {
    public static final MessageLevel DEBUG = MessageLevel.DEBUG;
    public static final MessageLevel ERROR = MessageLevel.ERROR;
    public static final MessageLevel LOG = MessageLevel.LOG;
    public static final MessageLevel TIP = MessageLevel.TIP;
    public static final MessageLevel WARNING = MessageLevel.WARNING;

    public MessageLevel MessageLevel() {
        return getObject().messageLevel();
    }

    public String Message() {
        return getObject().message();
    }

    public String SourceId() {
        return getObject().sourceId();
    }

    public int LineNumber() {
        return getObject().lineNumber();
    }
}

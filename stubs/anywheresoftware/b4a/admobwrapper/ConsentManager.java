// STAND-IN for the ad service's consent library (stubs/): no consent server is behind it. The
// info updates at once, the request location is unknown, and the form answers as if the
// non-personalized option were chosen.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    public final String STATE_UNKNOWN = "UNKNOWN";
    public final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
    private BA ba;
    private String eventName;
    private String state = STATE_UNKNOWN;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises <event>_InfoUpdated(success) at once. */
    public void RequestInfoUpdate() {
        ba.raiseEvent(this, eventName + "_infoupdated", true);
    }

    public String getConsentState() {
        return state;
    }

    /** Without a server the location is unknown. */
    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Raises <event>_FormResult(success, userPrefersAdFree) on the given BA on a later pass. */
    public void ShowConsentForm(BA formBA, String privacyUrl, boolean personalized, boolean nonPersonalized,
            boolean adFree) {
        state = STATE_NON_PERSONALIZED;
        BA.handler.post(() -> formBA.raiseEvent(this, eventName + "_formresult", true, false));
    }
}

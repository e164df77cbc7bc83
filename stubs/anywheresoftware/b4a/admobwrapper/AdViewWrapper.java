// STAND-IN for the ad service's library (stubs/): no ad server is behind it. A rewarded ad
// "loads" a moment after LoadAd, and showing it raises opened, rewarded and closed at once,
// each on a later pass of the main looper.
package anywheresoftware.b4a.admobwrapper;

import android.os.Bundle;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    /** How long the stand-in takes to "load" an ad. */
    public static final long LOAD_MILLIS = 1000;

    public static class RewardedVideoAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;
        private Bundle requestExtras;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** The ad is ready, and <event>_ReceiveAd raised, a moment later. */
        public void LoadAd(String adUnitId) {
            LoadAd2(adUnitId, null);
        }

        /** As LoadAd, with the builder's request: its extras (such as "npa") go with it. */
        public void LoadAd2(String adUnitId, AdRequestBuilderWrapper builder) {
            requestExtras = builder == null ? new Bundle() : builder.extras;
            BA.handler.postDelayed(() -> {
                ready = true;
                ba.raiseEvent(this, eventName + "_receivead");
            }, LOAD_MILLIS);
        }

        /** The extras of the last request, as an ad server would receive them. */
        public Bundle getRequestExtras() {
            return requestExtras;
        }

        public boolean getReady() {
            return ready;
        }

        /** Uses the ready ad up; its events follow on later passes of the looper. */
        public void Show() {
            if (!ready)
                return;
            ready = false;
            BA.handler.post(() -> ba.raiseEvent(this, eventName + "_adopened"));
            BA.handler.post(() -> ba.raiseEvent(this, eventName + "_rewarded", (Object) "reward"));
            BA.handler.post(() -> ba.raiseEvent(this, eventName + "_adclosed"));
        }
    }

    public static class AdRequestBuilderWrapper {
        private Bundle extras;

        public void Initialize() {
            extras = new Bundle();
        }

        /** Marks the request as asking for non-personalized ads. */
        public void NonPersonalizedAds() {
            extras.putString("npa", "1");
        }
    }
}

// Stand-in for the AdMob SDK's class of that name: no ad network exists here.
package com.google.android.gms.ads;

/** An ad request; a load with it always fails, later, on the main thread. */
public class AdRequest {

    /** The error code that every load here ends with: no ad network can be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

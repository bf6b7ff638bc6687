// Stand-in for the AdMob SDK's class of that name: no ad network exists here.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad whose loads fail later on the main thread, so it is never shown. */
public class InterstitialAd {

    private final AdLoad load = new AdLoad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        load.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        load.start();
    }

    /**
     * Empty here; the SDK shows a loaded ad.
     */
    public void show() {
        // No ad ever loads here, so there is nothing to show.
    }
}

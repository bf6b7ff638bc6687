// Stand-in for the AdMob SDK's class of that name: no ad network exists here.
package com.google.android.gms.ads;

/** Told when an ad load ends; every load here ends in onAdFailedToLoad. */
public abstract class AdListener {

    /**
     * The SDK class also has onAdOpened and onAdClosed.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

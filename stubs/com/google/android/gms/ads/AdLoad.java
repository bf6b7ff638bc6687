// Part of the stand-in for the AdMob SDK: no ad network exists here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad's loading: each load fails later on the main thread and tells the listener set by then. */
class AdLoad implements Runnable {

    AdListener listener;

    void start() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }
}

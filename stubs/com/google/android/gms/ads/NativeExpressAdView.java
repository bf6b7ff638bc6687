// Stand-in for the AdMob SDK's class of that name: no ad network exists here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A plain "Ad" placeholder of its AdSize; its loads fail later on the main thread. */
public class NativeExpressAdView extends TextView {

    private final AdLoad load = new AdLoad();

    /**
     * A TextView here; the SDK's view is a ViewGroup.
     */
    public NativeExpressAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF424242);
        setBackgroundColor(0xFFFFE082);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.getWidth() * density));
        setMinHeight((int) (adSize.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        load.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        load.start();
    }
}

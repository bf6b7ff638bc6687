// Stand-in for the StartApp SDK's class of that name: no ad network exists here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/** Has no ad to show; it logs each showing instead. */
public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd");
    }
}

/* Stand-in for Google Mobile Ads' InterstitialAd: show() displays nothing and logs that it ran. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends AdLoader {

    public InterstitialAd(Context context) {
    }

    public void show() {
        Log.i("Ads", "Interstitial shown " + adUnitId);
    }
}

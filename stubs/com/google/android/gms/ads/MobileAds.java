/* Stand-in for Google Mobile Ads' MobileAds: only records in the log that initialize ran. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "MobileAds.initialize " + appId);
    }
}

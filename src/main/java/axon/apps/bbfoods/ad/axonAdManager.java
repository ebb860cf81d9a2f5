package axon.apps.bbfoods.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Ad ids and banner rendering for the screens that show ads to non-premium users.
 */
public class axonAdManager {
    public String appId = "ca-app-pub-3940256099942544~3347511713";
    private static final String BANNER_UNIT = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";

    /** 1: food list banner, 2: food list interstitial, 3: food page banner. */
    public String getAdUnit(int unit) {
        // Any unit other than 2, including 1, 3 and unknown values, gets the banner id.
        return unit == 2 ? INTERSTITIAL_UNIT : BANNER_UNIT;
    }

    public AdRequest getAdRequestInstance() {
        return new AdRequest.Builder().build();
    }

    /** Puts a banner into the hidden container and shows the container once the banner loaded. */
    public void renderBannerAd(Activity activity, final View container, String adUnit) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit);
        // Only a loaded banner makes the container visible; if loading fails, the container keeps
        // its visibility.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                setAdBannerVisibility(container, View.VISIBLE);
            }
        });
        ((ViewGroup) container).addView(adView);
        // Each call builds and adds a new AdView, so calling twice for one container adds two
        // banners.
        adView.loadAd(getAdRequestInstance());
    }

    public void setAdBannerVisibility(View container, int visibility) {
        container.setVisibility(visibility);
    }
}

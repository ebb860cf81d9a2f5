/*
 * Shows a fixed list of brain-boosting foods and opens each one in BrainViewer, passing on the
 * premium flag from the launching intent. For non-premium users it adds a banner, an unlock bar
 * and an interstitial. The interstitial is driven by three shared fields: a tap counter, a loaded
 * flag set from the ad listener, and a shown flag. Taps and returns to the activity both try to
 * show a loaded, unshown interstitial, and every ninth tap restarts the cycle with a new load.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import axon.apps.bbfoods.ad.axonAdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class BrainPartsList extends Activity {
    /**
     * Static, so all instances share it; onCreate overwrites it from the launching intent each
     * time.
     */
    public static Boolean isPremium;
    private axonAdManager AxonAdManager;
    /**
     * Counts list taps since the last interstitial reload; it runs from 1 to 9 and goes back to 0
     * on the ninth tap.
     */
    public Integer totalClicks;
    public Boolean isInterstitialLoaded;
    /**
     * Together with isInterstitialLoaded, limits a loaded interstitial to one showing per load
     * cycle, whether the showing comes from a tap or from onRestart.
     */
    public Boolean isInterstitialShow;
    private AdView adView;
    private InterstitialAd interstitial;
    public LinearLayout unlockPremium;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_parts_list);
        AxonAdManager = new axonAdManager();

        Bundle extras = getIntent().getExtras();

        // Bundle.getBoolean yields false when the key is absent, so a missing extra sends the
        // screen down the ad path.
        isPremium = extras.getBoolean("isPremium");

        AdRequest adRequest = AxonAdManager.getAdRequestInstance();

        isInterstitialLoaded = false;
        isInterstitialShow = false;
        totalClicks = 0;


        // Premium users never get an interstitial object, and every later use of it sits behind
        // the same !isPremium check.
        if(!isPremium) {
            interstitial = new InterstitialAd(BrainPartsList.this);
            interstitial.setAdUnitId(AxonAdManager.getAdUnit(2));
            interstitial.loadAd(adRequest);
            // The listener is attached right after the load request, and the loaded flag changes
            // only when its load callback fires.
            displayInterstitial();
        }

        unlockPremium = findViewById(R.id.unlock_premium);


        // One intent is reused for every tap; putExtra replaces the earlier values, so each launch
        // carries only the tapped item's data.
        final Intent brainviewer = new Intent(getApplicationContext(), BrainViewer.class);
        final List<AxListItems> axlistitems = new ArrayList<AxListItems>();
        // Order matters: an entry's index picks its HTML page, so inserting or reordering entries
        // changes which asset each row opens.
        axlistitems.add(new AxListItems("Brain boosting diet","just as the body needs fuel, so does the brain.."));
        axlistitems.add(new AxListItems("Nuts","nuts can increase mental clarity and memory.."));
        axlistitems.add(new AxListItems("Fish","main sources for healthy brain function.."));
        axlistitems.add(new AxListItems("Tea","antioxidants increase neuron production in your brain.."));
        axlistitems.add(new AxListItems("Spinach/Leafy Greens","leafy vegetables that could reverse memory loss.."));
        axlistitems.add(new AxListItems("Oatmeal","sustainable energy and brain power.."));
        axlistitems.add(new AxListItems("Berries","delay cognitive aging.."));
        axlistitems.add(new AxListItems("Chocolate","two cups hot cocoa, improved memory and brain blood flow.."));
        axlistitems.add(new AxListItems("Coffee","provides you with energy and improve your focus.."));
        axlistitems.add(new AxListItems("Eggs","strengthens your memory and brain power.."));
        axlistitems.add(new AxListItems("Water","keep your brain happy and hydrated.."));
        axlistitems.add(new AxListItems("Avocados","promote blood flow and reduce blood pressure.."));
        axlistitems.add(new AxListItems("Wild Salmon","maintain brain cell health.."));
        axlistitems.add(new AxListItems("Olive Oil","protect the brain against oxidative stress.."));
        axlistitems.add(new AxListItems("Flax Seeds","enhancing memory, fatty-acids.."));
        axlistitems.add(new AxListItems("Broccoli","decrease age related mental decline.."));
        axlistitems.add(new AxListItems("Chickpeas","faster transmission of messages between neurons.."));
        axlistitems.add(new AxListItems("Actually Foods For Your Brain","food can really impact your brain.."));

        ListView list = findViewById(R.id.mainlist);
        list.setAdapter(new AxListAdapter(this, axlistitems));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                totalClicks += 1;

                brainviewer.putExtra("target", "file:///android_asset/bbfoods/"+position+".html");
                brainviewer.putExtra("title", axlistitems.get(position).getItemString());
                // The count travels under the key totalcliks, spelled exactly so, and any reader
                // of the extra must use the same key.
                brainviewer.putExtra("totalcliks", totalClicks);
                brainviewer.putExtra("isPremium", isPremium);

                startActivity(brainviewer);

                if(!isPremium ) {

                    if (isInterstitialLoaded && !isInterstitialShow) {
                        isInterstitialShow = true;
                        interstitial.show();
                    }
                    // Trace: the ad loads and tap 1 shows it; taps 2 to 8 show nothing; on tap 9
                    // the counter returns to 0, both flags clear and a new load starts, so the
                    // first tap after that load completes shows the new ad.
                    if (totalClicks == 9) {
                        totalClicks = 0;
                        isInterstitialLoaded = isInterstitialShow = false;

                        interstitial.loadAd(adRequest);
                        displayInterstitial();
                    }
                }
            }
        });


        LinearLayout adsContainer = findViewById(R.id.admoblist);
        // Hidden at first; for non-premium users the ad manager is given the container along with
        // ad unit 1.
        adsContainer.setVisibility(View.GONE);

        if(!isPremium) {

            AxonAdManager.renderBannerAd(this, findViewById(R.id.admoblist), AxonAdManager.getAdUnit(1));

            unlockPremium.setVisibility(View.VISIBLE);
            Button unlockPremiumButton = findViewById(R.id.unlock_premium_button);
            unlockPremiumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    params.putString("action_name", "Buy Remove Ads");
                    mFirebaseAnalytics.logEvent("Detail_btn__unlock_premium", params);

                    Intent startIntent= new Intent(getApplicationContext(), Premium.class);
                    startIntent.putExtra("isPremium", isPremium);
                    startActivity(startIntent);
                }
            });
        }


        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);
        ImageButton settingsButton = findViewById(R.id.imageButton1);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("action_name", "Settings");
                mFirebaseAnalytics.logEvent("Actionbar_btn__settings", params);

                settings.putExtra("isPremium", isPremium);
                startActivity(settings);
            }
        });

        // Assigned last, although the click handlers above log through it; those handlers run only
        // after onCreate returns, so the field is set by then.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onRestart(){
        super.onRestart();

        // On return, for example from BrainViewer, a flag that now reads true hides the banner and
        // the unlock bar. Otherwise a loaded, unshown interstitial gets its one showing here.
        if(isPremium) {
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.admoblist), View.GONE);
        }

        if(!isPremium) {
            if (isInterstitialLoaded && !isInterstitialShow) {
                isInterstitialShow = true;
                interstitial.show();
            }
        }

        if(unlockPremium != null && isPremium) {
            unlockPremium.setVisibility(View.GONE);
        }
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if(unlockPremium != null && isPremium) {
            unlockPremium.setVisibility(View.GONE);
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void displayInterstitial() {
        // Only the load callback is overridden, so a failed load leaves isInterstitialLoaded false
        // and nothing shows until the ninth-tap reload.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isInterstitialLoaded = true;
            }
        });
    }
}

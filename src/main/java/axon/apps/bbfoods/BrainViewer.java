/*
 * Shows one HTML page, taking its asset URL and header title from the launching intent, and logs a
 * page-view event on each creation. Non-premium users also get a banner in the admob container and
 * an unlock bar that leads to Premium. The settings button passes on the premium flag.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import axon.apps.bbfoods.ad.axonAdManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BrainViewer extends Activity  {
    public static Boolean isPremium;
    private axonAdManager AxonAdManager;
    private AdView adView;
    public LinearLayout unlockPremium;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_viewer);

        /*-- web sub-title --*/
        TextView head_textView = findViewById(R.id.header_text);

        WebView web_view = findViewById(R.id.htmlViewer);
        // Both extras are read without defaults, so the caller must supply title and target, as
        // BrainPartsList does for each tapped item.
        Bundle extras = getIntent().getExtras();
        head_textView.setText(extras.getString("title"));
        web_view.loadUrl (extras.getString("target"));

        // A missing key yields false through getBoolean, which turns on the banner and the unlock
        // bar.
        isPremium = extras.getBoolean("isPremium");

        AxonAdManager = new axonAdManager();
        LinearLayout adsContainer = findViewById(R.id.admob);
        adsContainer.setVisibility(View.GONE);
        unlockPremium = findViewById(R.id.unlock_premium);
        if(!isPremium) {

            // Uses ad unit 3, where the list screen uses 1 for its banner and 2 for its
            // interstitial.
            AxonAdManager.renderBannerAd(this, findViewById(R.id.admob), AxonAdManager.getAdUnit(3));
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


        // Reused intent; putExtra overwrites the flag on each tap, so Settings gets the value
        // current at click time.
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

        // Assigned after the listeners that read it, since they fire only after onCreate returns;
        // the page-view log below needs it assigned first.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();
        params.putString("action_name", "Detail Page View");
        mFirebaseAnalytics.logEvent("Detail_page_view", params);
    }

    @Override
    public void onRestart(){
        super.onRestart();
        // On return, a flag that now reads true hides the banner and the unlock bar that onCreate
        // showed.
        if(isPremium) {
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.admob), View.GONE);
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
}

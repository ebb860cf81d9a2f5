/*
 * Entry screen. It starts the mobile ads SDK for non-premium users and keeps a billing manager for
 * its lifetime. It offers two routes, the foods list and settings, and each route receives the
 * static premium flag as an extra. Two different buttons lead to settings, each logging its own
 * analytics event name.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import axon.apps.bbfoods.ad.axonAdManager;
import axon.apps.bbfoods.billing.axonBillingManager;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Brain_launcher extends Activity {

    /**
     * Static and not assigned in this class; onCreate unboxes it directly, so it must hold a
     * non-null value before this screen is created.
     */
    public static Boolean isPremium;
    private axonAdManager AxonAdManager;
    private axonBillingManager AxonBillingManager;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_launcher);
        AxonAdManager = new axonAdManager();
        // Kept for the activity's lifetime and released in onDestroy.
        AxonBillingManager = new axonBillingManager(this, true);

        // SDK start-up, using the ad manager's app id, is skipped entirely for premium users.
        if(!isPremium){
            MobileAds.initialize(getApplicationContext(), AxonAdManager.appId);
        }

        // Both intents are built once and reused; putExtra replaces the flag on each click, so
        // every child gets its current value.
        final Intent brainparts = new Intent(getApplicationContext(), BrainPartsList.class);
        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);

        Button foodsButton = findViewById(R.id.action_button);
        foodsButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("action_name", "BBfoods");
                mFirebaseAnalytics.logEvent("Launcher_btn__brainBoostingFoods", params);

                brainparts.putExtra("isPremium", isPremium);
                startActivity(brainparts);
            }
        } );

        Button settingsListButton = findViewById(R.id.action_button2);
        settingsListButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("action_name", "Settings");
                mFirebaseAnalytics.logEvent("Launcher_btn__settings", params);

                settings.putExtra("isPremium", isPremium);
                startActivity(settings);
            }
        } );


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

        // Assigned last; the click handlers that log through it run only after onCreate has
        // returned.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onRestart(){
        // Hides the footer ad container if the flag reads true by the time the user comes back.
        if(isPremium) {
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.footerAdContainer), View.GONE);
        }
        super.onRestart();
    }

    @Override
    public void onDestroy(){

        if(AxonBillingManager != null){
            AxonBillingManager.destroy();
        }

        super.onDestroy();
    }

}

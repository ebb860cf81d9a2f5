/*
 * Settings screen with three actions: open Premium carrying the premium flag, open the brain_apps
 * list, and show a rate-us dialog whose yes choice opens the app's store page. Each action logs an
 * analytics event. The remove-ads button is relabelled Premium when the flag is true, both on
 * creation and on each resume.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Brain_settings extends Activity {
    public static Boolean isPremium;
    public Button removeAdsButton;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_settings);

        Bundle extras = getIntent().getExtras();

        // Stored in a static field, so other instances share it and onResume reads it again;
        // getBoolean yields false if the extra is missing.
        isPremium = extras.getBoolean("isPremium");
        removeAdsButton = findViewById(R.id.action_button5);
        Button rateUsButton = findViewById(R.id.action_rateus);
        Button brainAppsButton = findViewById(R.id.action_brainapps);

        // Built once and started unchanged; unlike the other targets it gets no premium extra.
        final Intent brainApps = new Intent(getApplicationContext(), brain_apps.class);

        if(isPremium) {
            removeAdsButton.setText("Premium");
        }

        // The button stays active for premium users; only its label changes, and it still opens
        // Premium with the flag.
        removeAdsButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("action_name", "Buy Remove Ads");
                mFirebaseAnalytics.logEvent("Settings_btn__premium", params);

                Intent startIntent= new Intent(getApplicationContext(), Premium.class);
                startIntent.putExtra("isPremium", isPremium);
                startActivity(startIntent);
            }
        } );

        brainAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("action_name", "Settings");
                mFirebaseAnalytics.logEvent("Settings_btn__brainApps", params);

                startActivity(brainApps);
            }
        });

        rateUsButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Brain_settings.this);
                builder.setMessage("Wonderful, Do you want to give 5 super star now?")
                        .setTitle("We Love You :)");

                // Each dialog button logs its own event name, and the positive one then leaves for
                // the store.
                builder.setPositiveButton("YES :)", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Bundle params = new Bundle();
                        params.putString("action_name", "Rate Us : Positive");
                        mFirebaseAnalytics.logEvent("Settings_btn__rateUsPositive", params);

                        // The store app first; the web page when no store app is there.
                        Uri uri = Uri.parse("market://details?id=axon.apps.bbfoods");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=axon.apps.bbfoods")));
                        }
                    }
                });
                // The negative choice only records the refusal; the dialog then closes through the
                // builder's default button handling.
                builder.setNegativeButton("Not Now..", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Bundle params = new Bundle();
                        params.putString("action_name", "Rate Us : Negative");
                        mFirebaseAnalytics.logEvent("Settings_btn__rateUsNegative", params);
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } );

        // Assigned last; every handler above that logs through it runs only after onCreate has
        // returned.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the static flag rather than the intent, so the label follows whatever value the
        // flag holds when the screen comes back.
        if(isPremium){
            removeAdsButton.setText("Premium");
        }
    }
}

/*
 * Runs the premium purchase screen. A caller that passes isPremium true gets the active message
 * and no buy button. A buy tap hands the store flow to axonBillingManager, whose callback shows
 * either the bought message, again hiding the button, or the not-bought text. The manager's
 * connection is ended in onDestroy.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import axon.apps.bbfoods.billing.axonBillingManager;

/**
 * Offers the premium purchase that removes the ads, and tells whether it completed.
 */
public class Premium extends Activity {
    private axonBillingManager AxonBillingManager;
    private TextView statusText;
    private Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        statusText = findViewById(R.id.premium_status);
        buyButton = findViewById(R.id.premium_buy);
        // false skips the owned-purchases check, so opening this screen never resets
        // Brain_launcher.isPremium to false.
        AxonBillingManager = new axonBillingManager(this, false);

        if (getIntent().getBooleanExtra("isPremium", false)) {
            showPremiumActive(R.string.premium_active);
        }

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AxonBillingManager.purchasePremium(new axonBillingManager.OnPurchaseFinished() {
                    @Override
                    public void onPurchaseFinished(boolean bought) {
                        // bought is true only when the store answered OK and included the premium
                        // product, so cancels and errors both land in the else branch.
                        if (bought) {
                            showPremiumActive(R.string.premium_bought);
                        } else {
                            statusText.setText(R.string.premium_not_bought);
                        }
                    }
                });
            }
        });
    }

    private void showPremiumActive(int message) {
        statusText.setText(message);
        buyButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        AxonBillingManager.destroy();
        super.onDestroy();
    }
}

/*
 * Connects to the store as soon as it is constructed. When asked to check purchases, it first
 * marks Brain_launcher free; once setup reports OK, it sets the premium flag of all four screen
 * classes if the owned in-app purchases include the premium product. purchasePremium starts the
 * store's buy flow. The store answers through onPurchasesUpdated, which sets the same flags on
 * success and passes the outcome to the callback saved by the last purchasePremium call. destroy
 * ends the connection.
 */
package axon.apps.bbfoods.billing;

import android.app.Activity;

import axon.apps.bbfoods.BrainPartsList;
import axon.apps.bbfoods.BrainViewer;
import axon.apps.bbfoods.Brain_launcher;
import axon.apps.bbfoods.Brain_settings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Store connection: with checkPurchases it sets Brain_launcher.isPremium from the purchases the
 * user owns; it also runs the premium purchase, which makes every screen premium when it completes.
 */
public class axonBillingManager implements BillingClientStateListener, PurchasesUpdatedListener {

    public static final String PREMIUM_SKU = "premium";

    public interface OnPurchaseFinished {
        void onPurchaseFinished(boolean bought);
    }

    private Activity activity;
    private boolean checkPurchases;
    private BillingClient billingClient;
    private OnPurchaseFinished onPurchaseFinished;

    public axonBillingManager(Activity activity, boolean checkPurchases) {
        this.activity = activity;
        this.checkPurchases = checkPurchases;
        // The reset comes before startConnection, so a setup callback that runs at once can still
        // set the flag back to true. A failed setup or query leaves the user free.
        if (checkPurchases) {
            // Free until the store reports premium among the owned purchases.
            Brain_launcher.isPremium = false;
        }
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Without checkPurchases a successful setup does nothing, so in that mode only a purchase
        // result changes the flags.
        if (responseCode == BillingResponse.OK && checkPurchases) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            if (result.getResponseCode() == BillingResponse.OK && hasPremium(result.getPurchasesList())) {
                setPremium();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public void purchasePremium(OnPurchaseFinished onFinished) {
        // Only the latest callback is kept, and onPurchasesUpdated calls it for every update while
        // it is set.
        onPurchaseFinished = onFinished;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(PREMIUM_SKU).setType(BillingClient.SkuType.INAPP).build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Example: USER_CANCELED with null purchases gives false because the code is not OK, so no
        // flag is touched and the callback gets false.
        boolean bought = responseCode == BillingResponse.OK && hasPremium(purchases);
        if (bought) {
            setPremium();
        }
        if (onPurchaseFinished != null) {
            onPurchaseFinished.onPurchaseFinished(bought);
        }
    }

    /**
     * A null list gives false, as does a list in which no product equals PREMIUM_SKU.
     */
    private static boolean hasPremium(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (PREMIUM_SKU.equals(purchase.getSku())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void setPremium() {
        Brain_launcher.isPremium = true;
        BrainPartsList.isPremium = true;
        BrainViewer.isPremium = true;
        Brain_settings.isPremium = true;
    }

    public void destroy() {
        billingClient.endConnection();
    }
}

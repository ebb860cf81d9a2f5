/* Stand-in for Google Play Billing's BillingClient: a store that answers unpaid. Nothing is owned
 * and every purchase flow ends canceled; only a test's own call to testSetOwned or
 * testLetPurchasesComplete changes that. Callbacks run at once, on the caller's thread. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final Set<String> owned = new LinkedHashSet<String>();
    private static boolean purchasesComplete;

    /** For tests only: the products the user owns from now on. */
    public static void testSetOwned(String... skus) {
        owned.clear();
        owned.addAll(Arrays.asList(skus));
    }

    /** For tests only: whether the next purchase flows complete. */
    public static void testLetPurchasesComplete(boolean complete) {
        purchasesComplete = complete;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once, on the caller's thread; the real client connects to the store and
        // calls back later.
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<Purchase>();
        for (String sku : owned) {
            purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (purchasesComplete) {
            owned.add(params.getSku());
            listener.onPurchasesUpdated(BillingResponse.OK, Arrays.asList(new Purchase(params.getSku())));
        } else {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        }
        return BillingResponse.OK;
    }
}

/*
 * Robolectric checks of the purchase flow against the stub store. A canceled purchase must show
 * the not-completed text, leave no screen's isPremium true and keep the buy button. A completed
 * purchase must show the bought text, hide the button and set all four flags. After that, the food
 * list must drop its ads and settings must show Premium once they return to the foreground. Owning
 * premium at launch must show no ads anywhere and open Premium already active.
 */
package axon.apps.bbfoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Clicks buy and returns the status text. The stub store runs its callback at once, so the
     * text is already set when performClick returns.
     */
    private static String buy(Premium premium) {
        premium.findViewById(R.id.premium_buy).performClick();
        return ((TextView) premium.findViewById(R.id.premium_status)).getText().toString();
    }

    @Test
    public void purchaseThatDoesNotCompleteChangesNothing() throws Exception {
        Premium premium = LauncherTest.open(SettingsTest.openSettings(), R.id.action_button5, Premium.class).get();
        assertEquals("The purchase was not completed.", buy(premium));
        // Comparing with Boolean.TRUE passes for any value except true.
        assertNotEquals(Boolean.TRUE, Brain_launcher.isPremium);
        assertNotEquals(Boolean.TRUE, BrainPartsList.isPremium);
        assertNotEquals(Boolean.TRUE, BrainViewer.isPremium);
        assertNotEquals(Boolean.TRUE, Brain_settings.isPremium);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_buy).getVisibility());
    }

    @Test
    public void completedPurchaseRemovesAdsOnComingBack() throws Exception {
        Activity launcher = LauncherTest.launch().get();
        ActivityController<Brain_settings> settings =
                LauncherTest.open(launcher, R.id.action_button2, Brain_settings.class);
        ActivityController<BrainPartsList> foods =
                LauncherTest.open(launcher, R.id.action_button, BrainPartsList.class);
        // Purchases are switched on only now, so the buy below completes; launch had left them
        // failing.
        BillingClient.testLetPurchasesComplete(true);
        Premium premium = LauncherTest.open(foods.get(), R.id.unlock_premium_button, Premium.class).get();
        assertEquals("Premium purchased: ads removed.", buy(premium));
        assertEquals(View.GONE, premium.findViewById(R.id.premium_buy).getVisibility());
        assertTrue(Brain_launcher.isPremium && BrainPartsList.isPremium
                && BrainViewer.isPremium && Brain_settings.isPremium);

        // The banner and unlock panel are checked only after the list has gone through stop and
        // come back to the foreground.
        foods.pause().stop().restart().start().resume();
        assertEquals(View.GONE, foods.get().findViewById(R.id.admoblist).getVisibility());
        assertEquals(View.GONE, foods.get().findViewById(R.id.unlock_premium).getVisibility());
        settings.pause().stop().restart().start().resume();
        assertEquals("Premium", ((Button) settings.get().findViewById(R.id.action_button5)).getText());
    }

    @Test
    public void premiumOwnedAtLaunchShowsNoAds() throws Exception {
        // The stub store owns premium, so the launcher's purchase check sets the flags during
        // setup, and no Ads message is logged afterwards.
        Activity launcher = LauncherTest.launch("premium").get();
        assertTrue(Brain_launcher.isPremium);
        assertTrue(LauncherTest.logged("Ads").isEmpty());

        BrainPartsList foods = LauncherTest.open(launcher, R.id.action_button, BrainPartsList.class).get();
        LinearLayout banner = foods.findViewById(R.id.admoblist);
        assertEquals(View.GONE, banner.getVisibility());
        // Zero children means no AdView was added at all, not merely hidden.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, foods.findViewById(R.id.unlock_premium).getVisibility());

        Brain_settings settings = LauncherTest.open(launcher, R.id.imageButton1, Brain_settings.class).get();
        assertEquals("Premium", ((Button) settings.findViewById(R.id.action_button5)).getText());
        Premium premium = LauncherTest.open(settings, R.id.action_button5, Premium.class).get();
        // Premium reads isPremium from its intent extra, so settings must pass true here.
        assertEquals(View.GONE, premium.findViewById(R.id.premium_buy).getVisibility());
        assertEquals("Premium is active: no ads.",
                ((TextView) premium.findViewById(R.id.premium_status)).getText().toString());
    }
}

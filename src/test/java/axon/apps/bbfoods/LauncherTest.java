/*
 * Shared helpers for the Robolectric tests, plus one launcher test. launch sets the stub store's
 * owned products, makes purchases fail and starts whatever activity the package's launch intent
 * names. open clicks a view, checks the next started intent against the expected class and starts
 * that activity with the intent. logged collects the messages logged under a tag. The test expects
 * a free launcher with one Ads message, isPremium false on the screens it opens, and three
 * analytics events in click order.
 */
package axon.apps.bbfoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Starts the app as the home screen does, with the store owning the given products. */
    static ActivityController<Activity> launch(String... ownedProducts) throws Exception {
        BillingClient.testSetOwned(ownedProducts);
        // Both settings are reset on every launch because the stub store keeps them in static
        // fields across tests.
        BillingClient.testLetPurchasesComplete(false);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("axon.apps.bbfoods");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity((Class<Activity>) launcher, intent).setup();
    }

    /** Taps the view and starts the screen that the tap asked for, checking which one it is. */
    static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names fails the test at once if the tap started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherOpensFoodListAndSettingsForFreeUser() throws Exception {
        Activity launcher = launch().get();
        assertEquals(Brain_launcher.class, launcher.getClass());
        assertFalse(Brain_launcher.isPremium);
        // A free launch logs exactly one Ads message, while PremiumTest expects none when premium
        // is owned.
        assertEquals(1, logged("Ads").size());

        Intent foods = open(launcher, R.id.action_button, BrainPartsList.class).getIntent();
        assertFalse(foods.getBooleanExtra("isPremium", true));
        assertFalse(open(launcher, R.id.action_button2, Brain_settings.class).getIntent()
                .getBooleanExtra("isPremium", true));
        open(launcher, R.id.imageButton1, Brain_settings.class);

        List<String> events = logged("FirebaseAnalytics");
        assertEquals("Launcher_btn__brainBoostingFoods action_name=BBfoods", events.get(0));
        assertEquals("Launcher_btn__settings action_name=Settings", events.get(1));
        assertEquals("Actionbar_btn__settings action_name=Settings", events.get(2));
    }
}

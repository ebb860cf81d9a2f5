/*
 * Robolectric checks of the settings screen. Its premium and app-list buttons open Premium, with
 * isPremium false, and brain_apps, logging three analytics events. Rate Us starts an ACTION_VIEW
 * for a store link only when the dialog is answered yes, and only for a link that some app
 * handles. The app list shows a placeholder icon until the background loader runs, then the
 * entry's icon, and a tap opens the entry's store search link.
 */
package axon.apps.bbfoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Brain_settings openSettings() throws Exception {
        return LauncherTest.open(LauncherTest.launch().get(), R.id.action_button2, Brain_settings.class).get();
    }

    /**
     * Returns the resource id that the ImageView's current drawable was created from, as
     * Robolectric's shadow records it.
     */
    private static int iconOf(View row) {
        ImageView icon = row.findViewById(R.id.app_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsButtonsOpenPremiumAndAppList() throws Exception {
        Brain_settings settings = openSettings();
        Intent premium = LauncherTest.open(settings, R.id.action_button5, Premium.class).getIntent();
        assertFalse(premium.getBooleanExtra("isPremium", true));
        LauncherTest.open(settings, R.id.action_brainapps, brain_apps.class);
        assertEquals(Arrays.asList("Launcher_btn__settings action_name=Settings",
                "Settings_btn__premium action_name=Buy Remove Ads",
                "Settings_btn__brainApps action_name=Settings"), LauncherTest.logged("FirebaseAnalytics"));
    }

    @Test
    public void rateUsOpensStorePageOnYesOnly() throws Exception {
        Brain_settings settings = openSettings();
        settings.findViewById(R.id.action_rateus).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the button click posted, so the dialog is no longer showing
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // With no store app the web page opens; with a store app and no browser, the store app does.
        shadowOf(settings.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=axon.apps.bbfoods"));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=axon.apps.bbfoods"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        for (Intent page : new Intent[] {web, market}) {
            // The handler is removed from the web link on every pass. The first pass therefore
            // registers it for web, and the second leaves only market resolvable.
            shadowOf(settings.getPackageManager()).removeResolveInfosForIntent(web, "handler");
            shadowOf(settings.getPackageManager()).addResolveInfoForIntent(page, handler);
            settings.findViewById(R.id.action_rateus).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each pass sees only the start caused
            // by its own click.
            Intent store = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(page.getDataString(), store.getDataString());
        }
        // The negative answer in the first part must have logged its own analytics event.
        assertTrue(LauncherTest.logged("FirebaseAnalytics").contains("Settings_btn__rateUsNegative action_name=Rate Us : Negative"));
    }

    @Test
    public void appListShowsAppsWithIconsAndOpensStore() throws Exception {
        // The paused executor holds every AsyncTask until runAll, so the placeholder can be
        // checked before the icon loader runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Activity apps = LauncherTest.open(openSettings(), R.id.action_brainapps, brain_apps.class).get();
        ListView list = apps.findViewById(R.id.appslist);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("More brain apps", ((TextView) row.findViewById(R.id.app_title)).getText());
        assertEquals(R.drawable.app_icon_placeholder, iconOf(row));
        // runAll executes doInBackground; idling the main looper then delivers onPostExecute,
        // which sets the drawable.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_more_apps, iconOf(row));

        list.performItemClick(row, 1, 1);
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/search?q=axon.apps&c=apps", store.getDataString());

        // An entry with a null icon id makes asnycImageLoader return no drawable, so the
        // placeholder has to stay.
        View noIcon = new AxListAdapterBrainApps(apps, Arrays.asList(
                new AxListItemsBrainApps("App", "no icon", "https://example.org", null))).getView(0, null, list);
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.app_icon_placeholder, iconOf(noIcon));
    }
}

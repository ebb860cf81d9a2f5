/*
 * Robolectric checks of ads for a free user, counting interstitials by the Ads log messages that
 * start with "Interstitial shown". One test expects the food list banner to be visible and to hold
 * an AdView once the main looper runs. It also expects an interstitial on the first food tap and
 * another only at the eleventh tap after an idle looper. The other test expects one interstitial
 * when the list returns after stop and restart, and no second one on the next return.
 */
package axon.apps.bbfoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static int interstitialsShown() {
        int shown = 0;
        for (String message : LauncherTest.logged("Ads")) {
            if (message.startsWith("Interstitial shown")) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void freeUserSeesBannerAndInterstitialOncePerLoad() throws Exception {
        BrainPartsList foods = FoodsTest.openFoodList();
        // Idling lets the banner's load callback run, and that callback makes the container
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout banner = foods.findViewById(R.id.admoblist);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ListView list = foods.findViewById(R.id.mainlist);
        list.performItemClick(null, 0, 0);
        assertEquals(1, interstitialsShown());
        list.performItemClick(null, 1, 1);
        assertEquals(1, interstitialsShown());
        for (int tap = 3; tap <= 10; tap++) {
            list.performItemClick(null, 2, 2);
        }
        // The ninth tap asked for a new interstitial, which is not loaded before the looper runs.
        assertEquals(1, interstitialsShown());
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 2, 2);
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void interstitialShowsOnComingBackToList() throws Exception {
        ActivityController<BrainPartsList> foods = LauncherTest.open(
                LauncherTest.launch().get(), R.id.action_button, BrainPartsList.class);
        // A single return to the list is already expected to count one interstitial, without any
        // food tap.
        foods.pause().stop().restart().start().resume();
        assertEquals(1, interstitialsShown());
        foods.pause().stop().restart().start().resume();
        assertEquals(1, interstitialsShown());
    }
}

/*
 * Robolectric checks of the food list. The first test checks the 18 rows and their texts, and that
 * a tap starts BrainViewer with the row's bundled asset page, its title and isPremium false. It
 * then checks that the viewer shows the title, loads the page, shows the unlock panel and a
 * banner, and that its unlock button opens Premium. The second test reads each bbfoods/<i>.html
 * asset and requires an h1 equal to row i's title.
 */
package axon.apps.bbfoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class FoodsTest {

    /**
     * Opens the list from a fresh launch with no owned products, so every caller works with a free
     * user.
     */
    static BrainPartsList openFoodList() throws Exception {
        return LauncherTest.open(LauncherTest.launch().get(), R.id.action_button, BrainPartsList.class).get();
    }

    private static String rowText(ListView list, int position, int textId) {
        // A null convertView makes the adapter inflate a new row, so the text comes from a fresh
        // view rather than a recycled one.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void foodTapOpensItsPageWithTitle() throws Exception {
        BrainPartsList foods = openFoodList();
        ListView list = foods.findViewById(R.id.mainlist);
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("Brain boosting diet", rowText(list, 0, R.id.item_string));
        assertEquals("nuts can increase mental clarity and memory..", rowText(list, 1, R.id.itemDescription));
        assertEquals("Actually Foods For Your Brain", rowText(list, 17, R.id.item_string));

        // Position 4 maps to 4.html: the asset number is the row index.
        list.performItemClick(null, 4, 4);
        Intent page = shadowOf(foods).getNextStartedActivity();
        assertEquals(BrainViewer.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/bbfoods/4.html", page.getStringExtra("target"));
        assertEquals("Spinach/Leafy Greens", page.getStringExtra("title"));
        assertFalse(page.getBooleanExtra("isPremium", true));

        BrainViewer viewer = Robolectric.buildActivity(BrainViewer.class, page).setup().get();
        assertEquals("Spinach/Leafy Greens", ((TextView) viewer.findViewById(R.id.header_text)).getText());
        WebView web = viewer.findViewById(R.id.htmlViewer);
        assertEquals("file:///android_asset/bbfoods/4.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.unlock_premium).getVisibility());
        assertTrue(((ViewGroup) viewer.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.admob).getVisibility());
        // open asserts that the started intent targets Premium, and that assertion is the whole
        // check here.
        LauncherTest.open(viewer, R.id.unlock_premium_button, Premium.class);
    }

    @Test
    public void everyRowHasItsBundledPage() throws Exception {
        ListView list = (ListView) openFoodList().findViewById(R.id.mainlist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            try (InputStream page = list.getContext().getAssets().open("bbfoods/" + i + ".html")) {
                // The \A delimiter makes next() return the whole stream as one string.
                String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
                assertTrue(html.contains("<h1>" + rowText(list, i, R.id.item_string) + "</h1>"));
            }
        }
    }
}

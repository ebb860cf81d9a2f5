/*
 * Builds a fixed two-entry list of apps, each with a title, description, store link and icon, and
 * shows it through AxListAdapterBrainApps. A tap opens the tapped entry's link with an ACTION_VIEW
 * intent.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's apps; a tap opens the entry's store page.
 */
public class brain_apps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_apps);

        // The list is final so the click listener can read it. The listener indexes it by adapter
        // position, so the rows must stay in this list's order.
        final List<AxListItemsBrainApps> apps = new ArrayList<AxListItemsBrainApps>();
        apps.add(new AxListItemsBrainApps("BB Foods", "brain boosting foods..",
                "https://play.google.com/store/apps/details?id=axon.apps.bbfoods", R.drawable.ic_launcher));
        apps.add(new AxListItemsBrainApps("More brain apps", "all brain apps of axon apps..",
                "https://play.google.com/store/search?q=axon.apps&c=apps", R.drawable.ic_more_apps));

        ListView list = findViewById(R.id.appslist);
        list.setAdapter(new AxListAdapterBrainApps(this, apps));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent names no component, so whichever installed app handles the link opens
                // it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getItemStoreUrl())));
            }
        });
    }
}

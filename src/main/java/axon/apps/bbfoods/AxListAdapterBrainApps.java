/*
 * Binds app entries (title, description, icon resource) to ListView rows, reusing recycled rows
 * through a holder kept in the view's tag. Text is set directly on each bind. The icon is handed
 * to a separate asnycImageLoader task, and a new task is started for every row shown.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class AxListAdapterBrainApps extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<AxListItemsBrainApps> AxItemsList;

    public AxListAdapterBrainApps(Activity activity, List<AxListItemsBrainApps> page) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AxItemsList = page;
    }

    @Override
    public int getCount() {
        return AxItemsList.size();
    }

    @Override
    public AxListItemsBrainApps getItem(int position) {
        return AxItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderBrainApps holder ;
        View view;
        AxListItemsBrainApps items = AxItemsList.get(position);


        if (convertView == null) {
            holder = new ViewHolderBrainApps();
            view = mInflater.inflate(R.layout.ax_list_brainapps_layout, parent, false);
            holder.itemString = view.findViewById(R.id.app_title);
            holder.itemDescription = view.findViewById(R.id.itemDescription);
            holder.itemIcon = view.findViewById(R.id.app_icon);
            holder.itemPosition = position;
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolderBrainApps) view.getTag();
        }

        // The icon view exists only if the inflated layout holds app_icon. When it does, every
        // bind, including a recycled row, starts a new loader with the item's resource id and the
        // parent's context, executed with an empty-string argument.
        if(holder.itemIcon != null){
            asnycImageLoader imageLoader = new asnycImageLoader(holder.itemIcon);
            imageLoader.ImageResourceId = items.getItemIcon();
            imageLoader.context = parent.getContext();
            imageLoader.execute("");
        }

        holder.itemString.setText(items.getItemString());
        holder.itemDescription.setText(items.getItemDescription());

        return view;
    }
}

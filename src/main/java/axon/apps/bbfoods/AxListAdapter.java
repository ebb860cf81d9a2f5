/*
 * Binds a list of title and description pairs to ListView rows. The row layout is inflated only
 * when the list offers no recycled view, and the row's two text views are cached in a holder
 * stored as the view's tag. Row ids are simply positions, and each bind reads its item fresh from
 * the shared list.
 */
package axon.apps.bbfoods;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class AxListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<AxListItems> AxItemsList;

    public AxListAdapter(Activity activity, List<AxListItems> page) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AxItemsList = page;
    }

    @Override
    public int getCount() {
        return AxItemsList.size();
    }

    @Override
    public AxListItems getItem(int position) {
        return AxItemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;

        // A recycled row already carries its holder in the tag, so the lookups by id happen once
        // per inflated row, not once per bind.
        if(convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.ax_list_layout, parent, false);
            holder.itemString = view.findViewById(R.id.item_string);
            holder.itemDescription = view.findViewById(R.id.itemDescription);
            holder.itemPosition = position;
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        AxListItems items = AxItemsList.get(position);
        holder.itemString.setText(items.getItemString());
        holder.itemDescription.setText(items.getItemDescription());

        return view;
    }
}

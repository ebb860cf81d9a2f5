package axon.apps.bbfoods;

import android.widget.TextView;

/**
 * Views of one AxListAdapter row, kept as the row's tag.
 */
public class ViewHolder {
    public TextView itemString;
    public TextView itemDescription;
    public int itemPosition;
}

package axon.apps.bbfoods;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one AxListAdapterBrainApps row, kept as the row's tag.
 */
public class ViewHolderBrainApps {
    public TextView itemString;
    public TextView itemDescription;
    public ImageView itemIcon;
    public int itemPosition;
}

/*
 * Holds one app entry: title, description, store URL and an icon given as a boxed Integer resource
 * id, which the adapter passes to its image loader. The constructor takes the store URL before the
 * icon id, so the argument order matters. There are no setters.
 */
package axon.apps.bbfoods;

public class AxListItemsBrainApps {
    private String itemString;
    private String itemDescription;
    private Integer itemIcon;
    private String itemStoreUrl;

    public AxListItemsBrainApps(String itemString, String itemDescription, String itemStoreUrl, Integer itemIcon) {
        this.itemString = itemString;
        this.itemDescription = itemDescription;
        this.itemStoreUrl = itemStoreUrl;
        this.itemIcon = itemIcon;
    }

    public String getItemString(){
        return this.itemString;
    }
    public String getItemDescription(){  return this.itemDescription; }
    public String getItemStoreUrl(){  return this.itemStoreUrl; }
    public Integer getItemIcon(){
        return this.itemIcon;
    }
}

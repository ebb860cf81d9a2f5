/*
 * Holds one row's title and short description, with no setters, and AxListAdapter reads it when it
 * binds a row.
 */
package axon.apps.bbfoods;

public class AxListItems {
    private String itemString;
    private String itemDescription;

    public AxListItems(String itemString, String itemDescription) {
        this.itemString = itemString;
        this.itemDescription = itemDescription;
    }

    public String getItemString(){
        return this.itemString;
    }
    public String getItemDescription(){  return this.itemDescription; }
}

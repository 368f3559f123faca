/*
 * Single-method listener that receives four strings describing a chosen item.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackChooseItem {
    void getSelectItem(String categoryId, String item, String itemId, String value);
}

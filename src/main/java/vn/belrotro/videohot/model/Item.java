/*
 * Empty base type, so PopupListSubListener can take a SubItem as an Item.
 */
package vn.belrotro.videohot.model;

public class Item
{
}

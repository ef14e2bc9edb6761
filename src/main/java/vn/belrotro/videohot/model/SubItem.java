/*
 * A package entry; sub_description is the label PopupListSub shows for it.
 */
package vn.belrotro.videohot.model;

public class SubItem extends Item
{
    public String sub_id;

    public String sub_description;
}

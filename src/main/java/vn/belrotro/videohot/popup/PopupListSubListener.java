/*
 * Receives the package picked in PopupListSub, typed as its Item base.
 */
package vn.belrotro.videohot.popup;

import vn.belrotro.videohot.model.Item;

public interface PopupListSubListener
{
    public abstract void SelectedSubItemListener( Item item );
}

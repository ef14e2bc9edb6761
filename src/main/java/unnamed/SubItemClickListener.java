/*
 * Maps a tap in the package list to PopupListSub.select with the tapped row index, which is also
 * the index into the popup's items.
 */
package unnamed;

import android.content.DialogInterface;

import vn.belrotro.videohot.popup.PopupListSub;

public final class SubItemClickListener implements android.content.DialogInterface.OnClickListener
{
    public SubItemClickListener( PopupListSub popup )
    {
        this.popup = popup;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        PopupListSub.select( popup, which );
    }

    final PopupListSub popup;
}

/*
 * Shows the packages as a titled pick list of their descriptions and reports the chosen SubItem to
 * the listener. Row i of the list is items.get(i), so select turns a tapped index straight back
 * into its item.
 */
package vn.belrotro.videohot.popup;

import android.app.*;
import android.content.Context;

import java.util.ArrayList;

import unnamed.SubItemClickListener;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.model.SubItem;

public class PopupListSub
{
    public PopupListSub( Context context, ArrayList<SubItem> items, PopupListSubListener listener )
    {
        this.items = items;
        this.listener = listener;
        // An empty list still builds a dialog, with no rows to pick.
        String[] descriptions = new String[items.size()];
        for ( int i = 0; i < descriptions.length; i++ )
        {
            descriptions[i] = items.get( i ).sub_description;
        }
        dialog = new AlertDialog.Builder( context ).setTitle( R.string.packages )
                .setItems( descriptions, new SubItemClickListener( this ) ).create();
    }

    public static void select( PopupListSub popup, int position )
    {
        // The position comes from the list built from these same items, so it is always in range.
        popup.listener.SelectedSubItemListener( popup.items.get( position ) );
    }

    public final Dialog dialog;

    private final ArrayList<SubItem> items;

    private final PopupListSubListener listener;
}

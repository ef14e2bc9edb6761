/*
 * Popup-list callback for a MovieListFragment: when a sub item is picked, it builds a
 * RegServiceDialog from that sub item and shows it, taking the inflater and strings from the
 * fragment's parent activity.
 */
package unnamed;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.fragment.MovieListFragment;
import vn.belrotro.videohot.model.Item;
import vn.belrotro.videohot.model.SubItem;
import vn.belrotro.videohot.popup.PopupListSubListener;
import vn.belrotro.videohot.popup.RegServiceDialog;

public final class SubItemSelectListener implements PopupListSubListener
{
    public SubItemSelectListener( @SuppressWarnings ( "rawtypes" ) final MovieListFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void SelectedSubItemListener( final Item item )
    {
        // A null selection is ignored; any non-null item must be a SubItem, or the cast below
        // throws ClassCastException.
        if ( item != null )
        {
            final SubItem sub_item = (SubItem) item;
            
            // The sub item's description and id go into the dialog, and the parent activity is
            // looked up again for each argument.
            final RegServiceDialog regServiceDialog = new RegServiceDialog(
                    MovieListFragment.getParentActivity( fragment ).getLayoutInflater(),
                    
                    MovieListFragment.getParentActivity( fragment ).getString( R.string.confirm_title ),
                    
                    sub_item.sub_description,
                    
                    MovieListFragment.getParentActivity( fragment ).getString( R.string.confirm_title ),
                    sub_item.sub_id );
            regServiceDialog.dialog.show();
            
        }
    }
    
    final MovieListFragment fragment;
}

/*
 * Closes a ConfirmDialog on click, then finishes the Activity held as its inflater's context.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import vn.belrotro.videohot.popup.ConfirmDialog;

public final class DismissAndFinishListener implements android.view.View.OnClickListener
{
    public DismissAndFinishListener( final ConfirmDialog dialog )
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick( final View view )
    {
        dialog.dialog.dismiss();
        ( (Activity) dialog.inflater.getContext() ).finish();
    }
    
    final ConfirmDialog dialog;
}

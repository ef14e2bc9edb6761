/*
 * Dismisses a ConfirmDialog on click, opens its URL in a browser, then finishes the hosting
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import vn.belrotro.videohot.popup.ConfirmDialog;
import vn.belrotro.videohot.util.IntentUtils;

public final class OpenBrowserListener implements android.view.View.OnClickListener
{
    public OpenBrowserListener( final ConfirmDialog dialog )
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick( final View view )
    {
        dialog.dialog.dismiss();
        // The browser starts before finish; the cast below needs the inflater context to be an
        // Activity.
        IntentUtils.OpenBrowser( dialog.inflater.getContext(), ConfirmDialog.getUrl( dialog ) );
        ( (Activity) dialog.inflater.getContext() ).finish();
    }
    
    final ConfirmDialog dialog;
}

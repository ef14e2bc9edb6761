/*
 * Click handler for a NotificationDialog button: it dismisses the dialog first, then forwards the
 * click to the dialog's listener.
 */
package unnamed;

import android.view.View;

import vn.belrotro.videohot.popup.NotificationDialog;

public final class NotificationButtonListener implements android.view.View.OnClickListener
{
    public NotificationButtonListener( final NotificationDialog dialog )
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick( final View v )
    {
        dialog.dialog.dismiss();
        // The listener is called without a null check.
        NotificationDialog.getListener( dialog ).onDialogButtonClick();
    }
    
    final NotificationDialog dialog;
}

/*
 * Closes the clicked dialog whatever the button; Popup.withCancel uses it for Cancel.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener
{
    @Override
    public final void onClick( final DialogInterface dialog, final int which )
    {
        dialog.dismiss();
    }
}

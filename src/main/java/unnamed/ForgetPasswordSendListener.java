/*
 * Sends the forgotten-password request when the dialog's Send button is clicked, through
 * ForgetPasswordDialog.send, which first dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.belrotro.videohot.popup.ForgetPasswordDialog;

public final class ForgetPasswordSendListener implements android.view.View.OnClickListener
{
    public ForgetPasswordSendListener( ForgetPasswordDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view )
    {
        ForgetPasswordDialog.send( dialog );
    }

    final ForgetPasswordDialog dialog;
}

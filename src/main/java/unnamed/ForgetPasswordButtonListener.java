/*
 * Turns a click on the login dialog's second button into LoginDialog.forgetPassword, which hides
 * that dialog and opens the forgotten-password dialog.
 */
package unnamed;

import android.view.View;

import vn.belrotro.videohot.popup.LoginDialog;

public final class ForgetPasswordButtonListener implements android.view.View.OnClickListener
{
    public ForgetPasswordButtonListener( LoginDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view )
    {
        LoginDialog.forgetPassword( dialog );
    }

    final LoginDialog dialog;
}

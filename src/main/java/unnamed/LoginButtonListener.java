/*
 * Sends the login request with the dialog's phone and password on a click; the dialog stays open
 * until the answer arrives.
 */
package unnamed;

import android.view.View;

import vn.belrotro.videohot.popup.LoginDialog;

public final class LoginButtonListener implements android.view.View.OnClickListener
{
    public LoginButtonListener( LoginDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view )
    {
        LoginDialog.login( dialog );
    }

    final LoginDialog dialog;
}

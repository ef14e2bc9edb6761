/*
 * Shows the hidden login dialog again only when the forgotten-password flow ends in success; after
 * a failure the login dialog stays hidden.
 */
package unnamed;

import vn.belrotro.videohot.popup.LoginDialog;
import vn.belrotro.videohot.popup.PopupListener;

/** PopupListener to handle dialog close event. */
public final class LoginDialogCloseListener implements PopupListener
{
    public LoginDialogCloseListener( final LoginDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public final void ClosePopupListener( final boolean isSuccess )
    {
        if ( isSuccess )
        {
            dialog.dialog.show();
        }
    }

    final LoginDialog dialog;
}

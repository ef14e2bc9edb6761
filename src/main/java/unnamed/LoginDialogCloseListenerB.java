package unnamed;

import vn.belrotro.videohot.popup.LoginDialog;
import vn.belrotro.videohot.popup.PopupListener;

public final class LoginDialogCloseListenerB implements PopupListener
{
    public LoginDialogCloseListenerB( final LoginDialog dialog )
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

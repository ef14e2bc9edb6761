/*
 * Starts the service registration when the dialog's first button is clicked;
 * RegServiceDialog.register dismisses the dialog and then posts the request.
 */
package unnamed;

import android.view.View;

import vn.belrotro.videohot.popup.RegServiceDialog;

public final class RegServiceButtonListener implements android.view.View.OnClickListener
{
    public RegServiceButtonListener( RegServiceDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view )
    {
        RegServiceDialog.register( dialog );
    }

    final RegServiceDialog dialog;
}

/*
 * Builds a non-cancellable dialog with a close button and an update button, each wired to a
 * listener that is given this dialog and can read its url through getUrl.
 */
package vn.belrotro.videohot.popup;

import android.view.LayoutInflater;

import unnamed.*;

import vn.belrotro.videohot.R;

public class ConfirmDialog extends Popup
{
    public ConfirmDialog( LayoutInflater inflater, String title, String message, String closeText, String updateText,
            String url )
    {
        super( inflater, message );
        this.url = url;
        button( R.id.popupButton1, closeText, new DismissAndFinishListener( this ) );
        button( R.id.popupButton2, updateText, new OpenBrowserListener( this ) );
        // Not cancellable, so back or outside taps leave it open; only its buttons act.
        dialog = builder( title ).setCancelable( false ).create();
    }

    public static String getUrl( ConfirmDialog dialog )
    {
        return dialog.url;
    }

    private final String url;
}

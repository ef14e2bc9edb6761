/*
 * A message dialog with one OK button and no cancel; the OK button's listener is given this dialog
 * and reaches the OnDialogButtonClickListener through getListener. showAnswer is the shared way to
 * present a server answer: it decodes the ServiceResult, shows its message, and returns whether
 * errorCode was 0.
 */
package vn.belrotro.videohot.popup;

import android.view.LayoutInflater;

import java.lang.reflect.Type;

import unnamed.NotificationButtonListener;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.service.ServiceResult;
import vn.belrotro.videohot.util.*;

public class NotificationDialog extends Popup
{
    public interface OnDialogButtonClickListener
    {
        public abstract void onDialogButtonClick();
    }

    public NotificationDialog( LayoutInflater inflater, String title, String message,
            OnDialogButtonClickListener listener )
    {
        super( inflater, message );
        this.listener = listener;
        button( R.id.popupButton1, getString( R.string.ok ), new NotificationButtonListener( this ) );
        dialog = builder( title ).setCancelable( false ).create();
    }

    /** Shows the message of the server's answer (a ServiceResult); answers whether it succeeded. */
    public static boolean showAnswer( Popup popup, String title, String response, Type type,
            OnDialogButtonClickListener listener )
    {
        String message;
        // Stays false when the answer can't be parsed, so an unreadable answer counts as failure.
        boolean isSuccess = false;
        try
        {
            ServiceResult<?> result = JsonUtil.toObjectServiceResultT( response, type );
            message = result.message;
            isSuccess = result.errorCode == 0;
        }
        catch ( ServiceException e )
        {
            // The parse error text takes the place of the server message, so the dialog always
            // opens.
            message = e.getMessage();
        }
        // Built with the caller's inflater, so it opens on the caller's context.
        new NotificationDialog( popup.inflater, title, message, listener ).dialog.show();
        return isSuccess;
    }

    public static OnDialogButtonClickListener getListener( NotificationDialog dialog )
    {
        return dialog.listener;
    }

    private final OnDialogButtonClickListener listener;
}

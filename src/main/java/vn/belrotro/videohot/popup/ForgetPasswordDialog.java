/*
 * Asks for a phone number and sends a ForgetPassword request for it. The input dialog closes as
 * soon as Send is clicked; the server's answer or the network error then appears in a
 * NotificationDialog. Pressing its OK reports success or failure to the PopupListener given at
 * construction, which decides what follows.
 */
package vn.belrotro.videohot.popup;

import android.view.LayoutInflater;
import android.widget.EditText;

import unnamed.*;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.http.*;
import vn.belrotro.videohot.service.ServiceRequest;

public class ForgetPasswordDialog extends Popup implements HttpResponseListener,
        NotificationDialog.OnDialogButtonClickListener
{
    public ForgetPasswordDialog( LayoutInflater inflater, PopupListener listener )
    {
        super( inflater, "" );
        this.listener = listener;
        phone = field( R.id.popupPhone );
        button( R.id.popupButton1, getString( R.string.send ), new ForgetPasswordSendListener( this ) );
        dialog = withCancel( getString( R.string.forget_password ) );
    }

    public static void send( ForgetPasswordDialog forgetPassword )
    {
        // Dismissed before sending, so the user can't send twice while the request runs.
        forgetPassword.dialog.dismiss();
        HttpClient.sendRequest( "ForgetPassword", ServiceRequest.getRequest( "ForgetPassword", "msisdn",
                forgetPassword.phone.getText().toString() ), forgetPassword );
    }

    @Override
    public void onHttpResponseReceived( String aliasName, String response )
    {
        // showAnswer shows the server message and returns whether errorCode was 0; the outcome is
        // held here until the notification's OK is clicked.
        isSuccess = NotificationDialog.showAnswer( this, null, response, new ForgetPasswordTypeToken( this ).getType(),
                this );
    }

    @Override
    public void onHttpError( String aliasName, int error, String reasonPhrase )
    {
        // isSuccess is not changed here, so it stays false unless an earlier answer succeeded.
        new NotificationDialog( inflater, null, reasonPhrase, this ).dialog.show();
    }

    @Override
    public void onDialogButtonClick()
    {
        listener.ClosePopupListener( isSuccess );
    }

    private final PopupListener listener;

    private final EditText phone;

    /**
     * Written by the answer, read by onDialogButtonClick.
     */
    private boolean isSuccess;
}

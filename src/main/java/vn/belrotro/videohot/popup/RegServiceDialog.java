/*
 * Confirms and sends a RegService request for the signed-in phone number and one package id.
 * Clicking the button dismisses this dialog first; the server's answer or the network error then
 * appears in a NotificationDialog titled like this one.
 */
package vn.belrotro.videohot.popup;

import android.view.LayoutInflater;

import unnamed.*;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.contraints.Constraint;
import vn.belrotro.videohot.http.*;
import vn.belrotro.videohot.service.ServiceRequest;

public class RegServiceDialog extends Popup implements HttpResponseListener,
        NotificationDialog.OnDialogButtonClickListener
{
    public RegServiceDialog( LayoutInflater inflater, String title, String message, String buttonText, String sub_id )
    {
        super( inflater, message );
        this.title = title;
        this.sub_id = sub_id;
        button( R.id.popupButton1, buttonText, new RegServiceButtonListener( this ) );
        dialog = withCancel( title );
    }

    public static void register( RegServiceDialog regService )
    {
        regService.dialog.dismiss();
        // Constraint.account.msisdn is read at send time; in the shown code only a successful
        // login sets it, and before that it is null.
        HttpClient.sendRequest( "RegService", ServiceRequest.getRequest( "RegService", "msisdn",
                Constraint.account.msisdn, "sub_id", regService.sub_id ), regService );
    }

    @Override
    public void onHttpResponseReceived( String aliasName, String response )
    {
        // The success flag showAnswer returns is dropped; the outcome shows only in the message.
        NotificationDialog.showAnswer( this, title, response, new RegServiceResultTypeToken( this ).getType(), this );
    }

    @Override
    public void onHttpError( String aliasName, int error, String reasonPhrase )
    {
        // The title is kept so error notifications carry the same heading as the dialog.
        new NotificationDialog( inflater, title, reasonPhrase, this ).dialog.show();
    }

    /** Nothing follows the answer to a registration. */
    @Override
    public void onDialogButtonClick()
    {
    }

    private final String title;

    private final String sub_id;
}

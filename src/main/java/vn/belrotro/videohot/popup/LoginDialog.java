/*
 * Collects a phone number and password and sends a Login request. On success the phone becomes
 * Constraint.account.msisdn, both values are saved to settings and the dialog closes. Any failure,
 * from the server, the network or an unreadable answer, writes the reason into the dialog's
 * message line and leaves it open for another try. The forgotten-password button hides this dialog
 * and opens ForgetPasswordDialog, whose close listener shows this one again only if that flow
 * succeeds.
 */
package vn.belrotro.videohot.popup;

import android.view.LayoutInflater;
import android.widget.*;

import unnamed.*;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.contraints.Constraint;
import vn.belrotro.videohot.http.*;
import vn.belrotro.videohot.service.*;
import vn.belrotro.videohot.util.*;

public class LoginDialog extends Popup implements HttpResponseListener
{
    public LoginDialog( LayoutInflater inflater )
    {
        super( inflater, "" );
        phone = field( R.id.popupPhone );
        password = field( R.id.popupPassword );
        button( R.id.popupButton1, getString( R.string.login ), new LoginButtonListener( this ) );
        button( R.id.popupButton2, getString( R.string.forget_password ), new ForgetPasswordButtonListener( this ) );
        dialog = withCancel( getString( R.string.login ) );
    }

    public static void login( LoginDialog login )
    {
        HttpClient.sendRequest( "Login", ServiceRequest.getLogin( "Login", login.phone.getText().toString(),
                login.password.getText().toString() ), login );
    }

    public static void forgetPassword( LoginDialog login )
    {
        // hide() rather than dismiss() keeps the dialog alive so LoginDialogCloseListener can show
        // it again.
        login.dialog.hide();
        new ForgetPasswordDialog( login.inflater, new LoginDialogCloseListener( login ) ).dialog.show();
    }

    @Override
    public void onHttpResponseReceived( String aliasName, String response )
    {
        try
        {
            ServiceResult<?> result = JsonUtil.toObjectServiceResultT( response,
                    new LoginResultTypeToken( this ).getType() );
            // Only errorCode is checked; the result part of the answer is not used.
            if ( result.errorCode != 0 )
            {
                onHttpError( aliasName, result.errorCode, result.message );
                return;
            }
            // Stored before saving, so the shared account already holds the number when
            // RegServiceDialog reads it.
            Constraint.account.msisdn = phone.getText().toString();
            SettingHelper.putString( inflater.getContext(), "phoneNumber", Constraint.account.msisdn );
            SettingHelper.putString( inflater.getContext(), "password", password.getText().toString() );
            dialog.dismiss();
        }
        catch ( ServiceException e )
        {
            // The parse error text goes into the same message line as server errors.
            onHttpError( aliasName, 0, e.getMessage() );
        }
    }

    @Override
    public void onHttpError( String aliasName, int error, String reasonPhrase )
    {
        ( (TextView) view.findViewById( R.id.popupMessage ) ).setText( reasonPhrase );
    }

    private final EditText phone;

    private final EditText password;
}

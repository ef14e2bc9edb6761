/*
 * Gson TypeToken capturing ServiceResult<?> through its generic superclass, holding a reference to
 * the LoginDialog that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import vn.belrotro.videohot.popup.LoginDialog;
import vn.belrotro.videohot.service.ServiceResult;

public final class LoginResultTypeToken extends TypeToken<ServiceResult<?>>
{
    public LoginResultTypeToken( final LoginDialog dialog )
    {
        super();
        this.dialog = dialog;
    }

    final LoginDialog dialog;
}

/*
 * Gson TypeToken whose getType() yields ServiceResult<?> from its generic superclass; it also
 * keeps the ForgetPasswordDialog it was built for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import vn.belrotro.videohot.popup.ForgetPasswordDialog;
import vn.belrotro.videohot.service.ServiceResult;

public final class ForgetPasswordTypeToken extends TypeToken<ServiceResult<?>>
{
    public ForgetPasswordTypeToken( final ForgetPasswordDialog dialog )
    {
        super();
        this.dialog = dialog;
    }
    
    final ForgetPasswordDialog dialog;
}

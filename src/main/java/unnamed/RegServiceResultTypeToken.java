/*
 * Gson TypeToken that captures ServiceResult<?> through its generic superclass and keeps the
 * RegServiceDialog it belongs to.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import vn.belrotro.videohot.popup.RegServiceDialog;
import vn.belrotro.videohot.service.ServiceResult;

public final class RegServiceResultTypeToken extends TypeToken<ServiceResult<?>>
{
    public RegServiceResultTypeToken( final RegServiceDialog dialog )
    {
        super();
        this.dialog = dialog;
    }
    
    final RegServiceDialog dialog;
}

/*
 * Captures ServiceResult with a wildcard result type for Gson, so the result part is read as plain
 * JSON structure; keeps the given FlashScreen.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import vn.belrotro.videohot.FlashScreen;
import vn.belrotro.videohot.service.ServiceResult;

public final class ServiceResultTypeToken extends TypeToken<ServiceResult<?>>
{
    public ServiceResultTypeToken( FlashScreen screen )
    {
        super();
        this.screen = screen;
    }

    final FlashScreen screen;
}

/*
 * Subclassing TypeToken fixes ApplicationInfor as the captured type, so getType() hands Gson that
 * class; the FlashScreen passed in is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import vn.belrotro.videohot.FlashScreen;
import vn.belrotro.videohot.model.ApplicationInfor;

public final class ApplicationInforTypeToken extends TypeToken<ApplicationInfor>
{
    public ApplicationInforTypeToken( FlashScreen screen )
    {
        super();
        this.screen = screen;
    }

    final FlashScreen screen;
}

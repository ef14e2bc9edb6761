/*
 * Passes the registration id the GCM service receives to FlashScreen.forwardDeviceId;
 * ErrorListener passes an empty id when registration fails.
 */
package unnamed;

import vn.belrotro.videohot.*;

public final class RegistrationIdListener implements GCMIntentService.OnRegistrationIdReceived
{
    public RegistrationIdListener( FlashScreen screen )
    {
        this.screen = screen;
    }

    @Override
    public final void onReceived( String registrationId )
    {
        FlashScreen.forwardDeviceId( screen, registrationId );
    }

    private final FlashScreen screen;
}

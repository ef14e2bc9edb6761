/*
 * When the GCM service reports an error, passes an empty device id to FlashScreen and ignores the
 * error id.
 */
package unnamed;

import vn.belrotro.videohot.*;

public final class ErrorListener implements GCMIntentService.OnErrorReceived
{
    public ErrorListener( FlashScreen screen )
    {
        this.screen = screen;
    }

    @Override
    public final void OnError( String errorId )
    {
        FlashScreen.forwardDeviceId( screen, "" );
    }

    private final FlashScreen screen;
}

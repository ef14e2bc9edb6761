package unnamed;

import vn.belrotro.videohot.FlashScreen;

/**
 * Calls FlashScreen.startGcmRegistration for the screen it was built with, whenever it is run.
 */
public final class StartupRunnable implements Runnable
{
    public StartupRunnable( FlashScreen screen )
    {
        this.screen = screen;
    }

    @Override
    public final void run()
    {
        FlashScreen.startGcmRegistration( screen );
    }

    private final FlashScreen screen;
}

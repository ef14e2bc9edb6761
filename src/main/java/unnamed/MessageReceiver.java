/*
 * Takes the "message" extra that CommonUtilities.displayMessage puts in its broadcasts and hands
 * it to a ToastRunnable run on the FlashScreen's UI thread.
 */
package unnamed;

import android.content.*;

import vn.belrotro.videohot.FlashScreen;
import vn.belrotro.videohot.gcm.CommonUtilities;

public final class MessageReceiver extends BroadcastReceiver
{
    public MessageReceiver( FlashScreen screen )
    {
        this.screen = screen;
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        screen.runOnUiThread( new ToastRunnable( screen, intent.getStringExtra( CommonUtilities.EXTRA_MESSAGE ) ) );
    }

    private final FlashScreen screen;
}

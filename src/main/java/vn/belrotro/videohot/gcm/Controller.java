/*
 * Holds one partial wake lock that keeps the CPU running; acquireWakeLock must come before
 * releaseWakeLock, since wakeLock is null until then.
 */
package vn.belrotro.videohot.gcm;

import android.content.Context;
import android.os.PowerManager;

public class Controller
{
    private PowerManager.WakeLock wakeLock;

    public void acquireWakeLock( Context context )
    {
        PowerManager powerManager = (PowerManager) context.getSystemService( Context.POWER_SERVICE );
        wakeLock = powerManager.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK, "videohot:gcm" );
        wakeLock.acquire();
    }

    public void releaseWakeLock()
    {
        wakeLock.release();
    }
}

/*
 * Writes debug log lines only in debug builds; a null message is logged as "null".
 */
package vn.belrotro.videohot.util;

import android.util.Log;

import vn.belrotro.videohot.BuildConfig;

public final class LogUtil
{
    public static void debug( String tag, String message )
    {
        if ( BuildConfig.DEBUG )
        {
            Log.d( tag, String.valueOf( message ) );
        }
    }
}

/*
 * Broadcasts a text under the DISPLAY_MESSAGE action, carried in the extra that receivers read
 * back by EXTRA_MESSAGE.
 */
package vn.belrotro.videohot.gcm;

import android.content.*;

public final class CommonUtilities
{
    public static final String EXTRA_MESSAGE = "message";

    public static void displayMessage( Context context, String message )
    {
        context.sendBroadcast( new Intent( "vn.belrotro.videohot.DISPLAY_MESSAGE" ).putExtra( EXTRA_MESSAGE, message ) );
    }
}

/*
 * Opens a url in whatever app handles ACTION_VIEW for it, such as a browser.
 */
package vn.belrotro.videohot.util;

import android.content.*;
import android.net.Uri;

public final class IntentUtils
{
    public static void OpenBrowser( Context context, String url )
    {
        context.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
    }
}

/*
 * Small helpers for the app's version name, empty text checks, ending the process and random
 * numbers.
 */
package vn.belrotro.videohot.util;

import android.content.Context;

import java.util.Random;

public final class Utils
{
    public static String getVersionName( Context context, Class<?> cls )
    {
        try
        {
            // Looks up this app's own package, so cls is not used; any failure gives an empty
            // string.
            return context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionName;
        }
        catch ( Exception e )
        {
            return "";
        }
    }

    public static boolean isNullOrEmpty( String text )
    {
        return text == null || text.length() == 0;
    }

    public static void killApp( boolean killSafely )
    {
        if ( killSafely )
        {
            // Runs pending finalizers first; either way the process then ends at once.
            System.runFinalization();
        }
        android.os.Process.killProcess( android.os.Process.myPid() );
    }

    public static int random( int min, int max )
    {
        // Inclusive on both ends: random(1, 3) draws nextInt(3), from 0 to 2, and gives 1 to 3;
        // max must not be less than min.
        return min + new Random().nextInt( max - min + 1 );
    }
}

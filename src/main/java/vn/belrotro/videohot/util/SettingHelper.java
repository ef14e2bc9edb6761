/*
 * Reads and writes strings in the private "settings" preferences file; putString commits
 * synchronously, so the value is stored by the time it returns.
 */
package vn.belrotro.videohot.util;

import android.content.Context;

public final class SettingHelper
{
    public static void putString( Context context, String key, String value )
    {
        context.getSharedPreferences( "settings", 0 ).edit().putString( key, value ).commit();
    }

    public static String getString( Context context, String key, String defaultValue )
    {
        return context.getSharedPreferences( "settings", 0 ).getString( key, defaultValue );
    }
}

/*
 * Stand-in for the GCM client's registrar (no registry serves it), with no Google server:
 * register() makes an id, keeps it and delivers it to the app's GCMIntentService as Android would.
 */
package com.google.android.gcm;

import android.content.*;

import java.util.UUID;

public final class GCMRegistrar
{
    public static void checkDevice( Context context )
    {
    }

    public static void checkManifest( Context context )
    {
    }

    public static String getRegistrationId( Context context )
    {
        return context.getSharedPreferences( "gcm", 0 ).getString( "regId", "" );
    }

    static void setRegistrationId( Context context, String regId )
    {
        context.getSharedPreferences( "gcm", 0 ).edit().putString( "regId", regId ).commit();
    }

    public static void register( Context context, String... senderIds )
    {
        // Unlike the library, which waits for the GCM service's reply, this stub makes a random
        // UUID at once.
        String regId = UUID.randomUUID().toString();
        setRegistrationId( context, regId );
        context.startService( new Intent( "com.google.android.c2dm.intent.REGISTRATION" ).putExtra( "registration_id", regId )
                .setClassName( context, context.getPackageName() + ".GCMIntentService" ) );
    }
}

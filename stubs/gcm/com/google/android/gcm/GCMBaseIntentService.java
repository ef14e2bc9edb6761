/*
 * Stand-in for the GCM client's base service (no registry serves it): dispatches the intents
 * that GCM delivers to the app's GCMIntentService.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.*;

public abstract class GCMBaseIntentService extends IntentService
{
    protected GCMBaseIntentService( String... senderIds )
    {
        super( "GCMIntentService" );
    }

    @Override
    protected final void onHandleIntent( Intent intent )
    {
        Context context = getApplicationContext();
        String error = intent.getStringExtra( "error" );
        if ( intent.hasExtra( "registration_id" ) )
        {
            onRegistered( context, intent.getStringExtra( "registration_id" ) );
        }
        else if ( intent.hasExtra( "unregistered" ) )
        {
            GCMRegistrar.setRegistrationId( context, "" );
            onUnregistered( context, intent.getStringExtra( "unregistered" ) );
        }
        else if ( "SERVICE_NOT_AVAILABLE".equals( error ) )
        {
            // When onRecoverableError returns true, the GCM library also schedules a retry with
            // backoff; this stub only makes the call.
            onRecoverableError( context, error );
        }
        else if ( error != null )
        {
            onError( context, error );
        }
        else if ( "deleted_messages".equals( intent.getStringExtra( "message_type" ) ) )
        {
            onDeletedMessages( context, intent.getIntExtra( "total_deleted", 0 ) );
        }
        else
        {
            onMessage( context, intent );
        }
    }

    protected abstract void onRegistered( Context context, String registrationId );

    protected abstract void onUnregistered( Context context, String registrationId );

    protected abstract void onMessage( Context context, Intent intent );

    protected abstract void onError( Context context, String errorId );

    protected void onDeletedMessages( Context context, int total )
    {
    }

    protected boolean onRecoverableError( Context context, String errorId )
    {
        return true;
    }
}

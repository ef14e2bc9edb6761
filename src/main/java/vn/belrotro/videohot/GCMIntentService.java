/*
 * GCM intent service that turns registration events, messages and errors into broadcasts,
 * notifications and callbacks. Registration and unregistration are broadcast and reported to the
 * app server; a message becomes a status bar notification that opens the launcher activity, and
 * errors are broadcast as well. Three static listener slots, one per kind of event, let an
 * activity such as FlashScreen follow these events. Each slot holds the last listener set for the
 * whole process and is checked for null before use.
 */
package vn.belrotro.videohot;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.Arrays;
import java.util.List;

import vn.belrotro.videohot.gcm.CommonUtilities;
import vn.belrotro.videohot.gcm.Controller;
import vn.belrotro.videohot.gcm.ServerUtilities;
import vn.belrotro.videohot.util.Utils;

public class GCMIntentService extends GCMBaseIntentService
{
    
    private static final String TAG = GCMIntentService.class.getSimpleName();
    
    public GCMIntentService()
    {
        super( "YOUR_GCM_SENDER_ID" );
    }
    
    @Override
    protected void onRegistered( final Context context, final String registrationId )
    {
        CommonUtilities.displayMessage( context,
                getString( R.string.gcm_registed_notice, registrationId ) );
        // The listener is optional; when none is set, the id is still broadcast and sent to the
        // server.
        if ( registrationIdListener != null )
        {
            
            registrationIdListener.onReceived( registrationId );
        }
        // The server registration happens after the listener call and uses the same id.
        ServerUtilities.register( context, registrationId, "3" );
    }
    
    @Override
    protected void onUnregistered( final Context context, final String registrationId )
    {
        // Unregistration is broadcast and reported to the server with the same arguments that
        // registration uses.
        CommonUtilities.displayMessage( context, getString( R.string.gcm_unregisted_notice ) );
        ServerUtilities.unregister( context, registrationId, "3" );
    }
    
    @Override
    protected void onMessage( final Context context, final Intent intent )
    {
        // The default text stays if the body extra is missing: getStringExtra then returns null
        // and toString throws, which the empty catch absorbs.
        String message = getString( R.string.gcm_message_null );
        
        try
        {
            message = intent.getStringExtra( "gcm.notification.body" ).toString();
        }
        catch ( Exception e )
        {
        }
        
        // Notifies user
        CommonUtilities.displayMessage( context, message );
        String title = pendingTitle;
        try
        {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            long when = System.currentTimeMillis(); // notification time
            // A random request code keeps each message's PendingIntent distinct, and
            // FLAG_CANCEL_CURRENT below cancels any existing one with the same code before the new
            // one is created.
            int rand = Utils.random( 0, Short.MAX_VALUE );
            title = context.getString( R.string.app_name );
            
            NotificationCompat.Builder builder = new NotificationCompat.Builder( context );
            // BigTextStyle, which expands to show the full message, is applied only from Jelly
            // Bean, the release that added expanded notifications; older versions get the
            // single-line form.
            if ( currentapiVersion < Build.VERSION_CODES.JELLY_BEAN )
            {
                builder.setSmallIcon( R.drawable.ic_launcher ).setTicker( title ).setWhen( when )
                        .setAutoCancel( true ).setDefaults( Notification.DEFAULT_ALL )
                        .setContentTitle( title ).setContentText( message );
            }
            else
            {
                builder.setSmallIcon( R.drawable.ic_launcher );
                builder.setTicker( title );
                builder.setWhen( when );
                builder.setAutoCancel( true );
                builder.setContentTitle( title );
                builder.setDefaults( Notification.DEFAULT_ALL );
                builder.setContentText( message );
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText( message );
                
                builder.setStyle( style );
                
            }
            
            try
            {
                // Works out whether this app is in the foreground: from Lollipop the first running
                // process is checked for foreground importance and for its first package, and
                // earlier versions check the package of the top task. Any exception, such as one
                // from an empty list, leaves it false.
                boolean isAppRunning = false;
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
                {
                    ActivityManager activityManager = (ActivityManager) getSystemService( ACTIVITY_SERVICE );
                    List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                    ActivityManager.RunningAppProcessInfo info = procInfos.get( 0 );
                    if ( info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND )
                    {
                        isAppRunning = Arrays.asList( info.pkgList ).get( 0 ).equalsIgnoreCase(
                                this.getPackageName() );
                    }
                    else
                    {
                        isAppRunning = false;
                    }
                }
                else
                {
                    ActivityManager am = (ActivityManager) getSystemService( Context.ACTIVITY_SERVICE );
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks( 1 );
                    isAppRunning = taskInfo.get( 0 ).topActivity.getPackageName()
                            .equalsIgnoreCase( this.getPackageName() );
                }
            }
            catch ( Exception e )
            {
            }
            
            PackageManager manager = context.getPackageManager();
            // Tapping the notification starts the app's launcher activity.
            Intent launchIntent = manager.getLaunchIntentForPackage( context.getPackageName() );
            PendingIntent contentIntent = PendingIntent.getActivity( context, rand, launchIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT );
            Notification notification = builder.setContentIntent( contentIntent ).build();
            if ( notification != null )
            {
                
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService( Context.NOTIFICATION_SERVICE );
                
                // A fixed id of 0 means each new message replaces the previous notification
                // instead of adding another.
                notificationManager.notify( 0, notification );
                
                // A wake lock is acquired through Controller and released straight away.
                Controller aController = new Controller();
                
                aController.acquireWakeLock( context );
                
                aController.releaseWakeLock();
                
            }
            
        }
        catch ( Exception e )
        {
        }
        // Runs even when building or posting the notification threw, because that block's catch is
        // empty; the listener receives the same message text.
        if ( GCMIntentService.messageListener != null )
        {
            GCMIntentService.messageListener.onReceived( message );
            
        }
    }
    
    /**
     * pendingTitle seeds the title in onMessage, which then replaces it with the app name.
     */
    String pendingTitle = "";
    
    String pendingText = "";
    
    @Override
    protected void onDeletedMessages( final Context context, final int total )
    {
    }
    
    @Override
    public void onError( final Context context, final String errorId )
    {
        // The error listener runs before the broadcast, and only when one has been set.
        if ( GCMIntentService.errorListener != null )
        {
            
            GCMIntentService.errorListener.OnError( errorId );
        }
        
        CommonUtilities.displayMessage( context,
                getString( R.string.gcm_error_received_notice, errorId ) );
    }
    
    @Override
    protected boolean onRecoverableError( final Context context, final String errorId )
    {
        CommonUtilities.displayMessage( context,
                getString( R.string.gcm_recoverable_error_received_notice, errorId ) );
        // After broadcasting, the base class decides whether the error should be retried.
        return super.onRecoverableError( context, errorId );
    }
    
    /**
     * Callback interfaces for the three events; each one is stored in its own static slot below.
     */
    public interface OnErrorReceived
    {
        public abstract void OnError( String errorId );
    }
    
    public interface OnMessageReceived
    {
        public abstract void onReceived( String message );
    }
    
    public interface OnRegistrationIdReceived
    {
        public abstract void onReceived( String registrationId );
    }
    
    public static OnRegistrationIdReceived getOnRegistrationIdReceived()
    {
        return registrationIdListener;
    }
    
    /**
     * Static, so one listener serves the whole process; each setter replaces the previous one, and
     * null clears it.
     */
    private static OnRegistrationIdReceived registrationIdListener;
    
    public static void setOnRegistrationIdReceived( final OnRegistrationIdReceived listener )
    {
        registrationIdListener = listener;
    }
    
    public static OnMessageReceived getOnMessageReceived()
    {
        return GCMIntentService.messageListener;
    }
    
    private static OnMessageReceived messageListener;
    
    public static void setOnMessageReceived( final OnMessageReceived listener )
    {
        GCMIntentService.messageListener = listener;
    }
    
    public static OnErrorReceived getOnErrorReceived()
    {
        return GCMIntentService.errorListener;
    }
    
    private static OnErrorReceived errorListener;
    
    public static void setOnErrorReceived( final OnErrorReceived listener )
    {
        GCMIntentService.errorListener = listener;
    }
    
    /**
     * Reports whether the most recent task's top activity belongs to this package; an empty task
     * list makes get(0) throw.
     */
    public boolean checkRunningapp()
    {
        
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) getSystemService( ACTIVITY_SERVICE );
        
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks( Integer.MAX_VALUE );
        isAppRunning = taskInfo.get( 0 ).topActivity.getPackageName()
                .equalsIgnoreCase( this.getPackageName() );
        
        return isAppRunning;
        
    }
    
}

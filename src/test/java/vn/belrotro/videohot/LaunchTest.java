/*
 * Drives FlashScreen, the launch activity, under Robolectric against the GCMRegistrar and
 * GCMBaseIntentService shown here and the in-process server reached through Host's server field.
 * launch() builds the screen and waits until it either finishes or shows a dialog. assertOpensMain
 * then checks that MainActivity was the activity started. The tests read shared state after each
 * launch to see what the app did: Constraint.account, the "gcm" preferences and server.data.
 * deliver() injects GCM intents and returns the toast the app shows for each one.
 */
package vn.belrotro.videohot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import vn.belrotro.videohot.contraints.Constraint;

public class LaunchTest extends Host
{
    /**
     * The progress bar is checked right after setup, before any waiting. The wait then ends on
     * either outcome, so each caller decides whether a finish or a dialog was the right result.
     */
    private static FlashScreen launch() throws Exception
    {
        FlashScreen screen = Robolectric.buildActivity( FlashScreen.class ).setup().get();
        assertTrue( screen.findViewById( R.id.flashProgressBar ).isShown() );
        runUntil( () -> screen.isFinishing() || dialog() != null && dialog().isShowing() );
        return screen;
    }

    /**
     * getNextStartedActivity takes the next started intent off Robolectric's queue, so the check
     * reads the intent the screen started when it finished.
     */
    private static void assertOpensMain( FlashScreen screen )
    {
        assertTrue( screen.isFinishing() );
        assertEquals( MainActivity.class.getName(),
                shadowOf( screen ).getNextStartedActivity().getComponent().getClassName() );
    }

    /**
     * True while a RegisterDevice request for this id has reached the server and no
     * UnregisterDevice request has removed it from the "devices" object.
     */
    private boolean knows( String device )
    {
        return server.data.getAsJsonObject( "devices" ).has( device );
    }

    @Test
    public void firstLaunchRegistersThenLaterLaunchTellsServerOfKeptIdOrFindsNoServer() throws Exception
    {
        FlashScreen screen = launch();
        // GCMRegistrar.register stores a random UUID under "regId" in the "gcm" preferences, and
        // the app must have copied that same id into Constraint.account.
        String regId = GCMRegistrar.getRegistrationId( screen );
        assertEquals( regId, Constraint.account.device_id );
        assertTrue( !regId.isEmpty() && knows( regId ) );
        assertOpensMain( screen );
        // The device is dropped on the server while the id stays in preferences. The next launch
        // must still open MainActivity, keep the same id and send it to the server again. The
        // runUntil below waits for that separately, because launch() returns as soon as the screen
        // is finishing.
        server.data.getAsJsonObject( "devices" ).remove( regId );
        assertOpensMain( launch() );
        assertEquals( regId, Constraint.account.device_id );
        runUntil( () -> knows( regId ) );
        // With no server listening, launch must still end by opening MainActivity rather than
        // leaving a dialog up.
        server.stop();
        assertOpensMain( launch() );
    }

    @Test
    public void newerVersionOffersUpdateOrClose() throws Exception
    {
        // The seeded appInfo is changed to report version 1.1, which the test expects the app to
        // treat as newer than itself.
        server.data.getAsJsonObject( "appInfo" ).addProperty( "version_code", "1.1" );
        FlashScreen screen = launch();
        assertEquals( "Video Hot 1.1 is out.", text( R.id.popupMessage ) );
        // popupButton2 is expected to finish the screen and open the apk URL. The second launch
        // checks that popupButton1 finishes it with no activity started.
        dialog().findViewById( R.id.popupButton2 ).performClick();
        assertTrue( screen.isFinishing() );
        assertEquals( "http://localhost/videohot.apk", shadowOf( screen ).getNextStartedActivity().getDataString() );
        screen = launch();
        dialog().findViewById( R.id.popupButton1 ).performClick();
        assertTrue( screen.isFinishing() );
        assertNull( shadowOf( screen ).getNextStartedActivity() );
    }

    @Test
    public void backEndsApp()
    {
        // Back is pressed right after setup, with no wait for the server. The whole pause, stop
        // and destroy sequence must then end with the process killed, which ShadowProcess records
        // instead of ending the test JVM.
        ActivityController<FlashScreen> splash = Robolectric.buildActivity( FlashScreen.class ).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        assertTrue( ShadowProcess.wasKilled( android.os.Process.myPid() ) );
    }

    /**
     * The action is appended to "com.google.android.c2dm.intent.", so "RECEIVE" and "REGISTRATION"
     * match what GCMRegistrar starts. Idling the main looper lets the toast be posted before its
     * text is read.
     */
    private static String deliver( String action, String extra, String value )
    {
        deliver( new Intent( "com.google.android.c2dm.intent." + action ).putExtra( extra, value ) );
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void messagesAreNotifiedAndShownThenServerForgetsDevice() throws Exception
    {
        FlashScreen screen = launch();
        // A RECEIVE with a body must toast the body and post notification 0, titled with the app
        // name, whose intent opens FlashScreen.
        assertEquals( "New movie", deliver( "RECEIVE", "gcm.notification.body", "New movie" ) );
        Notification notification = shadowOf( screen.getSystemService( NotificationManager.class ) ).getNotification( 0 );
        assertEquals( "Video Hot", notification.extras.getString( Notification.EXTRA_TITLE ) );
        assertEquals( "New movie", notification.extras.getString( Notification.EXTRA_BIG_TEXT ) );
        assertEquals( FlashScreen.class.getName(),
                shadowOf( notification.contentIntent ).getSavedIntent().getComponent().getClassName() );
        // The latest wake lock must already be released once handling is over.
        assertFalse( ShadowPowerManager.getLatestWakeLock().isHeld() );
        // With no body the app falls back to "New message".
        assertEquals( "New message", deliver( "RECEIVE", "gcm.notification.body", null ) );
        String regId = Constraint.account.device_id;
        // An "unregistered" extra takes GCMBaseIntentService's unregister branch, which clears the
        // stored id. The app must then remove the device on the server before the looper goes
        // idle.
        assertEquals( "Unregistered", deliver( "REGISTRATION", "unregistered", regId ) );
        assertFalse( knows( regId ) );
    }

    @Test
    public void errorsShowNoticesAndLaunchGoesOn() throws Exception
    {
        FlashScreen screen = Robolectric.buildActivity( FlashScreen.class ).setup().get();
        // Unlike launch(), this idles a fixed 500 ms of main-looper time and clears the record of
        // started services before the error is injected.
        ShadowLooper.idleMainLooper( 500, java.util.concurrent.TimeUnit.MILLISECONDS );
        shadowOf( screen.getApplication() ).clearStartedServices();
        // A fatal registration error must toast, leave device_id empty, and still let the screen
        // finish into MainActivity.
        assertEquals( "Error: ACCOUNT_MISSING", deliver( "REGISTRATION", "error", "ACCOUNT_MISSING" ) );
        assertEquals( "", Constraint.account.device_id );
        runUntil( screen::isFinishing );
        assertOpensMain( screen );
        // SERVICE_NOT_AVAILABLE goes to onRecoverableError rather than onError, so the app shows a
        // different notice for it.
        assertEquals( "Retrying: SERVICE_NOT_AVAILABLE",
                deliver( "REGISTRATION", "error", "SERVICE_NOT_AVAILABLE" ) );
    }
}
